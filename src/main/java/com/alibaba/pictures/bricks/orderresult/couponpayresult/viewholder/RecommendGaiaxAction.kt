/*
 * Handles taps on a GaiaX recommended-project card: when the event data's "eventName" is "item",
 * it builds a type-1 action from the card's "schema" value and navigates with it through
 * NavProviderProxy. Binding and tracking do nothing here, and trackClick is an empty hook that
 * subclasses can override.
 */
package com.alibaba.pictures.bricks.orderresult.couponpayresult.viewholder

import android.content.Context
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.gaiaxholder.NativeGaiaXAction
import com.velnotor.oneservice.nav.NavProviderProxy
import com.youku.gaiax.api.data.EventParams
import com.youku.gaiax.api.data.TrackParams
import unnamed.ActionFactory

open class RecommendGaiaxAction(context: Context) : NativeGaiaXAction(
    context,
    "damai",
    "damai_recommend_project_card",
    null
) {

    override fun onEvent(eventParams: EventParams, data: JSONObject, position: Int) {
        if (eventParams.data?.get("eventName") == "item") {
            val action = ActionFactory.create(1)
            action.actionUrl = data.get("schema").toString()
            // The click is tracked before navigating, so an override records it while this screen
            // is still current.
            trackClick(data, position)
            NavProviderProxy.getProxy().toUri(context, action)
        }
    }

    override fun onBindView(itemView: View, data: JSONObject, position: Int) {
    }

    override fun onTrack(trackParams: TrackParams, data: JSONObject, position: Int) {
    }

    /**
     * Receives the same card data and position as the tapped item.
     */
    open fun trackClick(data: JSONObject, position: Int) {
    }

    companion object

}
