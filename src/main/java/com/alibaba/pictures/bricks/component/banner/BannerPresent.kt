/*
 * Binds one banner item: after the base init, the model's cover goes to the view for sizing and
 * loading, and hasBannerTag decides whether the ad tag shows.
 */
package com.alibaba.pictures.bricks.component.banner

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class BannerPresent(mClassName: String, vClassName: String, rootView: View?, eventHandler: EventHandler, lifecycle: String?,
) : AbsPresenter<GenericItem<ItemValue>, BannerModel, BannerView>(mClassName, vClassName, rootView, eventHandler, lifecycle)
, BannerContract.Presenter {

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        // A null cover skips renderImage, so the image keeps its layout size and loads nothing.
        model.value.cover?.let {
            view.renderImage(it)
        }
        if (model.value.hasBannerTag) {
            view.showADFlag()
        } else {
            view.hideADFlag()
        }
    }
}
