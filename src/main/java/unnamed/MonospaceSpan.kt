/*
 * Draws inline text in a monospace typeface at 0.85 of the current size, on background colour
 * 0xfff1f1f1.
 */
package unnamed

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

/**
 * 内联样式：修改背景颜色、字体大小、字体
 */
class MonospaceSpan : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, tp))
            return
        }

        tp.bgColor = 0xfff1f1f1.toInt()
        // The factor multiplies whatever size the paint already has, for example 20px becomes
        // 17px.
        tp.setTextSize(tp.getTextSize() * 0.85f)
        tp.setTypeface(Typeface.MONOSPACE)
    }

    /**
     * Applies the same size and typeface when text is measured, so layout matches drawing; the
     * background is set only when drawing.
     */
    override fun updateMeasureState(tp: TextPaint) {
        tp.setTextSize(tp.getTextSize() * 0.85f)
        tp.setTypeface(Typeface.MONOSPACE)
    }

    companion object {
        // Surgeon instrumentation hook
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
