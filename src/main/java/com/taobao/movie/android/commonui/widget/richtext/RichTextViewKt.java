/*
 * Holds a single shared float constant, EMOJI_TEXT_RATIO, with the value 1.2.
 */
package com.taobao.movie.android.commonui.widget.richtext;

public final class RichTextViewKt {
    public static final float EMOJI_TEXT_RATIO = 1.2f;
}
