/*
 * Pages a fixed list of already-built component view holders into a GenericTabViewPager, using
 * each holder's itemView as the page itself. Because the object returned by instantiateItem is
 * that view, isViewFromObject only has to compare the two. On creation, each page is stretched to
 * match the parent and registered with the pager by position, so the pager can measure its height
 * for that position. The page count follows the holder list size.
 */
package com.velnotor.onearch.adapter.component.tab.viewpager

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewpager.widget.PagerAdapter

import com.youku.arch.v3.IItem
import com.youku.arch.v3.adapter.VBaseHolder
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.view.render.GenericRenderConfig

import unnamed.LayoutParamsUtil

class GenericTabAdapter constructor(
    private val viewpager: GenericTabViewPager,
    private val componentViewHolders: List<VBaseHolder<IItem<ItemValue>, GenericRenderConfig>>
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
        try {
            // The safe cast gives null for a key that is not a View, and the catch keeps a failed
            // removal from propagating out of page teardown.
            container.removeView(o as? View)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getCount(): Int {
        return componentViewHolders.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = componentViewHolders[position]
        // The same itemView is reused for its position, so it may still be a child of the
        // container; removing it first keeps addView from rejecting a view that already has this
        // parent.
        container.removeView(holder.itemView)
        LayoutParamsUtil.setSize(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, holder.itemView)
        container.addView(holder.itemView)
        viewpager.setViewForPosition(holder.itemView, position)
        return holder.itemView
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }
}
