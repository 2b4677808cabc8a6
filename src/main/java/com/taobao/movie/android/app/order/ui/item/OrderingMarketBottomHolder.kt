/*
 * Paints the row white with zero for the first two corner radii and 9dp for the last two. The data
 * argument is ignored, and the shape is rebuilt on every renderData call.
 */
package com.taobao.movie.android.app.order.ui.item

import android.graphics.Color
import android.view.View
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import unnamed.DisplayHelper
import unnamed.ShapeBuilder

class OrderingMarketBottomHolder(itemView: View) :
    CustomRecyclerViewHolder<OrderingMarketBottomItem>(itemView) {

    fun renderData(@Suppress("UNUSED_PARAMETER") data: String) {
        ShapeBuilder.create()
            .setSolidColor(Color.WHITE)
            .setCorners(
                0f, 0f,
                DisplayHelper.dpToPx(9f), DisplayHelper.dpToPx(9f)
            ).into(itemView)
    }
}
