package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Moves its text up or down by [offset] px (negative is up) without changing its size. */
class VerticalOffsetSpan(private val offset: Int) : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift += offset
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.baselineShift += offset
    }
}
