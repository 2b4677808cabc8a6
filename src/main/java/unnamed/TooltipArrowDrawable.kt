/*
 * Draws a tooltip arrow: on each draw the single reused Path is rebuilt as a closed triangle from
 * the current bounds and filled with one Paint, which setAlpha and setColorFilter change in place.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A filled triangle of one colour that fills its bounds, pointing to the side given by direction:
 * 0 left, 1 up, 2 right, 3 down.
 */
class TooltipArrowDrawable(color: Int, private val direction: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val r = bounds
        // The Path is a field kept across draws, so it is cleared first; without this each draw
        // would add another triangle to the old ones.
        path.reset()
        // Any direction other than 0, 1 or 2 falls to the else branch and points down.
        when (direction) {
            0 -> { path.moveTo(r.right.toFloat(), r.top.toFloat()); path.lineTo(r.left.toFloat(), r.exactCenterY()); path.lineTo(r.right.toFloat(), r.bottom.toFloat()) }
            // Bounds 0,0,20,10 give the points (0,10), (10,0) and (20,10), so the tip sits at the
            // top centre.
            1 -> { path.moveTo(r.left.toFloat(), r.bottom.toFloat()); path.lineTo(r.exactCenterX(), r.top.toFloat()); path.lineTo(r.right.toFloat(), r.bottom.toFloat()) }
            2 -> { path.moveTo(r.left.toFloat(), r.top.toFloat()); path.lineTo(r.right.toFloat(), r.exactCenterY()); path.lineTo(r.left.toFloat(), r.bottom.toFloat()) }
            else -> { path.moveTo(r.left.toFloat(), r.top.toFloat()); path.lineTo(r.exactCenterX(), r.bottom.toFloat()); path.lineTo(r.right.toFloat(), r.top.toFloat()) }
        }
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
