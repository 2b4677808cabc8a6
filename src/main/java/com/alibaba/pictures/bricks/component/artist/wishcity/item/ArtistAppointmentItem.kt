/*
 * Keeps an item whose value is an ArtistFutureBean in step with want-to-see changes that arrive on
 * the default EventBus as tour_city_want_change events. onAdd subscribes the item and ties
 * unsubscribing to the hosting fragment's ON_DESTROY, and onRemove unsubscribes directly.
 * onReputation writes the new status into the matching city entries and asks the adapter to redraw
 * this row. Each of the three methods first offers its call to surgeonFlag through InstrumentAPI
 * and skips its own body when that is accepted.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity.item

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.pictures.bricks.bean.ArtistFutureBean
import com.alibaba.pictures.bricks.bean.ArtistTourCityBean
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.pom.BasicItemValue
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.item.GenericItem
import com.youku.kubus.Event
import com.youku.kubus.EventBus
import com.youku.kubus.Subscribe

class ArtistAppointmentItem(context: IContext) : GenericItem<BasicItemValue>(context) {

    override fun onAdd() {
        // When InstrumentAPI.support accepts surgeonFlag for key "1", the call goes to its
        // dispatch with this as the argument, and neither super.onAdd nor the subscription runs.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this))
            return
        }
        super.onAdd()
        try {
            // The isRegistered check keeps a repeated onAdd from subscribing the same item twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            // The observer is attached later on the UI thread, and only when the page context has
            // a fragment; otherwise only onRemove unsubscribes.
            pageContext.runOnUIThread {
                val viewOwner = pageContext.fragment ?: return@runOnUIThread
                // drop the bus subscription together with the hosting fragment
                viewOwner.lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        if (EventBus.getDefault().isRegistered(this@ArtistAppointmentItem)) {
                            EventBus.getDefault().unregister(this@ArtistAppointmentItem)
                        }
                    }
                })

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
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
        // Events whose data is not an ArtistTourCityBean are ignored, and so are items whose value
        // is not an ArtistFutureBean; events for another artist are also dropped, by comparing
        // artistIpId with targetId.
        val articleBean = event.data as? ArtistTourCityBean ?: return

        val item = property.getValue()

        val bean = item as? ArtistFutureBean ?: return

        if (bean.artistIpId != articleBean.targetId) {
            return
        }

        // Both lists are searched by cityId alone. With artistTourCities holding cityIds 10 and 20
        // and an event for 20, entry 1 takes the new wantSeeStatus and refreshIndex becomes 1. A
        // miss leaves the indexes alone but still marks the item dirty once the list exists.
        var position = -1
        bean.artistTourCities?.let {
            val posLocal = it.indexOfFirst { ArtPerformance -> ArtPerformance.cityId == articleBean.cityId }
            position = posLocal
            if (position >= 0) {
                it[position].wantSeeStatus = articleBean.wantSeeStatus
                bean.refreshIndex = position
            }
            this.setDirty(true)
        }

        bean.artisteWish?.let { wish ->
            wish.cityStationList?.let {
                val posLocal = it.indexOfFirst { ArtPerformance -> ArtPerformance.cityId == articleBean.cityId }
                position = posLocal
                if (position >= 0) {
                    it[position].wantSeeStatus = articleBean.wantSeeStatus
                    bean.refreshWishIndex = position
                }
                this.setDirty(true)
            }
        }
        // This item's row is redrawn only when the item is dirty, and only if the component has an
        // adapter.
        if (this.isDirty()) {
            component.getAdapter()?.notifyItemChanged(index)
        }
    }

    internal companion object {

        private var surgeonFlag: ISurgeon?=null
    }
}
