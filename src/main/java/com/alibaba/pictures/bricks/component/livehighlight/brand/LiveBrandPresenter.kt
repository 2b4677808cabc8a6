/*
 * Presenter for a brand card: it runs the base init on the item first, then passes model.value to
 * the view's bindView, so the card is filled once for each init call.
 */
package com.alibaba.pictures.bricks.component.livehighlight.brand

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class LiveBrandPresenter(
    mClassName: String,
    vClassName: String,
    view: View?,
    eventHandler: EventHandler,
    identify: String?
) : AbsPresenter<GenericItem<ItemValue>, LiveBrandModel, LiveBrandView>(
    mClassName,
    vClassName,
    view,
    eventHandler,
    identify
) {

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        this.view.bindView(model.value)
    }

}
