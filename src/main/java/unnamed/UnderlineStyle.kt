/*
 * A text span that turns on underlining for the characters it covers.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

class UnderlineStyle : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = true
    }
}
