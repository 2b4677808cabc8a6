/*
 * A list item for the cinema card promotion row. It uses the m-card layout and passes its module
 * data and the OrderEvent from construction to OrderingMCardHolder.renderData.
 */
package com.taobao.movie.android.app.order.ui.item

import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO
import com.taobao.movie.android.trade.R

/**
 * 影城卡
 */
class OrderingMCardItem(itemVO: OrderingPromotionModuleVO, private val orderEvent: OrderEvent) :
    RecyclerDataItem<OrderingMCardHolder, OrderingPromotionModuleVO>(itemVO) {
    override fun getLayoutId(): Int {
        return R.layout.order_ordering_frag_payment_tool_item_m_card
    }

    override fun onBindViewHolder(holder: OrderingMCardHolder?) {
        (holder as OrderingMCardHolder?)?.run {
            renderData(data as OrderingPromotionModuleVO, orderEvent)
        }
    }
}
