/*
 * A span that reserves a fixed horizontal width in text while drawing nothing.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * <p>
 * 固定宽度
 */
class FixedWidthSpan(private val width: Int) : ReplacementSpan() {
    /**
     * Text, paint and range are ignored, and fm is left unchanged.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return width
    }

    /**
     * The empty body leaves blank space where the characters were.
     */
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
    }
}
