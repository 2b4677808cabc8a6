/*
 * Drives the search rank list from a replaceable list of RecyclerItems. It creates a
 * RankListViewHolder only for the item_search_rank_list layout and passes each position and item
 * to the holder's onBindItem.
 */
package com.taobao.movie.android.app.search.ranklist

import android.view.View
import android.view.ViewGroup
import com.taobao.movie.android.arch.recyclerview.BaseAdapter
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.home.R

class RankListRecyclerAdapter: BaseAdapter() {

    private var dataList: List<RecyclerItem> = ArrayList()

    fun setDataList(dataList: List<RecyclerItem>){
        // This only swaps the list reference and makes no notify call, so a refresh has to be
        // triggered elsewhere.
        this.dataList = dataList
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemData(position: Int): RecyclerItem {
        return dataList[position]
    }

    override fun onCreateHolder(convertView: View, parent: ViewGroup, viewType: Int): BaseViewHolder? {
        return when (viewType) {
            // viewType is matched as a layout resource id; any other id gets a null holder.
            R.layout.item_search_rank_list -> RankListViewHolder(convertView)
            else -> null
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBindItem(position, dataList[position])
    }
}
