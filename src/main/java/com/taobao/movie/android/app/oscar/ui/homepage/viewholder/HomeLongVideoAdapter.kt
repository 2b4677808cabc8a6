/*
 * Supplies a recycler adapter that builds a long-video holder only for the long-video list layout,
 * reading both item count and per-position data from a private list of recycler items.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.view.View
import android.view.ViewGroup
import com.taobao.movie.android.arch.recyclerview.BaseAdapter
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.home.R

class HomeLongVideoAdapter : BaseAdapter() {
    private val items = mutableListOf<RecyclerItem>()
    /**
     * The view type is compared against a layout resource id; any other type returns null.
     */
    override fun onCreateHolder(view: View, parent: ViewGroup, viewType: Int): BaseViewHolder? {
        if (viewType == R.layout.item_home_long_video_list) {
            return HomeLongVideoViewHolder(view)
        }
        return null
    }

    override fun getItemData(position: Int): RecyclerItem {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
