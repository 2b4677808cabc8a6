/*
 * Draws a bitmap scaled to the drawable's width, with a star image overlaid at the top right, set
 * in from the right edge by a 12dp margin. Both bitmaps are checked for recycling before use, and
 * any exception while drawing is printed rather than thrown.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import kotlin.math.max

class StarBitmapDrawable(activity: Activity, bitmap: Bitmap, starBitmap: Bitmap) : BitmapDrawable(activity.resources, bitmap) {
    private val destRect = Rect()
    private val starMargin = DisplayUtils.dpToPx(activity, 12f)
    private val starBitmap = starBitmap

    override fun draw(canvas: Canvas) {
        try {
            val bitmap = bitmap
            if (bitmap != null && !bitmap.isRecycled()) {
                val bounds = bounds
                var width = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(bounds)
                var height = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(bounds)
                val widthBitmap: Int = bitmap.getWidth()
                val heightBitmap: Float = bitmap.getHeight().toFloat()
                if (heightBitmap > 0) {
                    // Height keeps the bitmap's aspect ratio but never falls below the bounds
                    // height; e.g. width 300 on a 600×400 bitmap gives 200, raised to 250 when
                    // bounds are 250 tall.
                    destRect.set(0, 0, width, max(
                            (width.toFloat() / widthBitmap * heightBitmap).toInt(), height))
                    canvas.drawBitmap(bitmap, null, destRect, paint)

                    if (!starBitmap.isRecycled()) {
                        width = width - starBitmap.getWidth() - starMargin
                        // height now holds the star's right edge: width 300, a 40-wide star and
                        // margin 36 give left 224, right 264.
                        height = width + starBitmap.getWidth()
                        destRect.set(width, 0, height, starBitmap.getHeight())
                        canvas.drawBitmap(starBitmap, null, destRect, paint)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun getMinimumHeight(): Int {
        return 1
    }
}
