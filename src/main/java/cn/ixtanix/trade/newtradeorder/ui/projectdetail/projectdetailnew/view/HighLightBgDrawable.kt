/*
 * Draws its bitmap stretched to the full bounds width, with the height scaled in proportion but
 * never below the bounds height. It then overlays a star bitmap at native size in the top-right
 * corner, inset by a 12 dp margin. Any exception while drawing is printed and not rethrown.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import cn.ixtanix.uikit.util.ScreenInfo
import kotlin.math.max

class HighLightBgDrawable(
    activity: Activity,
    bitmap: Bitmap,
    private val starBitmap: Bitmap
) : BitmapDrawable(activity.resources, bitmap) {
    /**
     * One rect is reused for both the background draw and the star draw.
     */
    private val drawRect = Rect()
    private val starMargin = ScreenInfo.dp2px(activity, 12f)

    override fun draw(canvas: Canvas) {
        try {
            bitmap?.takeIf { !it.isRecycled }?.run {
                val bounds = bounds
                val width = bounds.width()
                val height = bounds.height()
                val bitmapWidth = bitmap.width
                val bitmapHeight = bitmap.height.toFloat()
                // A zero-height bitmap draws nothing.
                if (bitmapHeight > 0f) {
                    // scale to the bounds' width, but never shorter than the bounds
                    val showHeight = (width.toFloat() / bitmapWidth * bitmapHeight).toInt()
                    // E.g. bounds 1080x600 and a 540x200 bitmap give showHeight 400, so the rect
                    // becomes 1080x600.
                    drawRect.set(0, 0, width, max(showHeight, height))
                    canvas.drawBitmap(this, null, drawRect, paint)
                    if (!starBitmap.isRecycled) {
                        val right = width - starMargin
                        val left = right - starBitmap.width
                        // The star's right edge sits starMargin pixels in from width, with its top
                        // at zero.
                        drawRect.set(left, 0, right, starBitmap.height)
                        canvas.drawBitmap(starBitmap, null, drawRect, paint)
                    }
                }
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * Always reports 1, whatever the bitmap's size.
     */
    override fun getMinimumHeight(): Int {
        return 1
    }
}
