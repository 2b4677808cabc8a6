/*
 * Lowers spanned text by half the paint's ascent, like a subscript, and applies the same shift
 * when measuring and when drawing.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class BaselineShiftSpan4 : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {
        tp.baselineShift = tp.baselineShift - (tp.ascent() / 2).toInt()
    }

    override fun updateMeasureState(tp: TextPaint) {
        tp.baselineShift = tp.baselineShift - (tp.ascent() / 2).toInt()
    }
}
