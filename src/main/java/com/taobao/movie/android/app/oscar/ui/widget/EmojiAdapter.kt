/*
 * Uses layout ids as view types and creates an EmojiViewHolder only for item_emoji; any other type
 * returns null.
 */
package com.taobao.movie.android.app.oscar.ui.widget

import android.view.View
import android.view.ViewGroup
import com.taobao.movie.android.arch.recyclerview.BaseListAdapter
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.community.R

class EmojiAdapter: BaseListAdapter() {
    override fun onCreateHolder(view: View, parent: ViewGroup, viewType: Int): BaseViewHolder? {
        return when(viewType){
            R.layout.item_emoji -> EmojiViewHolder(view)
            else -> null
        }
    }
}
