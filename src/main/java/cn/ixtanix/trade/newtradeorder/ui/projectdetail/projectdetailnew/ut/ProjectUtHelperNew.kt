package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.ut

import android.view.View
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TopTab
import unnamed.CustomEventFactory
import unnamed.ExposureTrackerFactory
import unnamed.ProductDetailTracker
import unnamed.UtTracker

/**
 * Tracking of the new project detail page ("product_detail"): the anchor tabs, the atmosphere
 * banner over the price and the discounts block.
 */
object ProjectUtHelperNew {
    private const val PAGE = "product_detail"

    /** Exposure of an anchor tab; only the known tab titles are tracked. */
    @JvmStatic
    fun trackTopTab(view: View, bean: TopTab, itemId: String) {
        ProductDetailTracker.trackAnchorTab(view, bean, itemId)
    }

    @JvmStatic
    fun exposeAtmosphere(view: View, projectId: Long, activityId: String?) {
        ExposureTrackerFactory.create(UtTracker.instance, view, PAGE, "center", "atmosphere")
            .args(atmosphereArgs(projectId, activityId)).send()
    }

    @JvmStatic
    fun clickAtmosphere(projectId: Long, activityId: String?) {
        CustomEventFactory.create(UtTracker.instance, PAGE, "center", "atmosphere", atmosphereArgs(projectId, activityId))
            .setRealtime(true).commit()
    }

    @JvmStatic
    fun exposeDiscounts(view: View, projectId: String?) {
        ExposureTrackerFactory.create(UtTracker.instance, view, PAGE, "center", "discount")
            .args(hashMapOf("item_id" to (projectId ?: ""))).send()
    }

    private fun atmosphereArgs(projectId: Long, activityId: String?): HashMap<String, String> =
        hashMapOf("item_id" to projectId.toString(), "activity_id" to (activityId ?: ""))
}
