/*
 * A list item for the VIP rights row. It keeps the OrderEvent and an optional OrderingNewPresenter
 * from construction and passes both, with its module data, to OrderingVIPRightsHolder on every
 * bind.
 */
package com.taobao.movie.android.app.order.ui.item

import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO
import com.taobao.movie.android.trade.R

/**
 * presenter may be null and is passed through unchanged, so the holder has to work without it.
 */
class OrderingVIPRightsItem(
    moduleVO: OrderingPromotionModuleVO,
    private val orderEvent: OrderEvent,
    private val presenter: OrderingNewPresenter?
) :
    RecyclerDataItem<OrderingVIPRightsHolder, OrderingPromotionModuleVO>(moduleVO) {
    override fun getLayoutId(): Int {
        return R.layout.order_tool_item_ordering_vip_rights
    }

    override fun onBindViewHolder(holder: OrderingVIPRightsHolder?) {
        (holder as OrderingVIPRightsHolder?)?.run {
            renderData(data as OrderingPromotionModuleVO, orderEvent, presenter)
        }
    }
}
