/*
 * Serves as the recycler view holder for OrderingLogoItem rows and wraps the given item view.
 */
package com.taobao.movie.android.app.order.ui.item

import android.view.View
import com.taobao.listitem.recycle.CustomRecyclerViewHolder

class OrderingLogoHolder(itemView: View) :
    CustomRecyclerViewHolder<OrderingLogoItem>(itemView) {

    fun renderData(data: String?) {
    }
}
