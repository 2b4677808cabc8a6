/*
 * Binds one emoji grid cell by showing, in its iv_emoji image, the bitmap of the Emoji stored as
 * the item's data; a non-Emoji item would fail the cast.
 */
package com.taobao.movie.android.app.oscar.ui.widget

import android.view.View
import android.widget.ImageView
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.commonui.widget.richtext.Emoji
import com.taobao.movie.android.community.R

class EmojiViewHolder(itemView: View) : BaseViewHolder(itemView) {
    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        val ivEmoji = itemView.findViewById<ImageView>(R.id.iv_emoji)
        ivEmoji.setImageBitmap((itemData.getData<Any>() as Emoji).getBitmap())
    }
}
