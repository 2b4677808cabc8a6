/*
 * Recomputes the column or lane count of each component's grid layout helper for the current
 * activity, then refreshes those components. notifyResponsiveLayoutAdapterChanged does nothing for
 * an empty list. Otherwise it posts the work to the UI thread, refreshes the page container's
 * adapter, and runs updateComponentLayout and a full item-range change for each component.
 * applyLaneCount picks its branch by the helper's type and passes the raw count through
 * ResponsiveLayoutHelper.adjustSpanCount.
 */
package com.alibaba.pictures.bricks.search

import com.youku.arch.v3.IComponent
import com.youku.arch.v3.OneContext
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.recyclerview.layouthelper.FeedStaggeredGridLayoutHelper
import com.youku.arch.v3.recyclerview.layouthelper.GridFixAutoStatLayoutHelper
import com.youku.arch.v3.recyclerview.layouthelper.StaggeredGridLayoutHelper
import java.util.concurrent.atomic.AtomicInteger
import unnamed.ResponsiveLayoutHelper

object SearchResponsiveLayoutDataUtil {
    fun notifyResponsiveLayoutAdapterChanged(pageContext: IContext, updatedComponents: List<IComponent<ComponentValue>>) {
        if (updatedComponents.isNotEmpty()) {
            // RecyclerView adapter notifications belong on the UI thread; any exception is
            // swallowed in release builds and rethrown only when the app is debuggable.
            pageContext.runOnUIThread {
                try {
                    pageContext.pageContainer?.updateContentAdapter()
                    updatedComponents.forEach {
                        // The layout is updated before the range change is notified, so rebinding
                        // uses the new span or lane count.
                        updateComponentLayout(it)
                        it.adapter?.notifyItemRangeChanged(0, it.childCount)
                    }
                }catch (e:Exception){
                    if (OneContext.isDebuggable()){
                        throw e
                    }
                }
            }
        }
    }
    fun updateComponentLayout(component: IComponent<ComponentValue>) {
        // Components without an adapter are skipped here, and applyLaneCount checks the adapter
        // again.
        component.adapter ?: return
        applyLaneCount(component)
    }
    fun applyLaneCount(component: IComponent<ComponentValue>) {
        val activity = component.pageContext.activity ?: return
        val adapter = component.adapter ?: return
        val layoutHelper = adapter.layoutHelper ?: return
            if (layoutHelper is GridFixAutoStatLayoutHelper) {
                // Reads rawSpanCount and writes spanCount, so repeated calls start from the same
                // base instead of compounding the previous result.
                layoutHelper.spanCount =
                    ResponsiveLayoutHelper.adjustSpanCount(
                        activity,
                        layoutHelper.rawSpanCount
                    )
            }else if(layoutHelper is StaggeredGridLayoutHelper) {
                layoutHelper.lane = ResponsiveLayoutHelper.adjustSpanCount(
                    activity,
                    layoutHelper.rawLane
                )
                // A missing adapter or data count falls back to 1 item.
                val itemCount = component.adapter?.dataCount ?: 1
                // type 7978 renders only the first row when the items don't fill whole rows
                if (component.type == 7978 && itemCount % layoutHelper.lane != 0 && itemCount > layoutHelper.lane) {
                    component.adapter?.renderCount = AtomicInteger(layoutHelper.lane)
                }else{
                    // Otherwise every item renders: with lane 2, 4 items give a renderCount of 4,
                    // and 1 item (not more than the lane) gives 1. With 5 items the branch above
                    // gives 2.
                    component.adapter?.renderCount = AtomicInteger(itemCount)
                }
            }else if(layoutHelper is FeedStaggeredGridLayoutHelper){
                // Feed staggered grids only get their lane adjusted; renderCount is left
                // unchanged.
                layoutHelper.lane = ResponsiveLayoutHelper.adjustSpanCount(
                    activity,
                    layoutHelper.rawLane
                )
            }
        }
}
