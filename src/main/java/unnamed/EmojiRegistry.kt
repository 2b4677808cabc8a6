/*
 * Provides a fixed set of eight bracketed text tags through one shared IEmojiProvider instance,
 * mapping each tag to an Emoji with a drawable resource. Each lookup first asks InstrumentAPI
 * whether the installed patch handles its id: "1" for a single lookup, "2" for the full list. If
 * the patch handles it, the patch's result is returned instead of reading the map.
 */
package unnamed

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.widget.richtext.Emoji
import com.taobao.movie.android.commonui.widget.richtext.IEmojiProvider
import kotlin.jvm.Transient

object EmojiRegistry : IEmojiProvider {

    // Hotfix hook: when set, calls are dispatched to the installed patch
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * Each key is identical to the tag stored in its Emoji, so a lookup must include the square
     * brackets.
     */
    private val emojiMap = mutableMapOf(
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
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, str)) as Emoji?
        }
        // Only an exact key match finds an entry; an unknown tag returns null.
        return emojiMap[str]
    }

    override fun provideAll(): MutableList<Emoji> {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            @Suppress("UNCHECKED_CAST")
            return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as MutableList<Emoji>
        }
        // Returns a new list, so callers can change it without touching the map. Entries come in
        // declaration order because mutableMapOf keeps insertion order.
        return emojiMap.values.toMutableList()
    }

}
