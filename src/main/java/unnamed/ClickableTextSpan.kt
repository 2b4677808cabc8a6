/*
 * Makes a run of text clickable by passing taps to the optional listener, and draws the text in
 * the given color resource with no underline.
 */
package unnamed

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableTextSpan(
    private val context: Context,
    private var clickListener: View.OnClickListener?,
    private val colorRes: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // A null listener makes a tap do nothing.
        clickListener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = context.resources.getColor(colorRes)
        ds.isUnderlineText = false
    }
}
