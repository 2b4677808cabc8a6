/*
 * Inflates an emoji panel layout into this frame and fills an eight-column grid RecyclerView with
 * one item for each emoji returned by EmojiRegistry.provideAll(). Tapping a cell reads that
 * position's item data back as an Emoji and hands it to the callback, if one is set. It then sends
 * a click tracking event carrying the position and the emoji name. The shorter constructors
 * delegate to the three-argument one, so inflation and list setup run once per instance whichever
 * constructor is used.
 */
package com.taobao.movie.android.app.oscar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.commonui.widget.richtext.Emoji
import com.taobao.movie.android.community.R
import unnamed.ClickTrackBuilder
import unnamed.EmojiRegistry

class EmojiPanelView : FrameLayout {

    /**
     * While null, taps are not reported to anyone, but the click tracking event is still sent.
     */
    var callback: SelectEmojiCallback? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // With attachToRoot true, the returned view is this panel itself, so the lookup in
        // initEmojiListUI searches the freshly inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_emoji_panel, this, true)
        initEmojiListUI(view)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    interface SelectEmojiCallback {
        fun onEmojiSelected(emoji: Emoji)
    }

    private fun getEmojiItemList(): List<RecyclerItem> {
        val itemList = mutableListOf<RecyclerItem>()
        val emojis = EmojiRegistry.provideAll()
        emojis.forEach {
            // The Emoji object is stored as the item's data, which both the click handler and
            // EmojiViewHolder later cast back to Emoji.
            val item = RecyclerItem(it.name, it, R.layout.item_emoji)
            itemList.add(item)
        }
        return itemList
    }

    private fun initEmojiListUI(view: View) {
        val rvEmoji = view.findViewById<RecyclerView>(R.id.rv_emoji)
        // Eight cells per row; for example, 20 emojis give two full rows and a third row of four.
        rvEmoji.layoutManager = GridLayoutManager(context, 8)

        val adapter = EmojiAdapter()
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                val itemData = adapter.getItemData(position)
                // The cast holds because getEmojiItemList builds every item with an Emoji as its
                // data.
                val emoji = itemData.getData<Any>() as Emoji
                callback?.onEmojiSelected(emoji)

                //埋点
                val clickTrack = ClickTrackBuilder()
                clickTrack.setEventId("TppemojiClick")
                // The adapter position is embedded in the spm, so position 3 yields
                // "comment_edit.emoji_3".
                clickTrack.setSpm("comment_edit.emoji_$position")
                clickTrack.addParam { "type" to emoji.name }
                clickTrack.send()
            }

            override fun onItemChildClick(childView: View, position: Int) {}
        })
        rvEmoji.adapter = adapter
        adapter.submitList(getEmojiItemList())
    }
}
