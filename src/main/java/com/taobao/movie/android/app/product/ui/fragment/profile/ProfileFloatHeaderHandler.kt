/*
 * Drives a floating month header over a profile list as it scrolls. updateFloatHeader is meant to
 * be called with the RecyclerView on each scroll: it finds a threshold item and checks which child
 * sits one pixel below the title bar. It shows the wrapper once that child reaches the threshold
 * and hides it otherwise. While the header is shown, it slides the wrapper's content up when a
 * TimeLineMonthHeaderItem arrives beneath it, and binds the nearest earlier header's data.
 * lastBoundMonth is kept between calls so that binding happens only when that data changes.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.CustomRecyclerAdapter
import com.taobao.movie.android.home.R

class ProfileFloatHeaderHandler(
    private val mTitleBar: View,
    private val mFloatTimeTitleWrapper: ViewGroup
) {
    /**
     * This lookup may return null; then binding is skipped, but visibility and snapping still
     * work.
     */
    private val floatTimeTitleView = mFloatTimeTitleWrapper.findViewById<TimeLineMonthHeaderView?>(
        R.id.profile_float_time_title
    )

    /**
     * Starts at 0, so the first header value other than 0 always triggers a bind.
     */
    private var lastBoundMonth = 0L

    // 动态更新悬浮时间头部的方法
    fun updateFloatHeader(view: RecyclerView?) {
        if (view == null) {
            return
        }
        val adapter = view.getAdapter()
        val customRecyclerAdapter: CustomRecyclerAdapter
        if (adapter is CustomRecyclerAdapter) {
            customRecyclerAdapter = adapter
        } else {
            return
        }
        // Scans the whole adapter on every call; -1 leaves the wrapper's current visibility
        // untouched.
        val position = findTimeTitlePosition(customRecyclerAdapter)
        if (position < 0) {
            return
        }
        val titleBarX = mTitleBar.width / 2f
        val titleBarY = mTitleBar.bottom + 1f
        val titleBarView = view.findChildViewUnder(titleBarX, titleBarY)
        // No child under the probe point gives -1, which is below any valid threshold, so the
        // header hides.
        val childPosition = if (titleBarView != null) view.getChildAdapterPosition(titleBarView) else -1
        // Example: threshold item at 3 and child position 5 shows the header; child position 2
        // hides it.
        val showFloatHeader = childPosition >= position
        if (showFloatHeader) {
            // The call that reveals the wrapper skips snapping; the offset is first computed on
            // the next call.
            if (mFloatTimeTitleWrapper.visibility == View.GONE) {
                mFloatTimeTitleWrapper.visibility = View.VISIBLE
            } else {
                // 实现悬浮头吸附效果
                val wrapperBottom = mFloatTimeTitleWrapper.bottom
                val wrapperViewX = mTitleBar.width / 2f
                // 从头部悬浮头底下一个像素处获取要吸顶的View
                val wrapperView = view.findChildViewUnder(wrapperViewX, (wrapperBottom + 1f))
                // 当要吸顶的View不为空时判断是否是头部类型的View
                wrapperView?.let {
                    val pos = view.getChildAdapterPosition(it)
                    val item =
                        customRecyclerAdapter.getItem(pos)
                    // 当要吸顶的View是头部类型的View时，设置悬浮头的位置，实现吸附效果
                    val scrollY = if (item is TimeLineMonthHeaderItem) wrapperBottom - wrapperView.top else 0
                    mFloatTimeTitleWrapper.scrollTo(0, scrollY)
                }
            }

            // 从标题栏下方的位置向前查找最近的月份头部
            var year: Long? = null
            // Walks back to index 0; if no header precedes the child, year stays null and nothing
            // is rebound.
            if (childPosition < customRecyclerAdapter.itemCount) {
                var i = childPosition
                while (i >= 0) {
                    val customItem = customRecyclerAdapter.getItem(i)
                    if (customItem is TimeLineMonthHeaderItem) {
                        year = customItem.data
                        break
                    }
                    i--
                }
            }

            // 防止多次设置
            if (year != null) {
                if (year != lastBoundMonth) {
                    floatTimeTitleView?.bindData(year, true)
                    lastBoundMonth = year
                }
            }
        } else {
            // 移除吸顶处理
            if (mFloatTimeTitleWrapper.visibility != View.GONE) {
                // Hiding keeps lastBoundMonth and the scroll offset, so reappearing on the same
                // month does not rebind.
                mFloatTimeTitleWrapper.visibility = View.GONE
            }
        }
    }

    // 返回第一个状态为 6 的订单项的位置，没有则返回 -1
    private fun findTimeTitlePosition(adapter: CustomRecyclerAdapter): Int {
        for (i in 0 until adapter.itemCount) {
            val item = adapter.getItem(i)
            if (item is ProfileBaseOrderItem<*, *> && item.itemPosition == 6) {
                return i
            }
        }
        return -1
    }
}
