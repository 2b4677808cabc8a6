/*
 * Passes the model's value and an order id taken from the page bundle to the view, after the base
 * presenter has initialised.
 */
package com.alibaba.pictures.bricks.component.order.ticketarea

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class TicketAreaPresent(mClassName: String, vClassName: String, view: View?, eventHandler: EventHandler, parentPath: String?) : AbsPresenter<GenericItem<ItemValue>, TicketAreaModel, TicketAreaView>(mClassName, vClassName, view, eventHandler, parentPath), TicketAreaContract.Presenter {

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        // Stays null when the page has no bundle; if there is a bundle but no orderId key, it
        // becomes empty.
        var orderId: String? = null
        item.pageContext.getBundle()?.run {
            orderId = getString("orderId", "")
        }
        getView().bindData(getModel().getValue(), orderId)
    }

}
