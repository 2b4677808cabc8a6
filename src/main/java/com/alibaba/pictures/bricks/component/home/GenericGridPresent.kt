/*
 * Grid presenter that adds only an instrumentation check to GenericGridPresenter. init is handed
 * to the companion surgeonFlag handler under key "1" when InstrumentAPI supports it, and otherwise
 * goes straight to super.init.
 */
package com.alibaba.pictures.bricks.component.home

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.component.grid.GenericGridPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class GenericGridPresent : GenericGridPresenter {
    /**
     * All five arguments pass unchanged to GenericGridPresenter.
     */
    constructor(
        mClassName: String,
        vClassName: String,
        view: View?,
        eventHandler: EventHandler,
        refreshEvent: String?
    ) : super(mClassName, vClassName, view, eventHandler, refreshEvent)

    override fun init(item: GenericItem<ItemValue>) {
        if (
            InstrumentAPI.support(
                surgeonFlag,
                "1"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "1",
                this,
                item
            )
            return
        }
        super.init(item)

    }
    
    companion object{
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
