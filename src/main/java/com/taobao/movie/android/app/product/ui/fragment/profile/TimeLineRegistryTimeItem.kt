/*
 * Shows one timeline line with a registration date formatted from a millisecond timestamp. The
 * item keeps the timestamp and takes six grid spans. On bind, the ViewHolder formats the timestamp
 * with DateUtils.formatDotDate and inserts it into the time_line_registry string resource.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.view.View
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ItemTimelineRegistryTimeBinding
import com.taobao.movie.android.utils.DateUtils
import unnamed.PositionAwareDataItem
import unnamed.ResourceUtils

class TimeLineRegistryTimeItem(
    private val timeMillis: Long
) : PositionAwareDataItem<TimeLineRegistryTimeItem.ViewHolder, Long>(timeMillis) {

    public override fun getLayoutId(): Int {
        return R.layout.item_timeline_registry_time
    }

    public override fun onBindViewHolder(holder: ViewHolder?) {
        // Unlike TimeLinePerformItem, this bind does not call the superclass and only passes the
        // stored timestamp.
        holder?.bindData(timeMillis)
    }

    public fun getSpanSize(): Int {
        return 6
    }

    class ViewHolder(itemView: View) :
        CustomRecyclerViewHolder<TimeLineRegistryTimeItem>(itemView) {
        private val binding: ItemTimelineRegistryTimeBinding

        init {
            binding = ItemTimelineRegistryTimeBinding.bind(itemView)
        }

        fun bindData(timeMillis: Long) {
            binding.tvRegistryTime.setText(
                ResourceUtils.getFormattedString(
                    R.string.time_line_registry,
                    DateUtils.formatDotDate(timeMillis)
                )
            )
        }
    }
}
