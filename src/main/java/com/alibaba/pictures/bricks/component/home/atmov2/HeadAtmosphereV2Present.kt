/*
 * Hands the item's model value to the view, along with the page's activity, the fragment's
 * recycler view and the event bus, when the item is initialized, and returns false from the base
 * class's auto action, click tracking and exposure tracking hooks.
 */
package com.alibaba.pictures.bricks.component.home.atmov2

import android.view.View

import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class HeadAtmosphereV2Present(
    mClassName: String,
    vClassName: String,
    view: View?,
    eventHandler: EventHandler,
    config: String?
) : AbsPresenter<GenericItem<ItemValue>, HeadAtmosphereV2Model, HeadAtmosphereV2View>(
    mClassName,
    vClassName,
    view,
    eventHandler,
    config
), HeadAtmosphereV2Contract.Present {

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        // Null when the page has no fragment; it is still passed on to bindView.
        val recyclerView =
            item.pageContext.fragment?.recyclerView
        // The view is not bound at all when no activity is available.
        item.pageContext.activity?.let {
            view.bindView(
                it,
                model.getValue(),
                recyclerView,
                item.pageContext.eventBus
            )
        }
    }

    override fun enableAutoAction(): Boolean {
        return false
    }

    override fun enableAutoClickTrack(): Boolean {
        return false
    }

    override fun enableAutoExposeTrack(): Boolean {
        return false
    }
}
