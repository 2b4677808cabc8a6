/*
 * Scales a bitmap span to a fixed height, keeping its aspect ratio, and draws it centred
 * vertically in the line instead of on the baseline. getDrawable resets the drawable's bounds on
 * each call, and draw reads those bounds to work out the vertical offset.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.util.Log
import com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect

class FitHeightImageSpan(context: Context, bitmap: Bitmap, private val targetHeight: Int) : ImageSpan(context, bitmap, ImageSpan.ALIGN_BASELINE) {

    override fun getDrawable(): Drawable {
        val r = super.getDrawable()
        r?.let {
            try {
                // Bounds come from the drawable the superclass built from the bitmap; if the
                // height is 0 the bounds are left as they are.
                val w = Rect.width(it.bounds)
                val h = Rect.height(it.bounds)
                if (h > 0) {
                    // Width keeps the aspect ratio: a 200x100 bitmap with targetHeight 40 gives
                    // 200*40/100 = 80, so the bounds become 80x40.
                    val f = (w * targetHeight).toFloat() / h
                    val targetWidth = f.toInt()
                    it.setBounds(0, 0, targetWidth, targetHeight)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return r
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // 垂直居中对齐
        try {
            val b = drawable
            // save/restore keeps the translation from carrying over to text drawn after this span.
            canvas.save()
            // Centres the image between top and bottom: top 0, bottom 60 and an image 40 high give
            // 0 + (60 - 40) / 2 = 10.
            val transY = top + (bottom - top - Rect.height(b.bounds)) / 2f
            canvas.translate(x, transY)
            b.draw(canvas)
            canvas.restore()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (AppEnvironment.instance.debugable()) {
            Log.e("TGG", "x =" + x + "  top =" + top + ", y =" + y + ", bottom = " + bottom + " drawable :top=" + drawable.bounds.top + " bottom = " + drawable.bounds.bottom + " left = " + drawable.bounds.left + " right = " + drawable.bounds.right + ' ')
        }
    }
}
