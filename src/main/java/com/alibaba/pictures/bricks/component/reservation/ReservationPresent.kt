/*
 * Presenter for the reservation card: on init it takes the bound model's value and hands it to the
 * view's renderImage, which does all of the drawing.
 */
package com.alibaba.pictures.bricks.component.reservation

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class ReservationPresent(
    mClassName: String,
    vClassName: String,
    itemView: View?,
    eventHandler: EventHandler,
    binderId: String?
) : AbsPresenter<GenericItem<ItemValue>, ReservationModel, ReservationView>(
    mClassName,
    vClassName,
    itemView,
    eventHandler,
    binderId
), ReservationContract.Presenter {

    override fun init(item: GenericItem<ItemValue>) {
        // The base init runs first so that the model and view are bound to this item before
        // model.value is read.
        super.init(item)
        val bindData = model.value
        view.renderImage(bindData)
    }

}
