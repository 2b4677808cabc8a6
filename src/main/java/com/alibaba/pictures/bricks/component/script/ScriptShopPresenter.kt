/*
 * Initializes a shop entry in the script component: after the base setup, the model's ShopInfoBean
 * goes to the view together with this presenter.
 */
package com.alibaba.pictures.bricks.component.script

import android.view.View
import com.alibaba.pictures.bricks.bean.ShopInfoBean
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import unnamed.CardBackgroundHelper

class ScriptShopPresenter(
    className: String,
    viewClassName: String,
    view: View?,
    eventHandler: EventHandler,
    extra: String?
) : AbsPresenter<GenericItem<ItemValue>, ScriptShopModel, ScriptShopView>(
    className, viewClassName, view, eventHandler, extra
), ScriptShopContract.Present {

    override fun init(item: GenericItem<ItemValue>) {
        val surgeon = `$surgeonFlag`
        // A surgeon that InstrumentAPI.support accepts takes over the call with this presenter and
        // item, and the normal setup is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", *arrayOf<Any?>(this, item))
            return
        }
        super.init(item)
        val data: ShopInfoBean = model.getValue()
        // Unlike ScriptPresenter, the view receives a fixed 0 and this presenter as well as the
        // bean.
        view.bindData(data, 0, this)
        // The last child hides its divider and every other item shows it, which separates the
        // entries.
        if (isLastChild()) {
            view.divline.visibility = View.GONE
        } else {
            view.divline.visibility = View.VISIBLE
        }
        // The card background is attached last, after the data and the divider are set.
        CardBackgroundHelper.attach(this, view.renderView)
    }

    companion object {
        @Transient private var `$surgeonFlag`: ISurgeon? = null
    }
}
