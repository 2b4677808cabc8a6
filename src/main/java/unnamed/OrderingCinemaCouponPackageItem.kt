/*
 * Recycler item that renders an OrderingPromotionModuleVO with the cinema coupon package layout,
 * passing along the OrderEvent given at construction.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.app.order.ui.item.OrderEvent
import com.taobao.movie.android.app.order.ui.item.OrderingCinemaCouponPackageHolder
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO
import com.taobao.movie.android.trade.R

class OrderingCinemaCouponPackageItem(data: OrderingPromotionModuleVO, private val orderEvent: OrderEvent) :
    RecyclerDataItem<OrderingPromotionModuleVO>(data) {

    override fun getLayoutId(): Int {
        return R.layout.order_ordering_frag_payment_tool_item_cinema_coupons_package
    }

    /**
     * A null holder is skipped by the safe call, while a holder of any other type makes the cast
     * throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?) {
        (holder as OrderingCinemaCouponPackageHolder?)?.renderData(data, orderEvent)
    }
}
