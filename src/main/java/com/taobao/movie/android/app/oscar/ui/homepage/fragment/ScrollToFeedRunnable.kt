/*
 * Runnable that smoothly scrolls the fragment's recyclerView by the given item's current top
 * offset.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment

import com.android.alibaba.ip.runtime.IpChange
import com.taobao.listitem.recycle.RecyclerItem

class ScrollToFeedRunnable(val item : RecyclerItem, val fragment : FeedTypeDoubleRowRecommandFragment) : Runnable {
    override fun run() {

        val ipChange = ipChange
        if (ipChange is IpChange) {
            ipChange.`ipc$dispatch`("run.()V", arrayOf(this))
        } else {
            val recyclerView = fragment.recyclerView
            // For example, a view top of 240 scrolls by 240px. A missing holder or view gives 0,
            // so the list does not move.
            val top = item.recycleViewHolder?.itemView?.top ?: 0
            recyclerView.smoothScrollBy(0, top)
        }

    }

    companion object {
        @JvmField @Volatile @Transient var ipChange : IpChange? = null
    }

}
