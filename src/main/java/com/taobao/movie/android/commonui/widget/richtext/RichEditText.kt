/*
 * Edits text in which emoji names carry an EmojiSpan: setText and pasted text go through
 * EmojiParser.parse, and addEmoji appends a spanned name. A TextWatcher links the steps:
 * onTextContextMenuItem sets isPasting, onTextChanged records the pasted range, and
 * afterTextChanged re-parses it. beforeTextChanged notices a one-character delete inside an emoji
 * span, so afterTextChanged can remove the rest of that name.
 */
package com.taobao.movie.android.commonui.widget.richtext

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.text.getSpans
import unnamed.Logger

/**
 * 编辑窗口，支持表情
 *
 */
open class RichEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {
    var emojiSize: Float = 0.0f
        get() {
            // Zero means unset, so the first read caches 1.2 times the text size (40px gives 48).
            // Later text size changes are not followed.
            return field.takeIf { it != 0.0f } ?: (textSize * 1.2f).also { field = it }
        }

    private var isPasting: Boolean = false
    init {
        addTextChangedListener(object : TextWatcher{
            private var emojiRange: IntRange? = null
            private var pastedRange: IntRange? = null

            override fun afterTextChanged(editable: Editable?) {
                Logger.debug("RichEditText", "afterTextChanged, $editable")
                if (this@RichEditText.isPasting) {
                    // The flag is cleared before replace because replace fires this watcher again,
                    // and the nested onTextChanged must not record a new range.
                    this@RichEditText.isPasting = false
                    pastedRange?.also {
                        // pastedRange is inclusive, so last + 1 is the exclusive end for replace.
                        editable?.replace(it.first, it.last + 1, EmojiParser.parse(it.run { editable.subSequence(this) }, emojiSize.toInt()))
                    }
                    pastedRange = null
                }
                emojiRange?.let {
                    emojiRange = null
                    runCatching {
                        // The end is exclusive. With a span starting at 0, backspace at index 6
                        // gives 0..6, and this removes the six remaining characters 0 to 5.
                        // emojiRange is nulled first, so the nested callback does nothing.
                        editable?.delete(it.first, it.last)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Logger.debug(
                    "RichEditText",
                    "beforeTextChanged, start: $start, after: $after, count: $count, $s"
                )
                // Only a one-character delete is checked, and runCatching swallows failures such
                // as the !! on a missing span start.
                if (after == 0 && count == 1) {
                    runCatching {
                        val spans = text?.getSpans<EmojiSpan>(start + 1, start + 1)
                        Logger.debug("RichEditText", "emoji span list: ${spans?.size}")
                        spans?.takeIf {
                            it.isNotEmpty()
                        }?.let {
                            emojiRange = IntRange(text?.getSpanStart(it[0])!!, start)
                        }
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Logger.debug(
                    "RichEditText",
                    "onTextChanged, start: $start, before: $before, count: $count, $s"
                )
                if (this@RichEditText.isPasting && count > 0) {
                    pastedRange = IntRange(start, start + count - 1)
                }
            }
        })
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (android.R.id.paste == id) {
            isPasting = true
        }
        return super.onTextContextMenuItem(id)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (null != text) {
            super.setText(EmojiParser.parse(text, emojiSize.toInt()), type)
        }
    }

    override fun append(text: CharSequence?, start: Int, end: Int) {
        Logger.debug("RichEditText", "append, $text, start: $start, end: $end")
        super.append(text, start, end)
    }

    public fun addEmoji(emoji: Emoji) {
        SpannableStringBuilder(emoji.name).apply {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed next to the emoji out of the span. The
            // emoji always goes at the end of the text, not at the cursor.
            setSpan(EmojiSpan(emoji, emojiSize.toInt()), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            super.append(this)
        }
    }
}
