/*
 * Binds a script item's model value to its view when the presenter is initialized, then hides the
 * divider on the last child and shows it on others, and attaches the card background to the render
 * view.
 */
package com.alibaba.pictures.bricks.component.script

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import unnamed.CardBackgroundHelper

class ScriptPresenter(
    className: String,
    viewClassName: String,
    view: View?,
    eventHandler: EventHandler,
    extra: String?
) : AbsPresenter<GenericItem<ItemValue>, ScriptModel, ScriptView>(
    className, viewClassName, view, eventHandler, extra
), ScriptContract.Present {

    override fun init(item: GenericItem<ItemValue>) {
        val surgeon = `$surgeonFlag`
        // When InstrumentAPI.support accepts the static surgeon, this presenter and the item are
        // dispatched to it and none of the binding below runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", *arrayOf<Any?>(this, item))
            return
        }
        super.init(item)
        view.bindData(model.value)
        // The divider is set in both branches, so its visibility always follows this item's
        // position.
        if (isLastChild()) {
            view.divline.visibility = View.GONE
        } else {
            view.divline.visibility = View.VISIBLE
        }
        CardBackgroundHelper.attach(this, view.renderView)
    }

    companion object {
        @Transient private var `$surgeonFlag`: ISurgeon? = null
    }
}
