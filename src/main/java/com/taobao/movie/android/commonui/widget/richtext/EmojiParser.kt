/*
 * Turns bracketed tokens into image spans, asking the provider set by init for each token's Emoji.
 * parse works on a copy of the text, while parseEmoji marks any Spannable in place.
 */
package com.taobao.movie.android.commonui.widget.richtext

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import kotlin.jvm.JvmStatic

object EmojiParser {
    /**
     * The match is lazy, so "a[x]b[yy]" yields "[x]" and "[yy]" rather than one long match.
     */
    val emojiRegex = "\\[.+?\\]".toRegex()
    private var emojiProvider: IEmojiProvider? = null

    @JvmStatic
    fun init(emojiProvider: IEmojiProvider) {
        this.emojiProvider = emojiProvider
    }

    @JvmStatic
    fun parse(
        text: CharSequence,
        size: Int = 0
    ): SpannableString {
        return SpannableString(text).apply { parseEmoji(size) }
    }

    fun Spannable.parseEmoji(
        size: Int = 0
    ) {
        for (match in emojiRegex.findAll(this)) {
            // Before init, or whenever the provider returns null, the token stays plain text.
            val emoji = emojiProvider?.provide(match.value) ?: continue
            // range.last is inclusive but span ends are exclusive, so "[x]" at indices 1..3 spans
            // from 1 to 4.
            setSpan(
                EmojiSpan(emoji, size),
                match.range.first,
                match.range.last + 1,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
