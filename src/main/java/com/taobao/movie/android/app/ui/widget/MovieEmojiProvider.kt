/*
 * Maps bracketed emoji codes to Emoji entries with drawable resources for the rich-text emoji
 * interface, using exact-key lookups.
 */
package com.taobao.movie.android.app.ui.widget

import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.widget.richtext.Emoji
import com.taobao.movie.android.commonui.widget.richtext.IEmojiProvider

object MovieEmojiProvider : IEmojiProvider {

    /**
     * Keys include their square brackets, so callers must pass the brackets too.
     */
    private val map: MutableMap<String, Emoji> = mutableMapOf(
            "[大笑]" to Emoji("[大笑]", R.drawable.emoji_laugh),
            "[捂脸哭]" to Emoji("[捂脸哭]", R.drawable.emoji_cover_face),
            "[惊讶]" to Emoji("[惊讶]", R.drawable.emoji_surprise),
            "[好喜欢]" to Emoji("[好喜欢]", R.drawable.emoji_love),
            "[大哭]" to Emoji("[大哭]", R.drawable.emoji_cry),
            "[爆米花]" to Emoji("[爆米花]", R.drawable.emoji_popcorn),
            "[赞]" to Emoji("[赞]", R.drawable.emoji_good),
            "[奥斯卡]" to Emoji("[奥斯卡]", R.drawable.emoji_statue)
    )

    override fun provide(str: String): Emoji? {
        // Returns null for any string that is not exactly one of these keys.
        return map[str]
    }

    override fun provideAll(): MutableList<Emoji> {
        // Copies the values into a new list in insertion order, so changing the list leaves the
        // map untouched.
        return ArrayList(map.values)
    }
}
