/*
 * Binds one member reduce option into a list row, showing its title, description and an optional
 * icon loaded at a fixed 15dp width. itemStatus decides whether the row is interactive, and each
 * bind sets the enabled flag, text colour, click listener and arrow together so recycled rows stay
 * consistent. Clicking an enabled row sends the whole ReduceItemVO to the OrderEvent with code 49.
 */
package com.taobao.movie.android.app.order.ui.item

import android.view.View
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.integration.order.model.ReduceItemVO
import com.taobao.movie.android.trade.R
import unnamed.AppEntry
import unnamed.DensityUtil
import unnamed.ReduceVipItem
import unnamed.applyText
import com.alibaba.pictures.moimage.loadFitWidthView

/**
 * 满减会员组件
 */
class OrderingReduceMemberHolder(itemView: View) :
    CustomRecyclerViewHolder<ReduceVipItem>(itemView) {
    private val title: TextView = itemView.findViewById(R.id.ordering_vip_reduce_title)
    private val reduceDes: TextView = itemView.findViewById(R.id.ordering_vip_reduce_des)
    private val imgvip: MoImageView = itemView.findViewById(R.id.img_vip)
    private val arrow: View = itemView.findViewById(R.id.block_coupon_select_arrow)

    fun renderData(vo: ReduceItemVO?, event: OrderEvent?, selected: Boolean) {
        vo ?: return
        title.applyText(vo.title)
        reduceDes.applyText(vo.description)
        // The icon is loaded only when a non-empty URL is present.
        if (!vo.icon.isNullOrEmpty()) {
            imgvip.loadFitWidthView(DensityUtil.dp2px(15f), vo.icon)
        }
        // A missing status counts as enabled, the same as 1; any other value disables the row,
        // greys the description and removes the listener and arrow.
        if (vo.itemStatus == null || vo.itemStatus!! == 1) {
            itemView.isEnabled = true
            reduceDes.setTextColor(AppEntry.getBridge().getColor(R.color.color_tpp_primary_title))
            itemView.setOnClickListener { handleItemClick(event, vo, it) }
            arrow.visibility = View.VISIBLE
        } else {
            itemView.isEnabled = false
            reduceDes.setTextColor(AppEntry.getBridge().getColor(R.color.color_tpp_primary_invalid))
            itemView.setOnClickListener(null)
            arrow.visibility = View.GONE
        }
    }

    companion object {
        private fun handleItemClick(event: OrderEvent?, vo: ReduceItemVO, view: View) {
            event?.onEvent(49, vo)
        }
    }
}
