/*
 * Draws a bitmap scaled to the full bounds width, then overlays a star at the top right, inset 12
 * dp from the right edge. Both draws reuse one rect and the drawable's paint. Drawing stops
 * silently if the main bitmap is missing, recycled or has no height.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import kotlin.math.max

class StarredBitmapDrawable(activity: Activity, bitmap: Bitmap, private val starBitmap: Bitmap) : BitmapDrawable(activity.resources, bitmap) {

    private val destRect = Rect()

    private val starMargin: Int

    init {
        starMargin = DensityUtil3.dp(activity, 12f)
    }

    override fun getMinimumHeight(): Int {
        // Fixed at 1 whatever the bitmap size.
        return 1
    }

    override fun draw(canvas: Canvas) {
        try {
            val bitmap = bitmap
            if (null == bitmap || bitmap.isRecycled) {
                return
            }
            val bounds = bounds
            val boundsWidth = bounds.width()
            val boundsHeight = bounds.height()
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height.toFloat()
            if (bitmapHeight <= 0.0f) {
                return
            }
            val factor = boundsWidth.toFloat() / bitmapWidth
            // Height keeps the aspect ratio but never goes below the bounds. For example, a 100x50
            // bitmap in 200x300 bounds scales by 2 to 100, so 300 is used and the image stretches.
            val destHeight = max((bitmapHeight * factor).toInt(), boundsHeight)
            destRect.set(0, 0, boundsWidth, destHeight)
            canvas.drawBitmap(bitmap, null, destRect, paint)
            if (!starBitmap.isRecycled) {
                val starLeft = boundsWidth - starBitmap.width - starMargin
                destRect.set(starLeft, 0, starLeft + starBitmap.width, starBitmap.height)
                canvas.drawBitmap(starBitmap, null, destRect, paint)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
