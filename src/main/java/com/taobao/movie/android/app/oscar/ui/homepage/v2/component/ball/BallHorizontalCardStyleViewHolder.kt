/*
 * Hosts a horizontal row of ball items in rv and re-spaces them when the inner item count changes.
 * bindData posts a BannerNotifyTask built from this holder onto rv's message queue. The static
 * refreshDecorations reads the count from listAdapter and compares it with oldItemNum. When the
 * count differs, it clears every decoration, adds a gap decoration and sets the bottom padding.
 * HorizontalScrollBarDecoration is added only for more than five items.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.ball

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.taobao.movie.android.home.R
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.util.DisplayUtils
import unnamed.BannerNotifyTask
import unnamed.DensityUtil4
import unnamed.LinearEquations
import unnamed.ResourceUtils
import unnamed.ScreenUtil2

class BallHorizontalCardStyleViewHolder(view: View) :
    GenericHorizontalViewHolder(view) {
    /**
     * Item count the current decorations were built for. Because it starts at 0, an empty list
     * never triggers a rebuild.
     */
    private var oldItemNum: Int = 0
    private val rv: RecyclerView = view.findViewById(R.id.horizontal_container)
    private val ballWidth: Float = ResourceUtils.getDimension2(R.dimen.home_page_ball_width)

    override fun bindData(item: IItem<ItemValue>) {
        super.bindData(item)
        rv.post(BannerNotifyTask(this))
    }

    companion object {

        @JvmStatic
        fun refreshDecorations(holder: BallHorizontalCardStyleViewHolder) {
            // Returns while rv is detached, before oldItemNum is updated, so a later call made
            // once rv is attached still sees the change.
            if (!holder.rv.isAttachedToWindow) {
                return
            }
            val recyclerView = holder.rv
            val itemCount = holder.listAdapter?.itemCount ?: 0
            if (holder.oldItemNum == itemCount) {
                return
            }
            holder.oldItemNum = itemCount

            // Every existing decoration is removed first, so repeated count changes don't stack
            // gap or scroll bar decorations.
            while (holder.recyclerView.itemDecorationCount > 0) {
                holder.recyclerView.removeItemDecoration(holder.recyclerView.getItemDecorationAt(0))
            }
            // 比例调整：最后一个分割线为0
            val count = itemCount
            /**
             * 设置分割线
             */
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                // count is captured at rebuild time, so gaps follow the count stored in oldItemNum
                // rather than the adapter's live count. Lists of fewer than three items, and the
                // last item of any list, get no right gap.
                override fun getItemOffsets(rect: Rect, position: Int, parent: RecyclerView) {
                    if (count < 3) {
                        return
                    }
                    if (position == count - 1) { //最后一个排除分割线
                        return
                    }
                    if (count > 5) {
                        val w =
                            (ScreenUtil2.getScreenWidth(recyclerView.context) - DisplayUtils.dp2px(24)).toFloat()
                        val x = holder.ballWidth
                        val m = 5f
                        val n = 5f
                        rect.right = LinearEquations.solveLinear(x, m, w, n).toInt()
                    } else {
                        val w =
                            (ScreenUtil2.getScreenWidth(recyclerView.context) - DensityUtil4.dpToPx(24f)).toFloat()
                        val x = holder.ballWidth
                        // Spreads count balls over the screen width minus dpToPx(24f). Example: a
                        // 1080 screen, 72 for the margin, ballWidth 180 and four balls give (1008
                        // - 720) / 3 = 96 per gap.
                        rect.right = ((w - x * count) / (count - 1)).toInt()
                    }
                }
            })
            // More than five items get 18 of bottom padding instead of 12, which leaves room for
            // the scroll bar that HorizontalScrollBarDecoration draws near rv's bottom edge.
            if (itemCount > 5) {
                holder.rv.setPadding(0, 0, 0, DensityUtil4.dpToPx(18f))
                recyclerView.addItemDecoration(HorizontalScrollBarDecoration())
            } else {
                holder.rv.setPadding(0, 0, 0, DensityUtil4.dpToPx(12f))
            }
        }
    }

}
