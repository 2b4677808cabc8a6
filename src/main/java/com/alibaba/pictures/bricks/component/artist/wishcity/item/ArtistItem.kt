/*
 * Keeps an item whose value is a BaccountInfo in step with city want-to-see changes from two
 * sources. The first is tour_city_want_change events on the default EventBus, handled by
 * onReputation; the second is local broadcasts for KEY_ACTION_UPDATE_CITY_STATUS_CHANGE, handled
 * by onH5CityStateChangeReceiver. onAdd registers both listeners before calling super.onAdd and
 * ties their removal to the hosting fragment's ON_DESTROY, and onRemove removes them directly.
 * Each lifecycle and event method first offers its call to surgeonFlag through InstrumentAPI and
 * returns early when that is accepted.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity.item

import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.pictures.bricks.bean.ArtistTourCityBean
import com.alibaba.pictures.bricks.component.artist.ArtistPresent
import com.alibaba.pictures.bricks.component.artist.BaccountInfo
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.pom.BasicItemValue
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.item.GenericItem
import com.youku.kubus.Event
import com.youku.kubus.EventBus
import com.youku.kubus.Subscribe

class ArtistItem(context: IContext) : GenericItem<BasicItemValue>(context) {

    override fun onAdd() {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this))
            return
        }
        try {
            // Without an activity no receiver is registered. Unregistering the same instance
            // before registering it leaves a single registration even after repeated onAdd calls.
            if (pageContext.activity != null) {
                val filter = IntentFilter(KEY_ACTION_UPDATE_CITY_STATUS_CHANGE)
                LocalBroadcastManager.getInstance(pageContext.activity!!.applicationContext).unregisterReceiver(onH5CityStateChangeReceiver)
                LocalBroadcastManager.getInstance(pageContext.activity!!.applicationContext).registerReceiver(onH5CityStateChangeReceiver, filter)
            }
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            // The observer is attached on the UI thread, and only when a fragment is present. It
            // repeats the removals done by onRemove, and the EventBus removal is guarded by
            // isRegistered.
            pageContext.runOnUIThread {
                val viewOwner = pageContext.fragment ?: return@runOnUIThread
                // drop the broadcast receiver and the bus subscription together with the hosting fragment
                viewOwner.lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        if (pageContext.activity != null) {
                            LocalBroadcastManager.getInstance(pageContext.activity!!.applicationContext).unregisterReceiver(onH5CityStateChangeReceiver)
                        }
                        if (EventBus.getDefault().isRegistered(this@ArtistItem)) {
                            EventBus.getDefault().unregister(this@ArtistItem)
                        }
                    }
                })

            }
        } catch (e: Exception) {
            // Any exception during registration is printed and swallowed, so super.onAdd still
            // runs afterwards.
            e.printStackTrace()
        }

        super.onAdd()
    }

    override fun onRemove() {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any>(this))
            return
        }
        super.onRemove()
        if (pageContext.activity != null) {
            LocalBroadcastManager.getInstance(pageContext.activity!!.applicationContext).unregisterReceiver(onH5CityStateChangeReceiver)
        }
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
        // Only ArtistTourCityBean events for the same artist reach the list update, matched by
        // comparing artistIpId with targetId.
        val articleBean = event.data as? ArtistTourCityBean ?: return

        val item = property.getValue()

        val bean = item as? BaccountInfo ?: return

        if (bean.artistIpId != articleBean.targetId) {
            return
        }

        // Cities are matched by cityId alone. With artistTourCities holding cityIds 10 and 20 and
        // an event for 20, entry 1 takes the new wantSeeStatus. refreshIndex is set only when the
        // message equals ArtistPresent.ARTIST_PRESENT, while the dirty flag and the row refresh
        // follow any hit; a miss changes nothing.
        var position = -1
        bean.artistTourCities?.let {
            val posLocal = it.indexOfFirst { ArtPerformance -> ArtPerformance.cityId == articleBean.cityId }
            position = posLocal
            if (position >= 0) {
                it[position].wantSeeStatus = articleBean.wantSeeStatus
                if (event.message == ArtistPresent.ARTIST_PRESENT) {
                    bean.refreshIndex = position
                }
                this.setDirty(true)
                component.getAdapter()?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Built during construction with this item, so it exists before onAdd registers it, and that
     * same instance is the one unregistered later.
     */
    internal val onH5CityStateChangeReceiver: BroadcastReceiver = H5CityStateChangeReceiver(this)

    companion object {

        private var surgeonFlag: ISurgeon?=null

        private const val NOTIFY_PREFIX = "NEBULANOTIFY_"

        // The action is the prefix joined to a fixed suffix, and the IntentFilter in onAdd listens
        // for exactly this action.
        private const val KEY_ACTION_UPDATE_CITY_STATUS_CHANGE = NOTIFY_PREFIX + "kMVPDMArtistTourStatusChangeForSearch"
    }
}
