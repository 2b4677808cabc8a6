/*
 * Applies a style's colour and size level to spanned text: drawing sets the colour and scales the
 * size, while measuring only scales the size, so layout and drawing use the same text size.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.UpdateAppearance
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class TextAttrSpan(attr: TextStyles.TextStyleAttr) : MetricAffectingSpan(), UpdateAppearance {
    private var color = 0
    private var sizeLevel = 0
    override fun updateDrawState(ds: TextPaint) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, ds))
            return
        }
        // A colour value of exactly 1 means the paint's colour is kept.
        if (color != 1) {
            ds.color = color
        }
        if (sizeLevel > 0) {
            // Levels above 7 are clamped to 7 and stored back; levels of 0 or below leave the size
            // alone.
            if (sizeLevel > SCALES.size) {
                sizeLevel = SCALES.size
            }
            // Level 1 maps to SCALES[0]: a 20px paint becomes 18px at level 1 and 28px at level 7.
            ds.textSize *= SCALES[sizeLevel - 1]
        }
    }

    override fun updateMeasureState(ds: TextPaint) {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, ds))
            return
        }
        if (sizeLevel > 0) {
            if (sizeLevel > SCALES.size) {
                sizeLevel = SCALES.size
            }
            ds.textSize *= SCALES[sizeLevel - 1]
        }
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
        private val SCALES = floatArrayOf(0.9f, 1f, 1.1f, 1.2f, 1.28f, 1.35f, 1.4f)
    }

    init {
        color = attr.color
        sizeLevel = attr.sizeLevel
    }
}
