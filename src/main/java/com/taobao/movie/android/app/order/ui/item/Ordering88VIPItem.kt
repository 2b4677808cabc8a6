/*
 * A list item for the 88 VIP rights row on the ordering page. It uses its own layout and passes
 * the module data and the OrderEvent from construction to Ordering88VIPHolder on each bind.
 */
package com.taobao.movie.android.app.order.ui.item

import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO
import com.taobao.movie.android.trade.R

/**
 * 88会员权益
 */
class Ordering88VIPItem(itemVO: OrderingPromotionModuleVO, private val orderEvent: OrderEvent) :
    RecyclerDataItem<Ordering88VIPHolder, OrderingPromotionModuleVO>(itemVO) {
    override fun getLayoutId(): Int {
        return R.layout.order_ordering_frag_payment_tool_item_88_vip
    }

    /**
     * A null holder skips rendering. The cast to a non-null type depends on the non-null itemVO
     * given to the constructor.
     */
    override fun onBindViewHolder(holder: Ordering88VIPHolder?) {
        (holder as Ordering88VIPHolder?)?.run {
            renderData(data as OrderingPromotionModuleVO, orderEvent)
        }
    }
}
