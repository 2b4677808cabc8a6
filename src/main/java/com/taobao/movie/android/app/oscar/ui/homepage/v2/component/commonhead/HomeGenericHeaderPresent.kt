/*
 * Home header presenter that runs the generic header setup and then shows an optional subtitle
 * taken from the item's data. The subtitle reaches the screen only when the bound view is a
 * HomeGenericHeaderView, through its renderHomeSubTitle method.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.commonhead

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.component.header.GenericHeaderPresent
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

/**
 * @description
 * 首页通用Header Presenter层，处理Model层的业务逻辑。
 */
class HomeGenericHeaderPresent constructor(mClassName: String,
                                           vClassName: String,
                                           view: View?,
                                           eventHandler: EventHandler,
                                           extra: String?) : GenericHeaderPresent(mClassName, vClassName, view, eventHandler, extra) {

    companion object {
        @JvmStatic
        private var surgeonFlag: ISurgeon? = null
    }

    override fun init(item: GenericItem<ItemValue>) {
        // When the hook is supported, it takes this presenter and the item, and neither the base
        // setup nor the subtitle step runs.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, item))
            return
        }

        // The base header is set up first, and the subtitle is applied on top of it.
        super.init(item)
        val data = item.property.data
        // If the item has no data or no "subTitle" string, nothing more is done. Any other view
        // type also skips the subtitle silently.
        data?.let {
            val subTitle = it.getString("subTitle")
            subTitle?.let {
                (view as? HomeGenericHeaderView)?.renderHomeSubTitle(subTitle)
            }
        }
    }
}
