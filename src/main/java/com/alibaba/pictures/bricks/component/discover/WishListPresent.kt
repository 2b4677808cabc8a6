/*
 * Presenter for the wish list card. On init it hands the component's inner adapter and data to the
 * view, but only when an inner adapter exists. Refresh reloads the component only when it is a
 * DMLiveWishComponent, and does nothing for other component types.
 */
package com.alibaba.pictures.bricks.component.discover

import android.view.View
import com.alibaba.pictures.bricks.live.DMLiveWishComponent
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class WishListPresent(mClassName: String, vClassName: String, view: View?, handler: EventHandler, extraName: String?) : AbsPresenter<GenericItem<ItemValue>, WishListModel, WishListView>(mClassName, vClassName, view, handler, extraName), WishListContract.Present {

    override fun refresh() {
        val itemComponent = item.component

        (itemComponent as? DMLiveWishComponent)?.reload()

    }


    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        val itemComponent = item.component
        val innerAdapter = itemComponent.getInnerAdapter()
        // Without an inner adapter the view is given nothing to display.
        if (innerAdapter == null) {
            return
        }
        val data = itemComponent.property.data
        view.setAdapter(innerAdapter, data, itemComponent)
    }

}
