/*
 * Presents a divider item by pushing the model's color and height into the view once, when an item
 * is bound.
 */
package com.velnotor.onearch.adapter.component.divider

import android.view.View
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.view.AbsPresenter

class DividerPresent(
    mClassName: String,
    vClassName: String,
    renderView: View?,
    eventHandler: EventHandler,
    config: String?
) : AbsPresenter<GenericItem<ItemValue>, DividerModel, DividerContract.View>(mClassName, vClassName, renderView, eventHandler, config), DividerContract.Presenter {

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        // Color, then height, are passed straight through, nulls included. The view decides what
        // to skip.
        view.renderDividerColor(model.dividerColor)
        view.renderDividerHeight(model.dividerHeight)
    }


}
