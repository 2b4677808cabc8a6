/*
 * Sizes the Gaiax publicity cards so that two fit across the screen. The width is the screen width
 * minus a 12dp margin on each side and one GAIAX_TWO_GAP, divided by two.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.publicity

import android.view.View
import com.velnotor.gaiax.container.render.GenericGaiaxPresenter
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import unnamed.DensityUtil4

/**
 * Gaiax组件
 */
class PublicityGaiaxPresenter(mClassName: String, vClassName: String, view: View?, eventHandler: EventHandler, extraName: String?) :
    GenericGaiaxPresenter(mClassName, vClassName, view, eventHandler, extraName) {

    companion object {
        val GAIAX_TWO_GAP = DensityUtil4.dp2px(12f)
        /**
         * Example: on a 1080px screen at 3px per dp, (1080 - 72 - 36) / 2 = 486px. The value is
         * evaluated once and does not follow later changes to the screen width.
         */
        val GAIAX_TWO_WIDTH = (DensityUtil4.getScreenWidth() - DensityUtil4.dp2px(12f) * 2 - GAIAX_TWO_GAP) / 2
    }

    override fun measureWidth(item: IItem<ItemValue>): Int {
        return GAIAX_TWO_WIDTH
    }

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
    }

}
