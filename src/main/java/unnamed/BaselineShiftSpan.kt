/*
 * Raises spanned text by half the paint's ascent, both when drawing and when measuring, so layout
 * matches drawing; each method defers to an installed hook that supports its id.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class BaselineShiftSpan : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, textPaint))
            return
        }
        // ascent() is negative, so an ascent of -21 gives -10.5, truncated to -10, moving the
        // baseline 10px up.
        textPaint.baselineShift += (textPaint.ascent() / 2).toInt()
    }

    override fun updateMeasureState(tp: TextPaint) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, tp))
            return
        }
        tp.baselineShift += (tp.ascent() / 2).toInt()
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
