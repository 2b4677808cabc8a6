/*
 * Binds one item to the second banner version. view.init() runs first, so the root's padding, size
 * and rounded clip are set before the cover loads. A null cover loads nothing, and hasBannerTag
 * shows or hides the ad tag.
 */
package com.alibaba.pictures.bricks.component.banner.v2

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
        view.init()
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
