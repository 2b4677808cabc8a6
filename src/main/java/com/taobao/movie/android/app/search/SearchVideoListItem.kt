/*
 * Binds a search result row that holds a horizontal list of video cards. Each bind rebuilds the
 * nested adapter from the model list: one SearchVideoItem per model, tagged with its index,
 * followed by one MoreSearchVideoItem. All child items share this row's event listener, so their
 * onEvent calls reach the same handler.
 */
package com.taobao.movie.android.app.search

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.CustomRecyclerAdapter
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel

class SearchVideoListItem(
    data: List<FeedInfoModel>?,
    eventListener: RecyclerExtDataItem.OnItemEventListener<*>?
) :
    RecyclerExtDataItem<SearchVideoListItem.ViewHolder, List<FeedInfoModel>>(data, eventListener) {

    override fun getLayoutId() = R.layout.search_video_list_item

    override fun onBindViewHolder(viewHolder: ViewHolder) {
        // An empty or null list leaves the nested adapter as it was.
        val videoList: List<FeedInfoModel>? = data as List<FeedInfoModel>?
        //添加视频列表数据
        if (!videoList.isNullOrEmpty()) {
            // Without a listener the method returns before touching the adapter, so old items
            // stay.
            val eventListener =
                eventListener as RecyclerExtDataItem.OnItemEventListener<*>? ?: return
            //添加item，这里先清空item，避免重复添加
            viewHolder.rvVideoAdapter.clearItems()
            // The index becomes the card's tracking position, 0 for the first card.
            videoList.forEachIndexed { index, feedInfoModel ->
                viewHolder.rvVideoAdapter.addItem(SearchVideoItem(feedInfoModel, eventListener, index))
            }
            // The "more" cell is appended after the videos. Its empty-string data is non-null, so
            // its bind goes ahead.
            viewHolder.rvVideoAdapter.addItem(MoreSearchVideoItem("", eventListener))
            viewHolder.rvVideoAdapter.notifyDataSetChanged()
        }
    }

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<SearchVideoListItem>(itemView) {
        var rvVideoList: RecyclerView = itemView.findViewById(R.id.rv_search_video_list)

        /**
         * Each holder owns its own adapter, created once and refilled on every bind.
         */
        var rvVideoAdapter: CustomRecyclerAdapter = CustomRecyclerAdapter(itemView.context)

        init {
            // Horizontal, not reversed.
            val linearLayoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            rvVideoList.layoutManager = linearLayoutManager
            rvVideoList.adapter = rvVideoAdapter
        }

    }
}
