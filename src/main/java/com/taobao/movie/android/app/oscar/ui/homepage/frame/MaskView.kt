/*
 * An image view that captures its own bottom blockHeight rows into a strip bitmap whenever its
 * background or image drawable is set. When needScreenshot is set, onDraw overlays that strip at
 * the view's bottom edge. The capture runs synchronously inside the setter. A view that is not yet
 * measured, is not visible or has blockHeight 0 therefore caches nothing.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.frame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class MaskView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    var blockHeight = 0
    var needScreenshot = false
    var bitmap: Bitmap? = null
    val rectF = RectF()

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
        createBitmap(background)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        createBitmap(drawable)
    }

    private fun createBitmap(drawable: Drawable?){
        var alpha = -1
        try {
            // The drawable is made opaque for the capture, and its saved alpha is restored in
            // finally whether or not drawing succeeds.
            if (visibility == VISIBLE && blockHeight > 0 && drawable != null && measuredWidth > 0 && measuredHeight > 0) {
                alpha = drawable.alpha
                if (alpha < 255) {
                    drawable.alpha = 255
                }
                val fullBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap
                        .Config.ARGB_8888)
                // fullBitmap only supplies the dimensions and is recycled afterwards, while the
                // strip is allocated directly at width by blockHeight.
                val blockBitmap = Bitmap.createBitmap(fullBitmap.width, blockHeight, Bitmap.Config.ARGB_8888)
                if (blockBitmap != null) {
                    bitmap = blockBitmap
                    val canvas = Canvas(blockBitmap)
                    drawable.draw(canvas)
                    // With height 600 and blockHeight 100, the canvas shifts up 500, so the view's
                    // bottom 100 rows are drawn into the strip.
                    canvas.translate(0f, -fullBitmap.height.toFloat() + blockHeight)
                    draw(canvas)
                    drawable.alpha = alpha
                }
                fullBitmap.recycle()
            }
        } catch (e: Exception) {
        } finally {
            if (alpha >= 0) {
                drawable?.alpha = alpha
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (blockHeight > 0 && needScreenshot) {
            val map = bitmap
            if (map != null) {
                // The strip is drawn across the last blockHeight pixels above bottom, from 0 to
                // right.
                rectF[0f, (bottom - blockHeight).toFloat(), right.toFloat()] = bottom.toFloat()
                canvas?.drawBitmap(map, null, rectF, null)
            }
        }
    }

    /**
     * Background and image alpha are set together, and only while the view is visible.
     */
    fun setViewAlpha(alpha: Int) {
        if (visibility != VISIBLE) {
            return
        }
        background?.let {
            it.alpha = alpha
        }
        imageAlpha = alpha
    }
}
