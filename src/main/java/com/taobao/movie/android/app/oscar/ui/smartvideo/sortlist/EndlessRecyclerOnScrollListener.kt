/*
 * Calls onLoadMore when a list using a LinearLayoutManager comes to rest at its end. onScrolled
 * records the direction of the latest scroll step, and onScrollStateChanged checks for the end
 * only when the list becomes idle.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerOnScrollListener : RecyclerView.OnScrollListener() {
    /**
     * 标记是否向下滑动
     */
    private var scrollingDown = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val lm = recyclerView.layoutManager as LinearLayoutManager?
        // 判断列表是否滚动到底部，分为两种情况：
        // 1. 完全滚动到底部，不能再滚动
        // 2. 最后一项完全可见，且是向下滑动的
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Because && binds tighter than ||, this fires when the last item is fully visible
            // after a downward scroll, or when the list cannot scroll down any further.
            if (lm!!.findLastCompletelyVisibleItemPosition() == lm.itemCount - 1 && scrollingDown || !recyclerView.canScrollVertically(
                    1
                )
            ) {
                onLoadMore()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only the last step counts, so dy of 0 resets the flag to false.
        scrollingDown = dy > 0
    }

    /**
     * 加载更多
     */
    abstract fun onLoadMore()

}
