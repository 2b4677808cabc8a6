/*
 * Handles a scroll-to-top request on the home feed list by jumping either to the recommend divider
 * item or to position 0, depending on where the divider sits relative to the visible range.
 * scrollToTop looks up the divider's adapter index, reads the first, first fully visible and last
 * visible positions through the companion helpers, and then picks one branch. The companion
 * helpers reduce staggered-grid and linear layout managers to single positions and return -1 for
 * any other manager. A shared main-thread handler carries the one deferred scroll, and each call
 * cancels whatever an earlier call left pending.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.tab

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.taobao.listitem.recycle.CustomRecyclerAdapter
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.FeedListBaseFragment
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeFeedRecommendDividerItem
import com.taobao.movie.android.arch.FragmentModule
import com.taobao.movie.android.commonui.component.lcee.ScrollableView
import unnamed.UtTracker

class FeedTypeScrollModuleImpl(
    fragment: FeedListBaseFragment,
    private val recyclerView: RecyclerView
) : FragmentModule<FeedListBaseFragment>(fragment), ScrollableView {

    /**
     * Posts the deferred divider scroll, and scrollToTop clears it first, so repeated taps never
     * stack scrolls.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    // Scrolls to the recommend divider while it is still below the visible start, otherwise back to the top.
    override fun scrollToTop() {
        // With any other adapter, nothing scrolls and no tracking event is sent.
        if (recyclerView.adapter is CustomRecyclerAdapter) {
            val adapter = recyclerView.adapter as CustomRecyclerAdapter
            val dividerPos = adapter.indexOfItem(HomeFeedRecommendDividerItem::class.java)
            
            val firstVisiblePos = firstVisiblePosition(recyclerView)
            val firstCompletePos = firstCompletelyVisiblePosition(recyclerView)
            val lastVisiblePos = lastVisiblePosition(recyclerView)

            handler.removeCallbacksAndMessages(null)

            // A missing divider or an unknown layout manager (any -1) falls back to scrolling to
            // the top.
            if (dividerPos != -1 && firstVisiblePos != -1 && lastVisiblePos != -1) {
                // Divider at 5 with first visible at 7 means the reader is already past it, so the
                // target is the top.
                if (firstVisiblePos >= dividerPos) {
                    recyclerView.smoothScrollToPosition(0)
                } else if (firstVisiblePos <= dividerPos && dividerPos < lastVisiblePos) {
                    adapter.getItem(dividerPos)?.getViewHolder()?.itemView?.let {
                        recyclerView.smoothScrollBy(0, it.top)
                    }
                } else if (firstVisiblePos == firstCompletePos && firstVisiblePos == 0) {
                    // Given the earlier branches, this holds only when the divider is the last
                    // visible item, so its view is already laid out.
                    if (lastVisiblePos >= dividerPos) {
                        adapter.getItem(dividerPos)?.getViewHolder()?.itemView?.let {
                            recyclerView.smoothScrollBy(0, it.top)
                        }
                    } else {
                        // Jumps first so the divider gets a view holder, then posts the smooth
                        // scroll so it reads the top offset after layout, using 0 if no holder
                        // exists.
                        recyclerView.scrollToPosition(dividerPos)
                        adapter.getItem(dividerPos)?.apply {
                            handler.post {
                                recyclerView.smoothScrollBy(0, getViewHolder()?.itemView?.top ?: 0)
                            }
                        }
                    }
                } else {
                    // The list is scrolled partway but the divider is still below the screen, so
                    // the target is the top.
                    recyclerView.smoothScrollToPosition(0)
                }
            } else {
                recyclerView.smoothScrollToPosition(0)
            }
            // Sent after every branch whenever the adapter check passes.
            UtTracker.instance.builder().setControlName("HomepageFeedShortcutClick").send()
        }
    }

    companion object {
        /**
         * For staggered grids, the smallest first position across spans is returned.
         */
        fun firstVisiblePosition(recyclerView: RecyclerView): Int {
            val layoutManager = recyclerView.layoutManager
            return when (layoutManager) {
                is StaggeredGridLayoutManager -> {
                    val positions = (recyclerView.layoutManager as StaggeredGridLayoutManager)
                        .findFirstVisibleItemPositions(null)
                    minPosition(positions)
                }
                is LinearLayoutManager -> {
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                }
                else -> -1
            }
        }

        fun firstCompletelyVisiblePosition(recyclerView: RecyclerView): Int {
            val layoutManager = recyclerView.layoutManager
            return when (layoutManager) {
                is StaggeredGridLayoutManager -> {
                    val positions = (recyclerView.layoutManager as StaggeredGridLayoutManager)
                        .findFirstCompletelyVisibleItemPositions(null)
                    minPosition(positions)
                }
                is LinearLayoutManager -> {
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                }
                else -> -1
            }
        }

        /**
         * For staggered grids, the largest last position across spans is returned, or -1 when
         * there are no spans.
         */
        fun lastVisiblePosition(recyclerView: RecyclerView): Int {
            val layoutManager = recyclerView.layoutManager
            return when (layoutManager) {
                is StaggeredGridLayoutManager -> {
                    val positions = (recyclerView.layoutManager as StaggeredGridLayoutManager)
                        .findLastVisibleItemPositions(null)
                    if (positions.isEmpty()) -1 else { positions.sort(); positions[positions.size - 1] }
                }
                is LinearLayoutManager -> {
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                }
                else -> -1
            }
        }

        /**
         * Sorts the given array in place, then takes its first element; an empty array gives -1.
         */
        private fun minPosition(positions: IntArray): Int {
            return if (positions.isEmpty()) -1 else {
                positions.sort()
                positions[0]
            }
        }
    }
}
