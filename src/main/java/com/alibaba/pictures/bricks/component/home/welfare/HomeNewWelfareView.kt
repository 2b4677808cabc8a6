/*
 * Lays every adapter item out in a single grid row and spaces neighbours with a 3dp item
 * decoration. The presenter calls `initRecyclerSettings` once and `setStyle` on each update.
 */
package com.alibaba.pictures.bricks.component.home.welfare

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalView
import unnamed.AppEnvironment
import unnamed.DensityUtil3

class HomeNewWelfareView(val itemView: View) : GenericHorizontalView(itemView), HomeNewWelfareContract.View {

    override fun initRecyclerSettings(pool: RecyclerView.RecycledViewPool?, map: Map<String, Any>?) {
        super.initRecyclerSettings(pool, map)
        // Added on every call of this method, so repeated calls would stack extra spacing.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Only the first item gets a right offset, so the gap between items 0 and 1 is
                // 6dp, while later gaps are 3dp. An item with no adapter position (-1) gets the
                // left offset.
                if (position == 0) {
                    outRect.right = DensityUtil3.dp2px(AppEnvironment.instance.getAppContext(), 3F)
                } else {
                    outRect.left = DensityUtil3.dp2px(AppEnvironment.instance.getAppContext(), 3F)
                }
            }
        })
    }

    override fun setStyle(count: Int) {
        // The span count equals the item count (at least 1), so all items share one row: 4 items
        // give 4 equal columns.
        recyclerView.layoutManager = GridLayoutManager(itemView.context, maxOf(count, 1))
    }
}
