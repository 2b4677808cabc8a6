/*
 * Binds a string to an OrderingLogoHolder in the order_ordering_frag_payment_tool_item_logo
 * layout; a null holder skips rendering, while a holder of another type throws ClassCastException.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.app.order.ui.item.OrderingLogoHolder
import com.taobao.movie.android.trade.R

class OrderingLogoItem(data: String) :
        RecyclerDataItem<String>(data) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?) {
        (holder as OrderingLogoHolder?)?.renderData(data)
    }

    override fun getLayoutId(): Int {
        return R.layout.order_ordering_frag_payment_tool_item_logo
    }
}
