/*
 * Presenter for an IP store item card. init runs the base setup, then binds the item and its
 * IPStoreItemCardBean to the view along with a flag taken from the first item of the item's
 * component. The binding is wrapped in PerformanceLogUtil start and end marks named FEED_IP_CARD,
 * so the measured span covers only the flag check and bindView. The render view getter and init
 * hand off to the surgeon in the same way as the entrance presenter.
 */
package com.alibaba.pictures.bricks.component.ipstore

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.util.PerformanceLogUtil

class IPStoreItemCardPresent(mClassName: String, vClassName: String, renderView: View?, eventHandler: EventHandler, tag: String?) :
    AbsPresenter<GenericItem<ItemValue>, IPStoreItemCardModel, IPStoreItemCardView>(mClassName, vClassName, renderView, eventHandler, tag), IPStoreItemCardContract.Present {

    val renderView: View? = renderView
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "1")) {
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
        PerformanceLogUtil.markStartPoint("FEED_IP_CARD")
        // true when the component's first item has type 7967
        val isOnly = item.component.items[0].type == 7967
        // The flag depends on the component's first item, not on this item, so every card in the
        // same component gets the same value.
        view.bindView(item, model.value as IPStoreItemCardBean, isOnly)
        PerformanceLogUtil.markEndPoint("FEED_IP_CARD")
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
