/*
 * A list item that shows a logo from a string value. On bind it passes that string to
 * OrderingLogoHolder, which does the drawing.
 */
package com.taobao.movie.android.app.order.ui.item

import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.trade.R

/**
 * logo icon
 */
class OrderingLogoItem(data: String) : RecyclerDataItem<OrderingLogoHolder, String>(data) {
    override fun getLayoutId(): Int {
        return R.layout.order_ordering_frag_payment_tool_item_logo
    }

    override fun onBindViewHolder(holder: OrderingLogoHolder?) {
        (holder as OrderingLogoHolder?)?.run {
            // Cast to a nullable String, so renderData gets null if data is unset.
            renderData(data as String?)
        }
    }
}
