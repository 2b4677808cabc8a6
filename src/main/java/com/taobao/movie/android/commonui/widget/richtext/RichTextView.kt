/*
 * Displays text with emoji: every non-null setText is run through EmojiParser.parse at emojiSize,
 * while a null text is ignored and the shown text stays.
 */
package com.taobao.movie.android.commonui.widget.richtext

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * 纯展示，支持表情
 *
 */
class RichTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    public var emojiSize: Float = 0.0f
    get() {
        // Zero means unset, so the first read caches 1.2 times textSize (30px gives 36), and the
        // value is truncated to Int when parsing.
        return field.takeIf { it != 0.0f } ?: (this@RichTextView.textSize * 1.2f).also { field = it }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (text != null) {
            super.setText(
                EmojiParser.parse(text, emojiSize.toInt()), type
            )
        }
    }
}
