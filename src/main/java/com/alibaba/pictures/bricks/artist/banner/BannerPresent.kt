/*
 * Renders a banner item. After the base init binds the item, a non-null model value is handed to
 * the view's renderImage. A null value renders nothing.
 */
package com.alibaba.pictures.bricks.artist.banner

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class BannerPresent(
    mClassName: String,
    vClassName: String,
    view: View?,
    eventHandler: EventHandler,
    extra: String?
) : AbsPresenter<GenericItem<ItemValue>, BannerModel, BannerView>(mClassName, vClassName, view, eventHandler, extra), BannerContract.Presenter {

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        model.getValue()?.apply { view.renderImage(this) }
    }
}
