/*
 * Text span that draws a strikethrough line across every character it covers.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

/** 字一半中横线
 *
 */
class StrikeThroughSpan2 : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
        tp.isStrikeThruText = true
    }
}
