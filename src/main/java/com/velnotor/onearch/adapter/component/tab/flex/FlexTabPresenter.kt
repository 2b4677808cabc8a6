/*
 * Renders a flexible tab by handing child component titles, buttons and nodes to its view, unless
 * a runtime hook takes the call first. When InstrumentAPI reports support for the hook and state
 * value, the arguments go to the hook's dispatch and the view is left untouched; otherwise
 * FlexTabView receives them with the current item.
 */
package com.velnotor.onearch.adapter.component.tab.flex

import android.view.View

import com.alibaba.fastjson.JSONArray
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.component.tab.base.BaseTabPresenter
import com.velnotor.onearch.adapter.widget.RichTitle
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.event.EventHandler

open class FlexTabPresenter(className: String, vClassName: String, view: View?, eventHandler: EventHandler, expandKey: String?) : BaseTabPresenter<com.youku.arch.v3.core.item.GenericItem<com.youku.arch.v3.core.ItemValue>, FlexTabModel, com.velnotor.onearch.adapter.component.tab.flex.FlexTabView>(className, vClassName, view, eventHandler, expandKey), com.velnotor.onearch.adapter.component.tab.flex.FlexTabContract.Presenter {

    /**
     * The three lists are forwarded unchanged, and the view call casts getView(), so it needs a
     * FlexTabView there.
     */
    override fun renderTabInView(childComponentTitles: List<RichTitle>, childComponentBtns: List<JSONArray>, childComponentNodes: List<Node>) {
        val iSurgeon: ISurgeon? = `$surgeonFlag`
        val state = "1"
        if (!InstrumentAPI.support(iSurgeon, state)) {
            (getView() as FlexTabView).setChildComponentData(getItem(), childComponentTitles, childComponentBtns, childComponentNodes)
        } else {
            // The presenter itself is passed first, so the hook gets the receiver along with the
            // lists.
            iSurgeon!!.`surgeon$dispatch`(state, arrayOf<Any?>(this, childComponentTitles, childComponentBtns, childComponentNodes))
        }
    }

    companion object {
        // Hot-patch hook, set by name at runtime
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
