/*
 * Binds a banner item by pointing the view's RecyclerView at the component's inner adapter. It
 * also gives the inner list the fragment RecyclerView's recycled view pool, so both lists can
 * share holders.
 */
package com.velnotor.onearch.adapter.component.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.IItem
import com.youku.arch.v3.adapter.VBaseAdapter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class GenericBannerPresenter(
    mClassName: String,
    vClassName: String,
    renderView: View?,
    eventHandler: EventHandler,
    config: String?
) : AbsPresenter<GenericItem<ItemValue>, GenericBannerModel, GenericBannerView>(mClassName, vClassName, renderView, eventHandler, config), GenericBannerContract.Presenter {

    private var recycledViewPool: RecyclerView.RecycledViewPool? = null

    private var currentItem: GenericItem<ItemValue>? = null

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        val recyclerView = view.recyclerView
        // The pool is taken only once, on the first init that has a fragment; later inits keep it
        // even if the fragment changes.
        if (recycledViewPool == null && item.pageContext.fragment != null) {
            recycledViewPool = item.pageContext.fragment?.recyclerView?.recycledViewPool
            view.recyclerView.setRecycledViewPool(recycledViewPool)
        }
        val innerAdapter: VBaseAdapter<*, IItem<ItemValue>>? =
            item.component.getInnerAdapter<VBaseAdapter<*, IItem<ItemValue>>>()
        recyclerView.swapAdapter(innerAdapter, false)
        // This is a reference comparison: view holders are reset only when a different item object
        // is bound, not when the same one is rebound.
        if (item !== currentItem) {
            view.resetViewHolder()
        }
        currentItem = item
    }
}
