/*
 * A list item for the bottom market row of the ordering payment tools. On bind its string data
 * goes to OrderingMarketBottomHolder.
 */
package com.taobao.movie.android.app.order.ui.item

import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.trade.R

class OrderingMarketBottomItem(data: String) : RecyclerDataItem<OrderingMarketBottomHolder, String>(data) {
    override fun getLayoutId(): Int {
        return R.layout.order_ordering_frag_payment_tool_item_market_bottom
    }

    override fun onBindViewHolder(holder: OrderingMarketBottomHolder?) {
        (holder as OrderingMarketBottomHolder?)?.run {
            // A non-null cast, which relies on the non-null constructor argument.
            renderData(data as String)
        }
    }
}
