package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.taobao.movie.android.app.order.ui.item.OrderingMarketBottomHolder
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.trade.R

class OrderingMarketBottomItem(data: String) : RecyclerDataItem<String>(data) {
    override fun getLayoutId(): Int {
        return R.layout.order_ordering_frag_payment_tool_item_market_bottom
    }

    /**
     * A null holder skips rendering; a holder of any other type throws ClassCastException at the
     * cast.
     */
    override fun onBindViewHolder(recyclerViewHolder: RecyclerView.ViewHolder?) {
        (recyclerViewHolder as OrderingMarketBottomHolder?)?.apply {
            renderData(data)
        }
    }
}
