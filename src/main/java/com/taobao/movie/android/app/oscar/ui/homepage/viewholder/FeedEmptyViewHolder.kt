/*
 * View holder for an empty feed item; its companion exposes a string id and layout resource, and
 * construction makes the item fill a whole row in a staggered grid.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.home.R

class FeedEmptyViewHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        const val id = "feed_empty"

        private val layoutId: Int = R.layout.item_feed_empty

        val layout: Int
            get() = layoutId
    }

    init {
        // Other layout managers' params are left unchanged.
        val params = itemView.layoutParams
        // Let the empty item span every column of a staggered grid.
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            params.isFullSpan = true
            // Setting the params back makes the view request a new layout, so the span change is
            // applied.
            itemView.layoutParams = params
        }
    }
}
