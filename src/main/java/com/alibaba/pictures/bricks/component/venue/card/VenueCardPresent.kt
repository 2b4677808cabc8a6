/*
 * Presenter for a venue card that keeps the card's follow state in sync with follow-click
 * messages. On init it binds the model's venue data to the view, together with a tracking spmc
 * value. In onMessage it reads a FollowDataBean from the message's Event and compares its id with
 * the model's venueId. When the follow status has changed, it updates the model, the view and
 * KeyValueCache together. Every message is still passed on to the parent presenter afterwards.
 */
package com.alibaba.pictures.bricks.component.venue.card

import android.view.View
import com.alibaba.pictures.bricks.component.rank.bean.FollowDataBean
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import com.youku.kubus.Event
import unnamed.KeyValueCache

class VenueCardPresent(
    pageName: String?,
    pageSpm: String?,
    view: View?,
    handler: EventHandler?,
    pageType: String?
) :
    AbsPresenter<GenericItem<ItemValue>, VenueCardModel, VenueCardView>(
        pageName,
        pageSpm,
        view,
        handler,
        pageType
    ),
    VenueCardContract.Present {

    override fun onMessage(type: String, params: Map<String, Any>?): Boolean {
        // The message is handled here only when params holds an Event under "venue_focus"; any
        // other message goes straight to the parent.
        if (type == "cinemavenue_venue_item_focus_click" &&
            params?.get("venue_focus") != null && params.get("venue_focus") is Event
        ) {
            val event = params.get("venue_focus") as Event
            val followDataBean = event.data as FollowDataBean
            val venueId = model.venueData?.venueId
            if (venueId != null && venueId == followDataBean.id) {
                // An unchanged status is skipped, so a repeated message does not redraw the view
                // or rewrite the cache.
                if (model.venueData?.focus != followDataBean.status) {
                    model.venueData?.focus = followDataBean.status
                    val resultFollowStatus =
                        followDataBean.status == 1
                    view.updateUi(resultFollowStatus)
                    KeyValueCache.getInstance().put(followDataBean.id, followDataBean.status)
                }
            }
        }

        return super.onMessage(type, params)
    }

    override fun init(item: GenericItem<ItemValue>?) {
        super.init(item)
        val value = actions?.get("card")
        var spmc = value?.trackInfo?.spmc
        // The fallback normalises the page's currentSpmC, so "Venue_List" becomes "venuelist"; if
        // the bundle is absent, "venuedefault" is used.
        if (spmc == null) {
            spmc = item?.pageContext?.bundle?.getString("currentSpmC", "")
                ?.lowercase()
                ?.replace("_", "") ?: "venuedefault"
        }

        view.bindData(model.venueData, spmc)
    }
}
