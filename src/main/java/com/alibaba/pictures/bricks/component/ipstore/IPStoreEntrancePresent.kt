/*
 * Presenter for the IP store entrance item: init runs the base AbsPresenter setup, then hands the
 * item and the model's value to the view's bindView. Both the render view getter and init first
 * ask InstrumentAPI whether the companion's surgeon handles their key, and if it does they use its
 * dispatch result and skip the normal body.
 */
package com.alibaba.pictures.bricks.component.ipstore

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class IPStoreEntrancePresent(mClassName: String, vClassName: String, renderView: View?, eventHandler: EventHandler, tag: String?) :
    AbsPresenter<GenericItem<ItemValue>, IPStoreEntranceModel, IPStoreEntranceView>(mClassName, vClassName, renderView, eventHandler, tag), IPStoreEntranceContract.Present {

    val renderView: View? = renderView
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "1")) {
                // Key "1" lets the surgeon supply the view instead of the stored field, and the
                // nullable cast keeps a null result allowed.
                return surgeon!!.`surgeon$dispatch`("1", arrayOf(this)) as View?
            }
            return field
        }

    override fun init(item: GenericItem<ItemValue>) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf(this, item))
            return
        }
        super.init(item)
        // The cast throws ClassCastException if the model's value is not an IPStoreEntranceBean.
        view.bindView(item, model.value as IPStoreEntranceBean)
    }

    companion object {
        /**
         * The companion holds one flag shared by every instance.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
