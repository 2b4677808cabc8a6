/*
 * Holds the rows of a home preview movie list and picks a holder for each one. View types are
 * compared against layout resource ids: movie cards get HomeMovieListViewHolder and the more entry
 * gets HomeShowMoreViewHolder.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item.preview

import android.view.View
import android.view.ViewGroup
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.HomeShowMoreViewHolder
import com.taobao.movie.android.arch.recyclerview.BaseAdapter
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.home.R

class HomeMovieListAdapter : BaseAdapter() {
    private var items: List<RecyclerItem> = ArrayList<RecyclerItem>()


    fun getItems(): List<RecyclerItem> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemData(position: Int): RecyclerItem {
        return items.get(position)
    }

    override fun onCreateHolder(
        view: View,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder? {
        // Any other view type yields null, and what happens then is left to BaseAdapter.
        return if (viewType == R.layout.item_home_movie_list) {
            HomeMovieListViewHolder(view)
        } else if (viewType == R.layout.item_home_movie_more) {
            HomeShowMoreViewHolder(
                view, true
            )
        } else {
            null
        }
    }

    fun submitList(list: List<RecyclerItem>) {
        // The given list is kept by reference, not copied. notifyDataSetChanged then rebinds every
        // row, since no diff is computed.
        this.items = list
        notifyDataSetChanged()
    }
}
