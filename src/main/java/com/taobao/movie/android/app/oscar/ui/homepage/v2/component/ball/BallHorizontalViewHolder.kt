/*
 * Shows a horizontal row of ball items and skips rebinding when it is handed the item it already
 * shows. oldItem holds the last bound item. responsiveLayoutStateChanged clears it on entering the
 * responsive state, so the next bindData call reaches super.bindData again. onCreate adds one
 * decoration that spaces items from the live listAdapter count on each layout.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.ball

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.util.DisplayUtils
import unnamed.DensityUtil4
import unnamed.ScreenUtil2

class BallHorizontalViewHolder(view: View) : GenericHorizontalViewHolder(view) {
    var oldItem: IItem<ItemValue>? = null

    override fun bindData(item: IItem<ItemValue>) {
        // Compared with ==, so an item that is equal to the old one is skipped as well as the same
        // instance.
        if (oldItem == item) return
        oldItem = item
        super.bindData(item)
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView = (view as RecyclerView?) ?: return
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                position: Int,
                parent: RecyclerView
            ) {
                // Rows of fewer than three items get no offsets at all.
                val total = listAdapter?.itemCount ?: 0
                if (total < 3) return
                if (position == 0) {
                    outRect.left = DisplayUtils.dp2px(10)
                }
                if (position == total - 1) { //最后一个排除分割线
                    outRect.right = DisplayUtils.dp2px(10)
                } else if (total > 5) {
                    // With this gap, the 10 lead-in, five 66 slots plus a half slot, and five gaps
                    // add up to the screen width.
                    val cal = (ScreenUtil2.getScreenWidth(recyclerView.context)
                        - DisplayUtils.dp2px(10)
                            - DisplayUtils.dp2px(66) * 5.5f)
                    outRect.right = (cal / 5).toInt()
                }else{
                    // Example: four items on a 1080 screen, where dpToPx gives 66 for 22f and 198
                    // for 66f, give (1080 - 66 - 792) / 3 = 74 per gap.
                    outRect.right = (ScreenUtil2.getScreenWidth(recyclerView.context)
                            - DensityUtil4.dpToPx(22f)
                            - DensityUtil4.dpToPx(66f) * total) / (total - 1)
                }
            }
        })
    }

    override fun responsiveLayoutStateChanged(inResponsiveState: Boolean) {
        if (inResponsiveState) {
            oldItem = null
        }
    }
}
