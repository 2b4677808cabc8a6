/*
 * Styles a text range as inline code and paints an opaque white rounded rectangle behind each line
 * it covers. It shrinks text to 85% and switches it to monospace in both the measure and draw
 * passes, so measured widths match what is drawn.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.LineBackgroundSpan

class MonospaceBackgroundSpan : MetricAffectingSpan(), LineBackgroundSpan {
    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lnum: Int
    ) {
        // The paint comes from the caller and is used again for later drawing, so its color must
        // be put back.
        val oldColor = paint.color
        paint.color = 0xFFFFFFFF.toInt()
        val rect = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        canvas.drawRoundRect(rect, 4f, 4f, paint)
        paint.color = oldColor
    }

    override fun updateDrawState(tp: TextPaint) {
        tp.textSize = tp.textSize * 0.85F
        tp.typeface = Typeface.MONOSPACE
    }

    override fun updateMeasureState(tp: TextPaint) {
        tp.textSize = tp.textSize * 0.85F
        tp.typeface = Typeface.MONOSPACE
    }
}
