/*
 * A list item for the cinema surprise coupon package row. On bind it passes its promotion module
 * and the OrderEvent it was built with to OrderingCinemaCouponPackageHolder.
 */
package com.taobao.movie.android.app.order.ui.item

import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO
import com.taobao.movie.android.trade.R

/**
 * 影院惊喜礼包
 */
class OrderingCinemaCouponPackageItem(data: OrderingPromotionModuleVO, private val orderEvent: OrderEvent) : RecyclerDataItem<OrderingCinemaCouponPackageHolder, OrderingPromotionModuleVO>(data) {
    override fun getLayoutId(): Int {
        return R.layout.order_ordering_frag_payment_tool_item_cinema_coupons_package
    }

    /**
     * Unlike the other promotion items, this one casts data to a nullable type, so renderData must
     * accept null.
     */
    override fun onBindViewHolder(holder: OrderingCinemaCouponPackageHolder?) {
        (holder as OrderingCinemaCouponPackageHolder?)?.run {
            renderData(data as OrderingPromotionModuleVO?, orderEvent)
        }
    }
}
