/*
 * Fills its bounds with flat grey, then draws the label centred at a text size of one twelfth of
 * the width. Alpha reaches both paints, while a color filter reaches only the text.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** The picture of a video note under review: a grey field with "视频审核中" in its middle. */
class VideoReviewDrawable : Drawable() {
    private val background = Paint().apply { color = Color.parseColor("#E6E7EB") }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#9C9CA5")
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        canvas.drawRect(b, background)
        text.textSize = b.width() / 12f
        // Subtracting half of ascent plus descent centres the glyphs' height on the middle of the
        // bounds, not their baseline.
        canvas.drawText("视频审核中", b.exactCenterX(), b.exactCenterY() - (text.ascent() + text.descent()) / 2, text)
    }

    override fun setAlpha(alpha: Int) {
        background.alpha = alpha
        text.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        text.colorFilter = colorFilter
    }

    /**
     * Reports opaque only while the background's alpha is full.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = if (background.alpha == 255) PixelFormat.OPAQUE else PixelFormat.TRANSLUCENT
}
