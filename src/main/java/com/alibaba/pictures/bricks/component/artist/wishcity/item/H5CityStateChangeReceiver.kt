package com.alibaba.pictures.bricks.component.artist.wishcity.item

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alibaba.pictures.bricks.bean.ArtistTourCityBean
import com.youku.kubus.Event

/**
 * Takes the H5 page's tour-city want change ("NEBULANOTIFY_kMVPDMArtistTourStatusChangeForSearch")
 * to its artist item, as the same "tour_city_want_change" change the item gets from native
 * requests: the city (cityId), the new want state (wantSeeStatus) and the artist IP (targetId).
 * A broadcast without a city or a state changes nothing.
 */
class H5CityStateChangeReceiver(private val item: ArtistItem) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val extras = intent?.extras ?: return
        val cityId = extras.getString("cityId")
        val wantSeeStatus = extras.getString("wantSeeStatus")
        if (cityId.isNullOrEmpty() || wantSeeStatus.isNullOrEmpty()) {
            return
        }
        val event = Event("tour_city_want_change")
        event.message = intent.action
        event.data = ArtistTourCityBean().apply {
            this.cityId = cityId
            this.wantSeeStatus = wantSeeStatus
            this.targetId = extras.getString("targetId")
        }
        item.onReputation(event)
    }
}
