/*
 * On init, passes the model's value, the component's child count and this item's index to the
 * view's bindData. The shown TourismSpotsView does not use the count or the index.
 */
package com.alibaba.pictures.bricks.component.channel.tourism

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class TourismSpotsPresenter(
    mClassName: String,
    vClassName: String,
    view: View?,
    eventHandler: EventHandler,
    nodeName: String?
) :
    AbsPresenter<GenericItem<ItemValue>, TourismSpotsModel, TourismSpotsView>(
        mClassName, vClassName, view, eventHandler, nodeName
    ), TourismSpotsContract.Presenter {
    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        val value = model.value
        view.bindData(value, item.component.childCount, item.index)
    }
}
