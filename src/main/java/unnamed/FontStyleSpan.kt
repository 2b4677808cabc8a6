/*
 * Gives spans a shared helper for adding bold or italic. The requested style bits are merged into
 * the paint's current typeface, and any bit the resulting typeface cannot show is faked on the
 * paint.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Typeface
import android.text.style.LineBackgroundSpan
import android.text.style.LineHeightSpan
import android.text.style.MetricAffectingSpan

abstract class FontStyleSpan : MetricAffectingSpan(), LineBackgroundSpan, LineHeightSpan {
    companion object {
        fun applyTextStyle(paint: Paint?, style: Int) {
            val old = paint?.typeface
            val oldStyle = old?.style ?: 0

            val want = oldStyle or style
            val tf: Typeface = if (old == null) {
                Typeface.defaultFromStyle(want)
            } else {
                Typeface.create(old, want)
            }
            // These are the bits that were requested but not delivered. For example, want 3
            // (bold|italic) with a resulting typeface of style 1 gives fake 2, so only italic is
            // faked, by skewing.
            val fake = want and tf.style.inv()

            if (fake and Typeface.BOLD != 0) {
                paint!!.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                paint!!.textSkewX = -0.25f
            }

            paint!!.typeface = tf
        }

    }
}
