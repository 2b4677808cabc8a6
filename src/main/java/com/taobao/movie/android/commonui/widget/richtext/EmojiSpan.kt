/*
 * Shows an Emoji's bitmap as a centred image span; the bitmap is decoded when the span is
 * constructed.
 */
package com.taobao.movie.android.commonui.widget.richtext

import unnamed.AppEntry

class EmojiSpan(
    emoji: Emoji,
    size: Int?
) : FancyImageSpan(AppEntry.instance.getApplication(), emoji.getBitmap(), size)
