/*
 * A recycler list item that shows a string in a fixed market bottom layout by handing it to its
 * holder.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.taobao.movie.android.app.order.ui.item.OrderingMarketBottomHolder
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.trade.R

class OrderingMarketBottomItem(data: String) : RecyclerDataItem<OrderingMarketBottomHolder, String>(data) {
    /**
     * The holder's view is inflated from this layout resource.
     */
    override fun getLayoutId(): Int {
        return R.layout.order_ordering_frag_payment_tool_item_market_bottom
    }

    /**
     * A null holder skips rendering.
     */
    override fun onBindViewHolder(recyclerViewHolder: OrderingMarketBottomHolder?) {
        recyclerViewHolder?.apply {
            renderData(data)
        }
    }
}
