/*
 * A timeline month header row that hands its drawing to the TimeLineMonthHeaderView under
 * content_view. It passes that view the timestamp and the isFirst flag.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.view.View
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.home.R
import unnamed.PositionAwareDataItem

class TimeLineMonthHeaderItem(private val date: Long,private val isFirst: Boolean) :
    PositionAwareDataItem<TimeLineMonthHeaderItem.ViewHolder, Long>(date) {

    override fun getLayoutId(): Int = R.layout.item_timeline_month_header

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<TimeLineMonthHeaderItem>(itemView)

    /**
     * The content view is looked up on every bind instead of being cached in the holder. If it is
     * missing, binding silently does nothing.
     */
    override fun onBindViewHolder(holder: ViewHolder?) {
        holder?.itemView?.let { root ->
            root.findViewById<TimeLineMonthHeaderView>(R.id.content_view)?.bindData(date, isFirst)
        }
    }

    override fun getItemPosition(): Int {
        return 6
    }
}
