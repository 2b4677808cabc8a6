/*
 * Keeps a DramaIpBean item's city list in step with tour_city_want_change events from the default
 * EventBus. onAdd subscribes the item before super.onAdd and ties unsubscribing to the hosting
 * fragment's ON_DESTROY, and onRemove unsubscribes directly. onReputation updates the matching
 * city and redraws the row. Events are accepted when their message names this IP's id, not by an
 * artist id.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity.item

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.pictures.bricks.bean.ArtistTourCityBean
import com.alibaba.pictures.bricks.bean.DramaIpBean
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.pom.BasicItemValue
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.item.GenericItem
import com.youku.kubus.Event
import com.youku.kubus.EventBus
import com.youku.kubus.Subscribe

/**
 * 戏剧IP
 */
class DMIPItem(context: IContext) : GenericItem<BasicItemValue>(context) {

    override fun onAdd() {
        // When InstrumentAPI.support accepts surgeonFlag for key "1", the call goes to its
        // dispatch and the subscription and super.onAdd are skipped.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this))
            return
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The observer is attached on the UI thread, and only when the page context has a
        // fragment.
        pageContext.runOnUIThread {
            val viewOwner = pageContext.fragment ?: return@runOnUIThread
            // drop the bus subscription together with the hosting fragment
            viewOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    if (EventBus.getDefault().isRegistered(this@DMIPItem)) {
                        EventBus.getDefault().unregister(this@DMIPItem)
                    }
                }
            })
        }
        super.onAdd()
    }

    override fun onRemove() {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any>(this))
            return
        }
        super.onRemove()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(eventType = ["tour_city_want_change"])
    fun onReputation(event: Event) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any>(this, event))
            return
        }
        val articleBean = event.data as? ArtistTourCityBean ?: return

        val item = property.getValue()

        val bean = item as? DramaIpBean ?: return

        // The message must name this bean's id with one of two prefixes. For id 42 that means
        // "from_ip_present_42" or "from_ip_detail_42"; any other message, null included, returns
        // here.
        if ("from_ip_present_" + bean.id != event.message
                && "from_ip_detail_" + bean.id != event.message) {
            return
        }

        // A city matches only when cityId, type and targetId all equal the event's, and the first
        // match takes the new wantSeeStatus. refreshIndex moves only for the present prefix, so a
        // detail message updates the status and redraws the row without touching it.
        var position = -1
        bean.cityStationList?.let {
            val posLocal = it.indexOfFirst { ArtPerformance ->
                ArtPerformance.cityId == articleBean.cityId && ArtPerformance.type == articleBean.type && ArtPerformance.targetId == articleBean.targetId
            }
            position = posLocal
            if (position >= 0) {
                it[position].wantSeeStatus = articleBean.wantSeeStatus
                if ("from_ip_present_" + bean.id == event.message) {
                    bean.refreshIndex = position
                }
                this.setDirty(true)
                // setDirty and the redraw run only on a hit, and the adapter call is skipped when
                // the component has no adapter.
                component.getAdapter()?.notifyItemChanged(index)
            }
        }
    }

    internal companion object {

        private var surgeonFlag: ISurgeon?=null
    }
}
