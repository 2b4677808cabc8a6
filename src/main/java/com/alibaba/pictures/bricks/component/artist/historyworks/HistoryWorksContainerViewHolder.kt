/*
 * Sets the spacing between cards in the horizontal history-works list by adding one item
 * decoration to the inner RecyclerView when the holder is built.
 */
package com.alibaba.pictures.bricks.component.artist.historyworks

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import unnamed.DensityUtil

class HistoryWorksContainerViewHolder(itemView: View) : GenericHorizontalViewHolder(itemView) {
    init {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item except the first gets a 6dp gap on its left. Only the last item gets
                // 6dp on its right, and only when there are two or more items. With three items
                // the (left, right) offsets are (0,0), (6,0) and (6,6).
                val position = parent.getChildAdapterPosition(view)
                if (position != 0) {
                    outRect.left = DensityUtil.dp2px(itemView.context, 6f)
                }
                val adapter = parent.adapter
                if (adapter != null && adapter.itemCount > 1) {
                    if (position == adapter.itemCount - 1) {
                        outRect.right = DensityUtil.dp2px(itemView.context, 6f)
                    } else {
                        outRect.right = 0
                    }
                }
            }
        })
    }
}
