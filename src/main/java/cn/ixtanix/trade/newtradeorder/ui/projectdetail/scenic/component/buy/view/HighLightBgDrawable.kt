/*
 * Draws its bitmap across the full bounds width, anchored at the top, then overlays a star bitmap
 * in the top-right corner, inset by 12dp. A single Rect is reused as the destination for both
 * draws, so no allocation happens per frame. Exceptions during drawing are printed and swallowed.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import cn.ixtanix.common.utilcopy.ScreenInfo

class HighLightBgDrawable(
    activity: Activity,
    bitmap: Bitmap,
    private val starBitmap: Bitmap
) : BitmapDrawable(activity.resources, bitmap) {

    private val highlightBounds = Rect()
    private val starMargin = ScreenInfo.dpToPx(activity, 12f)

    override fun draw(canvas: Canvas) {
        try {
            val bm = bitmap ?: return
            if (bm.isRecycled) return
            
            val bounds: Rect = bounds
            val canvasWidth: Int = bounds.width()
            val canvasHeight: Int = bounds.height()

            val bmWidth = bm.width
            val bitmapHeight = bm.height.toFloat()
            if (bitmapHeight <= 0) return
            // Keeps the aspect ratio but is never shorter than the bounds; e.g. a 540x200 bitmap
            // in 1080-wide bounds gives 400, or 500 if the bounds are 500 tall.
            val bmHeight = (canvasWidth.toFloat() / bmWidth * bitmapHeight).toInt().coerceAtLeast(canvasHeight)

            highlightBounds.set(0, 0, canvasWidth, bmHeight)
            canvas.drawBitmap(bm, null, highlightBounds, paint)

            if (!starBitmap.isRecycled) {
                // The star keeps its own pixel size, with its right edge starMargin pixels from
                // the right edge of the bounds.
                val left = canvasWidth - starBitmap.width - starMargin
                highlightBounds.set(left, 0, left + starBitmap.width, starBitmap.height)
                canvas.drawBitmap(starBitmap, null, highlightBounds, paint)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getMinimumHeight(): Int = 1
}
