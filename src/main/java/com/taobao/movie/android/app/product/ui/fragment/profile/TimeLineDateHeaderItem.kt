/*
 * A timeline row that shows one day label, formatted from the timestamp passed to the constructor.
 * The same timestamp is also handed to the base class as its data.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.view.View
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ItemTimelineDateHeaderBinding
import com.taobao.movie.android.utils.DateUtils
import unnamed.PositionAwareDataItem

class TimeLineDateHeaderItem(private val date: Long) : PositionAwareDataItem<TimeLineDateHeaderItem.ViewHolder, Long>(date) {

    override fun getLayoutId(): Int = R.layout.item_timeline_date_header

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<TimeLineDateHeaderItem>(itemView) {

        /**
         * Bound once per holder; rebinding only changes the text.
         */
        private val binding = ItemTimelineDateHeaderBinding.bind(itemView)

        fun bindData(data: Long) {
            binding.date.text = DateUtils.formatMonthDotDay(data)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder?) {
        // Uses the constructor field, not the base class data. A null holder is skipped.
        holder?.bindData(date)
    }

    override fun getItemPosition(): Int {
        return 6
    }
}
