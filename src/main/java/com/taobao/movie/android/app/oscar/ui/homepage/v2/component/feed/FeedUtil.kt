/*
 * Computes feed column widths from the screen or window width and posts a feedback event for a
 * feed item on its page event bus. Every member first hands the call to the surgeon dispatcher
 * when InstrumentAPI supports its id, and otherwise runs its own body.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed

import android.content.Context
import android.view.View
import com.velnotor.onearch.adapter.responsive.util.ResponsiveUtil
import com.alibaba.responsive.util.SpanUtil
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.oneservice.nav.Action
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.utils.DisplayUtil
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.kubus.Event

object FeedUtil {
    private val surgeonFlag: ISurgeon? = null

    /**
     * Screen width minus a 33dp total gutter, halved with integer division: on a 1080px screen
     * where 33dp is 99px, (1080 - 99) / 2 = 490.
     */
    val columnWidth: Int
        get() {
            val surgeonTracker = surgeonFlag
            return if (InstrumentAPI.support(surgeonTracker, "1")) {
                surgeonTracker!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as Int
            } else (DisplayUtil.getScreenWidth() - DisplayUtil.dpToPxInt(33f)) / 2
        }

    /**
     * Responsive variant that uses the window width and divides by the span count SpanUtil gives
     * for a default of 2. A 1080px window with a 99px gutter and 3 spans yields (1080 - 99) / 3 =
     * 327.
     */
    fun getColumnWidth(context: Context): Int {
        val surgeonTracker = surgeonFlag
        return if (InstrumentAPI.support(surgeonTracker, "3")) {
            surgeonTracker!!.`surgeon$dispatch`("3", arrayOf(this, context)) as Int
        } else (ResponsiveUtil.getWindowWidth(context) - DisplayUtil.dpToPxInt(33f)) / SpanUtil.spanNumber(context, 2)
    }

    fun postFeedBackEvent(
        view: View,
        item: IItem<ItemValue>,
        itemValue: FeedDataModel,
        scene: Action?,
        scene1: Action?,
        scene2: Action?
    ) {
        val surgeonTracker = surgeonFlag
        if (InstrumentAPI.support(surgeonTracker, "2")) {
            surgeonTracker!!.`surgeon$dispatch`("2", arrayOf(this, view, item, itemValue, scene, scene1, scene2))
            return
        }
        val event: Event = Event("home_recommend_feed_back")
        // The map keeps insertion order. The three action entries go in only when non-null, so
        // listeners see missing keys rather than null values.
        val m: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
        m["view"] = view
        m["itemValue"] = itemValue
        m["item"] = item
        if (scene != null) {
            m["feedback"] = scene
        }
        if (scene1 != null) {
            m["confirmAction"] = scene1
        }
        if (scene2 != null) {
            m["noInterestAction"] = scene2
        }
        event.data = m
        // With no event bus on the page context, the event is dropped without error.
        item.pageContext.eventBus?.post(event)
    }
}
