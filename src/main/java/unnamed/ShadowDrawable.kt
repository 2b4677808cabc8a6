/*
 * Fills the base class's shadow path with one dithered, antialiased paint. draw uses whatever
 * colour and blur mask applyShadow last set.
 */
package unnamed

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

/**
 * 带阴影的Drawable
 *
 */
class ShadowDrawable(shadowPath: Path) : ShadowBaseDrawable(shadowPath) {
    private val paint: Paint = Paint().apply {
        isDither = true
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(getShadowPath(), paint)
    }

    override fun applyShadow(blurSize: Float, shadowColor: Int, isRound: Boolean) {
        val blur = if (isInnerShadow()) BlurMaskFilter.Blur.INNER else BlurMaskFilter.Blur.NORMAL
        // A zero radius removes the mask filter because BlurMaskFilter needs a positive radius. An
        // inner shadow blurs only inside the path's edge.
        paint.maskFilter = if (getBlurRadius() == 0f) null else BlurMaskFilter(getBlurRadius(), blur)
        paint.color = shadowColor
    }
}
