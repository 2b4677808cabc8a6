/*
 * Computes card widths for a two-column feed and posts feedback actions to the item's page event
 * bus as a home_recommend_feed_back event.
 */
package unnamed

import android.content.Context
import android.view.View

import com.velnotor.oneservice.nav.Action
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.kubus.Event

object FeedBackHelper {
    /** This object, for callers that read FeedBackHelper.instance. */
    @JvmField
    val instance: FeedBackHelper = this


    /**
     * Half of the screen width after 33dp of gutters: a 1080px screen at 3x density gives (1080 -
     * 99) / 2 = 490px.
     */
    fun getCardWidth(): Int {
        return (DensityUtils.getScreenWidth() - DensityUtils.dp2px(33f)) / 2
    }

    fun getColumnWidth(context: Context): Int {
        // Unlike getCardWidth, this divides by the count that adjustSpanCount returns for an input
        // of 2.
        val columnCount = ResponsiveLayoutHelper.adjustSpanCount(context, 2)
        return (ScreenUtil2.getScreenWidth(context) - DensityUtils.dp2px(33f)) / columnCount
    }

    fun postFeedback(
        view: View,
        item: IItem<ItemValue>,
        itemValue: FeedDataModel,
        feedback: Action?,
        confirmAction: Action?,
        noInterestAction: Action?,
    ) {
        val event = Event("home_recommend_feed_back")
        val bundle: MutableMap<String, Any> = mutableMapOf()
        bundle["view"] = view
        bundle["itemValue"] = itemValue
        bundle["item"] = item
        // A null action adds no key, so handlers find the key missing rather than mapped to null.
        feedback?.let {
            bundle["feedback"] = it
        }
        confirmAction?.let {
            bundle["confirmAction"] = it
        }
        noInterestAction?.let {
            bundle["noInterestAction"] = it
        }
        event.data = bundle
        val bus = item.pageContext.eventBus
        // Nothing is posted when the page context has no event bus.
        bus?.post(event)
    }
}
