/*
 * Wraps an OrderingPromotionModuleVO as a recycler item that uses the M-card payment-tool layout;
 * binding casts the holder to OrderingMCardHolder and renders the VO with the stored OrderEvent.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.app.order.ui.item.OrderEvent
import com.taobao.movie.android.app.order.ui.item.OrderingMCardHolder
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO
import com.taobao.movie.android.trade.R

class OrderingMCardItem(itemVO: OrderingPromotionModuleVO, private val orderEvent: OrderEvent) : RecyclerDataItem(itemVO) {
    override fun getLayoutId(): Int {
        return R.layout.order_ordering_frag_payment_tool_item_m_card
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?) {
        // A null holder skips rendering, but a non-null holder of any other type makes this cast
        // throw.
        val viewHolder: OrderingMCardHolder? = holder as OrderingMCardHolder?
        viewHolder?.renderData(data as OrderingPromotionModuleVO, orderEvent)
    }
}
