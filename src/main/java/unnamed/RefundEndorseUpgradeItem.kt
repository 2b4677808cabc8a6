/*
 * Recycler list item for the refund/endorse upgrade row, which supplies its layout and passes its
 * string data and order event to the matching holder.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.app.order.ui.item.OrderEvent
import com.taobao.movie.android.app.order.ui.item.RefundEndorseUpgradeHolder
import com.taobao.movie.android.trade.R

class RefundEndorseUpgradeItem(data: String, private val orderEvent: OrderEvent) : RecyclerDataItem<String>(data){
    override fun getLayoutId(): Int {
        return R.layout.order_tool_item_refund_endorse_upgrade
    }

    /**
     * A null holder is skipped, and a holder of any other type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?) {
        (holder as RefundEndorseUpgradeHolder?)?.renderData(data, orderEvent)
    }
}
