package unnamed

import android.app.Activity
import android.content.Context
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TopTab
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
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

    // The detail page's rows are TypedItems of both families (the ViewData rows and the unnamed items); ToolP reads only their kind.
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: List<TypedItem<*>>?): MutableList<TypedItem<*>>? = list as MutableList<TypedItem<*>>?

    fun areListsEqual(src: List<TypedItem<*>>?, tar: List<TypedItem<*>>?): Boolean =
        ToolP.isSameViewDataList(rows(src)?.let { ArrayList(it) }, rows(tar)?.let { ArrayList(it) })

    fun insertImgTextLists(expanded: Boolean, container: MutableList<TypedItem<*>>, top: List<TypedItem<*>>, expand: List<TypedItem<*>>) =
        ToolP.insertExpandableImgText(expanded, rows(container)!!, ArrayList(rows(top)!!), ArrayList(rows(expand)!!))

    fun insertAfterDetail(list: List<TypedItem<*>>?, container: MutableList<TypedItem<*>>) =
        ToolP.insertAfterDetailItem(rows(list), rows(container)!!)

    fun updateItemPositions(list: MutableList<TypedItem<*>>?) = ToolP.markShapeEdges(rows(list))

    fun findItemOfType35(list: List<TypedItem<*>>?): TypedItem<*>? = ToolP.findFirstView35(rows(list))

    fun findItemByType(list: List<TypedItem<*>>?, type: Int): TypedItem<*>? = ToolP.findViewByType(rows(list), type)

    fun buildTopTabs(provider: IModelResProvider, list: List<TypedItem<*>>?): List<TopTab>? = ToolP.buildTopTabs(provider, rows(list))

    fun checkPerformLimit(detail: ProjectDetailNewBean?, itemId: Long) = ToolP.refreshPreselectedSku(detail, itemId)

    fun buildPurchaseGuideUrl(context: Context, detail: ProjectDetailNewBean?, itemId: Long) =
        ToolP.appendPurchaseGuideParams(context, detail, itemId)

    fun sendProjectSlice(performId: String?, detail: ProjectDetailNewBean?) = ToolP.submitReservation(performId, detail)
}
