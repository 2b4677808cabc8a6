/*
 * A clickable text span that passes taps to an optional listener and draws its text in a color
 * without an underline.
 */
package com.alibaba.pictures.bricks.component.text

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickSpan @JvmOverloads constructor(
    private val context: Context,
    private var clickListener: View.OnClickListener?,
    private val textColor: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        clickListener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // textColor is a color resource id, so it is resolved through the context each time the
        // draw state is updated.
        ds.color = context.resources.getColor(textColor)
        ds.isUnderlineText = false
    }

}
