/*
 * Binds a coupon item to its view: init either hands the call to an installed surgeon hook or runs
 * the parent init, binds the model value, sets the divider by position and applies the card
 * background.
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

class ScriptCouponPresent(
    mClassName: String,
    vClassName: String,
    rootView: View?,
    eventHandler: EventHandler,
    tag: String?,
) : AbsPresenter<GenericItem<ItemValue>, ScriptCouponModel, ScriptCouponView>(
    mClassName,
    vClassName,
    rootView,
    eventHandler,
    tag
), ScriptCouponContract.Present {

    override fun init(item: GenericItem<ItemValue>) {
        // Hot-patch hook: a patched implementation takes over when installed
        val surgeon = `$surgeonFlag`
        // A passing check returns early, skipping all binding below.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", *arrayOf<Any?>(this, item))
            return
        }
        super.init(item)
        view.bindData(model.getValue())
        // Setting both branches resets the divider on every init, whatever its prior state.
        if (isLastChild()) {
            view.divline.visibility = View.GONE
        } else {
            view.divline.visibility = View.VISIBLE
        }
        CardBackgroundHelper.apply(this, view.renderView)
    }

    /**
     * Held in the companion object, so every presenter instance reads one shared hook.
     */
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

}
