/*
 * After the base init, sets the loop banner's corner radius to 12 dp when isPioneerOpen() is true
 * and to 9 dp otherwise.
 */
package com.alibaba.pictures.bricks.component.general

import android.view.View
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.velnotor.onearch.adapter.component.banner.loop.LoopBannerPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.util.DisplayUtils

class PioneerLoopBannerPresenter(
    mClassName: String,
    vClassName: String,
    view: View?,
    eventHandler: EventHandler,
    extra: String?
) : LoopBannerPresenter(mClassName, vClassName, view, eventHandler, extra) {

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        if (isPioneerOpen()) {
            // The radius is converted from dp to pixels before it is passed in, and it is set on
            // every init, so a reused banner always matches the current branch.
            view.banner.setRoundCorners(DisplayUtils.dp2px(12))
        } else {
            view.banner.setRoundCorners(DisplayUtils.dp2px(9))
        }
    }
}
