/*
 * A list item that invites the user to upgrade refund and ticket-change terms. On bind it passes
 * its string data and the stored OrderEvent to RefundEndorseUpgradeHolder.renderData.
 */
package com.taobao.movie.android.app.order.ui.item

import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.trade.R

/**
 * 退改签引导升级
 */
class RefundEndorseUpgradeItem(data: String, private val orderEvent: OrderEvent) :
    RecyclerDataItem<RefundEndorseUpgradeHolder, String>(data) {
    override fun getLayoutId(): Int {
        return R.layout.order_tool_item_refund_endorse_upgrade
    }

    override fun onBindViewHolder(holder: RefundEndorseUpgradeHolder?) {
        (holder as RefundEndorseUpgradeHolder?)?.run {
            // No rendering happens when the holder is null.
            renderData(data as String, orderEvent)
        }
    }
}
