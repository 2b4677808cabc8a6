/*
 * Applies text style 1 from FontStyleSpan both when text is measured and when it is drawn, so
 * layout and rendering match.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TextStyleSpan : MetricAffectingSpan() {


    override fun updateMeasureState(p: TextPaint) {

            FontStyleSpan.applyTextStyle(p, 1)

    }

    override fun updateDrawState(tp: TextPaint) {

            FontStyleSpan.applyTextStyle(tp, 1)

    }

}
