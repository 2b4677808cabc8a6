/*
 * Every method builds an args map starting from itemArgs. Views on screen go through expose to the
 * exposure tracker; the notification click and the dialog dismissal go through UtTracker's custom
 * builder instead. expose sends nothing for a null view, so callers can pass a view that may be
 * absent without checking it.
 */
package cn.ixtanix.trade.newtradeorder.ut

import android.view.View
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.PromotionItemBean
import unnamed.ExposureTrackerFactory
import unnamed.UtTracker

/**
 * Exposure and click tracking of the project detail page (page "product_detail"). Every event
 * carries the project id as item_id.
 */
object ProjectPageUTHelper {

    private const val PAGE = "product_detail"

    /**
     * The object itself, exposed as a static field so Java can call
     * ProjectPageUTHelper.instance.trackVenue(...).
     */
    @JvmField
    val instance: ProjectPageUTHelper = this

    private fun expose(view: View?, block: String, name: String, args: Map<String, String?>) {
        if (view == null) return
        ExposureTrackerFactory.create(UtTracker.instance, view, PAGE, block, name).args(args).send()
    }

    /**
     * A null id is stored as a null value, not dropped. The map is mutable so callers can add keys
     * such as count or titlelabel.
     */
    private fun itemArgs(projectId: String?): HashMap<String, String?> = hashMapOf("item_id" to projectId)

    /**
     * Sends the same event as exposePoster; this one is not static for Java.
     */
    fun trackPosterView(view: View?, projectId: String?) = expose(view, "top", "poster", itemArgs(projectId))

    @JvmStatic
    fun exposePoster(view: View?, projectId: String?) = expose(view, "top", "poster", itemArgs(projectId))

    fun trackPromotionTags(view: View?, projectId: String?, tags: List<PromotionItemBean>?) {
        val args = itemArgs(projectId)
        // count is the number of tags: three tags give "3", and a null list gives "0".
        args["count"] = (tags?.size ?: 0).toString()
        expose(view, "top", "promotion", args)
    }

    fun trackServiceEtc(view: View?, projectId: String?) = expose(view, "venue", "service", itemArgs(projectId))

    /**
     * The Long id is turned into a string so item_id has the same form as in the other events.
     */
    fun trackVenueMap(view: View?, projectId: Long) = expose(view, "venue", "map", itemArgs(projectId.toString()))

    fun trackVenueName(view: View?, projectId: String?) = expose(view, "venue", "name", itemArgs(projectId))

    fun trackSeatImage(view: View?, projectId: String?) = expose(view, "venue", "seatimage", itemArgs(projectId))

    fun trackVenue(view: View?, projectId: String?, showCountText: String?) {
        val args = itemArgs(projectId)
        args["titlelabel"] = showCountText
        expose(view, "venue", "venue", args)
    }

    @JvmStatic
    fun exposeWantSeeTips(view: View?, projectId: String?, buyButtonText: String?) {
        val args = itemArgs(projectId)
        args["titlelabel"] = buyButtonText
        expose(view, "bottom", "wantsee_tips", args)
    }

    @JvmStatic
    fun clickOpenNotification(projectId: Long) {
        // The click is a custom event under the "wantsee" block, not an exposure, so it needs no
        // view.
        UtTracker.instance.customBuilder().setPage(PAGE).setSpm("wantsee", "open_notification")
            .setArgs(itemArgs(projectId.toString())).commit()
    }

    @JvmStatic
    fun reportPermissionDialogDismiss(projectId: String?, showTime: Long) {
        val args = itemArgs(projectId)
        // duration is the milliseconds since showTime, which must come from
        // System.currentTimeMillis: a dialog shown at 10000 and dismissed at 13500 gives "3500".
        args["duration"] = (System.currentTimeMillis() - showTime).toString()
        UtTracker.instance.customBuilder().setPage(PAGE).setSpm("wantsee", "notification_dialog")
            .setArgs(args).commit()
    }
}
