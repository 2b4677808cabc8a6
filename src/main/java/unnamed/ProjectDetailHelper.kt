package unnamed

import android.app.Activity
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.ToolP

/**
 * The project detail page's helpers under the names the detail code calls; the work is done by
 * [ToolP].
 */
object ProjectDetailHelper {

    @JvmField
    val instance: ProjectDetailHelper = this

    @JvmStatic
    fun logDebug(msg: String?) = ToolP.logDebug(msg)

    fun getContentWidth(activity: Activity?): Int = ToolP.getContentWidth(activity)

    fun getScaledWidth(activity: Activity?): Int = ToolP.getScaledWidth(activity)

    fun isImageUrl(url: String?): Boolean = ToolP.isImageUrl(url)

    /** The url of the project's first picture, null when it has none. */
    fun getFirstPicUrl(detail: ProjectDetailNewBean?): String? = ToolP.getFirstItemPicUrl(detail)

    fun getTourIdByItemId(itemId: String, detail: ProjectDetailNewBean?): String? = ToolP.getTourIdByItemId(itemId, detail)

    /** Whether recommendations may be shown on the detail page. */
    val isRecommendAvailable: Boolean
        get() = ToolP.isRecommendAvailable()

    @JvmName("recommendAvailable")
    fun isRecommendAvailable(): Boolean = ToolP.isRecommendAvailable()
}
