/*
 * Extends a vertical tab view for the live feed with two changes. After the base class sets the
 * child component data, the main title is drawn in fake bold and replaced by the component's own
 * title when one exists. scrollToTop looks up the component's position in the page content
 * adapter, jumps just past it, and posts a ScrollItemRunnable with that position and 2. It then
 * fires a STICKY_SCROLL_TOP event on the page event bus. scrollItemToTopImpl provides the fine
 * offset step as a static helper.
 */
package com.alibaba.pictures.bricks.live

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.alibaba.pictures.R
import com.velnotor.onearch.adapter.component.tab.generic.vertical.VerticalTabView
import com.velnotor.onearch.adapter.widget.RichTitle
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.util.DisplayUtil
import com.youku.kubus.Event
import unnamed.ScrollItemRunnable

class DMLiveFeedTabView(val itemView: View) : VerticalTabView(itemView) {

    override fun setChildComponentData(
        containerItem: IItem<ItemValue>,
        childComponentTitles: List<RichTitle>,
        childComponentBtns: List<JSONArray>,
        childComponentNodes: List<Node>
    ) {
        super.setChildComponentData(containerItem, childComponentTitles, childComponentBtns, childComponentNodes)
        // The layout may lack this view, in which case the title is left as it is.
        val titleView = itemView.findViewById<TextView>(R.id.main_title)
        if (titleView != null) {
            titleView.paint.isFakeBoldText = true
            // A missing or empty title keeps whatever text the base class set.
            val itemData = containerItem.component.property.data?.getString("title")
            if (!TextUtils.isEmpty(itemData)) {
                titleView.text = containerItem.component.property.data?.getString("title")
            }
        }
    }

    override fun scrollToTop() {
        // Both the page content adapter and the component's own adapter are needed; if either is
        // null, the method does nothing.
        val contentAdapter = getContainerItem().pageContext.pageContainer?.contentAdapter
        val adapter = getContainerItem().component.adapter
        if (adapter != null && contentAdapter != null) {
            val realPosition = getRealPositionForAdapter(contentAdapter, adapter)
            // A result of 0 or below skips both the scroll and the event.
            if (realPosition > 0) {
                getContainerItem().pageContext.fragment?.let { fragment ->
                    fragment.recyclerView?.let { recyclerView ->
                        recyclerView.scrollToPosition(realPosition + 1)
                        // scrollToPosition only brings the next row into the layout; the posted
                        // runnable runs after that pass, when view holders for those positions may
                        // exist.
                        recyclerView.post(ScrollItemRunnable(recyclerView, realPosition, 2))
                    }
                }
                // Posted even when the fragment or its recycler view is null, because it sits
                // outside those let blocks.
                getContainerItem().pageContext.eventBus?.post(Event(STICKY_SCROLL_TOP))
            }
        }
    }

    companion object {

        // Moves the item right after the tab so that it sits 42dp below the top of the list
        @JvmStatic
        fun scrollItemToTopImpl(recyclerView: RecyclerView, position: Int) {
            // Returns without scrolling if that row has no view holder, that is, if it is not laid
            // out. Example: a top at 300px with 42dp equal to 126px scrolls by 174px; a negative
            // difference scrolls up.
            val viewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(position + 1)
            if (viewHolderForAdapterPosition != null) {
                recyclerView.scrollBy(
                    0,
                    viewHolderForAdapterPosition.itemView.top - DisplayUtil.dip2px(
                        recyclerView.context,
                        42.0f
                    )
                )
            }
        }

        /**
         * Event type posted by scrollToTop; listeners on the page event bus match on this string.
         */
        const val STICKY_SCROLL_TOP: String = "STICKY_SCROLL_TOP"

    }

}
