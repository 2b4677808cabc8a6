/*
 * Nested recycler view holder that looks up a "show more" row container and its title text once,
 * when the holder is built.
 */
package com.taobao.movie.android.app.oscar.ui.community.view

import android.view.View
import android.widget.TextView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.component.R

class CommunityFestivalMoreItem {
    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<Any>(itemView) {

        /**
         * The lookups run in the constructor, and a layout missing either id makes construction
         * throw, because these properties are non-null.
         */
        var view: View = itemView.findViewById(R.id.rl_show_more_item)
        var moreTitle: TextView = itemView.findViewById(R.id.tv_homepage_show_more_title)
    }
}
