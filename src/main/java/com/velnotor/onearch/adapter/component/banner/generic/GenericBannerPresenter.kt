/*
 * Forwards all five constructor arguments unchanged to BaseBannerPresenter and adds nothing, so
 * all behavior comes from that base class.
 */
package com.velnotor.onearch.adapter.component.banner.generic

import com.velnotor.onearch.adapter.component.banner.base.BaseBannerPresenter
import com.youku.arch.v3.event.EventHandler

class GenericBannerPresenter(
    mClassName: String,
    vClassName: String,
    renderView: android.view.View?,
    eventHandler: EventHandler,
    config: String?
) : BaseBannerPresenter(mClassName, vClassName, renderView, eventHandler, config),
    GenericBannerContract.Presenter {

}
