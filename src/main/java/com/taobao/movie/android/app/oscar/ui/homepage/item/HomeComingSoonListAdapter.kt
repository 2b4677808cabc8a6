/*
 * Supplies a recycler list of home-page coming-soon items. Before doing its own work, each member
 * checks the hot-patch hook and hands the call to an installed patch if one applies. Assigning
 * `items` swaps in the new list and refreshes every row. The count and per-position data are both
 * read from that list. View holders are chosen by matching the view type against layout resource
 * ids.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item

import android.view.View
import android.view.ViewGroup

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.app.oscar.ui.film.viewholder.SoonRankMovieListViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.item.preview.HomeMovieListViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.HomeShowMoreViewHolder
import com.taobao.movie.android.arch.recyclerview.BaseAdapter
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.home.R

class HomeComingSoonListAdapter : BaseAdapter() {
    companion object {
        // Hot-patch hook; when set, calls are redirected to the installed patch.
        @JvmStatic
        private var ipChange: IpChange? = null
    }
    /**
     * Only assigning a new list triggers a refresh; editing the returned list in place does not
     * notify the adapter.
     */
    var items: MutableList<RecyclerItem> = mutableListOf()
        get() {
            // If the patch supports this id, its result is used and the stored field is skipped.
            if (AndroidInstantRuntime.support(ipChange, "17873")) {
                return ipChange!!.`ipc$dispatch`("17873", arrayOf(this)) as MutableList<RecyclerItem>
            }
            return field
        }
        set(list) {
            if (AndroidInstantRuntime.support(ipChange, "17878")) {
                ipChange!!.`ipc$dispatch`("17878", arrayOf(this, list))
                return
            }
            field = list
            // Full refresh with no diffing, so every visible row is rebound after each assignment.
            notifyDataSetChanged()
        }
    
    override fun onCreateHolder(view: View, parent: ViewGroup, viewType: Int): BaseViewHolder? {
        if (AndroidInstantRuntime.support(ipChange, "17876")) {
            return ipChange!!.`ipc$dispatch`("17876", arrayOf(this, view, parent, viewType)) as BaseViewHolder?
        }
        // View types are layout resource ids; any id other than these three returns null.
        if (viewType == R.layout.item_home_movie_list) {
            return HomeMovieListViewHolder(view)
        } else if (viewType == R.layout.item_soon_show_rank_movie_list) {
            return SoonRankMovieListViewHolder(view)
        } else if (viewType == R.layout.item_home_movie_more) {
            return HomeShowMoreViewHolder(view, false)
        }
        return null
    }
    
    public override fun getItemData(position: Int): RecyclerItem {
        if (AndroidInstantRuntime.support(ipChange, "17875")) {
            return ipChange!!.`ipc$dispatch`("17875", arrayOf(this, position)) as RecyclerItem
        }
        // A position outside 0 until `items.size` throws IndexOutOfBoundsException.
        return items[position]
    }
    
    override fun getItemCount(): Int {
        if (AndroidInstantRuntime.support(ipChange, "17874")) {
            return ipChange!!.`ipc$dispatch`("17874", arrayOf(this)) as Int
        }
        // Reads the same list as getItemData, so valid positions stay consistent with the count.
        return items.size
    }
}
