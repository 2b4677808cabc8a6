/*
 * Stateless helpers for the project detail screen, grouped in one singleton object. They compute
 * display widths, check a cached preselected ticket against per-session purchase limits, and edit
 * view-item lists by inserting blocks after the first item of kind 17. They also build the top tab
 * bar and its scroll ranges from item kinds, and fill reservation and purchase-guide data from a
 * ProjectDetailNewBean. Several helpers read or write the per-item SKU cache through
 * SkuCacheUtils, so refreshPreselectedSku and appendPurchaseGuideParams both see whatever the
 * other last saved.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger

import android.app.Activity
import android.content.Context
import android.net.Uri

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.utils.SkuCacheUtils
import cn.ixtanix.trade.base.AudienceUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExpandBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TopTab
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import unnamed.TypedItem
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart.ViewDataImgTextExpandBtn
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart.ViewDataShape
import cn.ixtanix.uikit.util.ScreenInfo

import com.alibaba.pictures.bricks.component.reservation.ProjectSlice
import com.alibaba.pictures.bricks.orderresult.ReservationHelper
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.cornerstone.proxy.LocalKVProxy
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics

object ToolP {
    /**
     * Logs at error level under the tag "NewProject", but only in debuggable builds and only for a
     * non-null message.
     */
    fun logDebug(msg: String?) {
        if (AppInfoProxy.instance.debugable()) {
            msg?.run {
                Cornerstone.logProxy().e("NewProject", msg)
            }
        }
    }

    /**
     * 获取内容宽度
     */
    fun getContentWidth(activity: Activity?): Int {
        // With an activity, the width comes from that activity's display metrics minus 18dp, so a
        // screen 1080 px wide at density 3 yields 1080 - 54 = 1026.
        if (activity != null) {
            //屏幕宽度
            val screenDpWidth =
                DisplayMetrics.getwidthPixels(ScreenInfo.getActivityDisplayMetrics(activity))
            val dp18Px = ScreenInfo.dp2px(activity, 18f)
            return screenDpWidth - dp18Px
        }
        // Without an activity, the width comes from the application's display metrics, minus 18dp.
        val application = AppInfoProxy.instance.getApplication()
        val screenDpWidth = DisplayMetrics.getwidthPixels(ScreenInfo.getDisplayMetrics(application))
        val dp18Px = ScreenInfo.dp2px(application, 18f)
        return screenDpWidth - dp18Px
    }

    /**细节图放大倍数*/
    private const val MUL = 1.2f

    /**
     * Multiplies the content width by 1000 and by 1.2, so a content width of 1026 gives 1,231,200.
     */
    fun getScaledWidth(activity: Activity?): Int {
        return (getContentWidth(activity) * 1000 * MUL).toInt()
    }

    /**
     * 对比场来限购.
     */
    fun refreshPreselectedSku(bean: ProjectDetailNewBean?, itemId: Long) {
        // Logged-out users keep their cached selection untouched, as do beans without
        // performLimits.
        if (!LoginManagerProxy.isLogin()) {
            return
        }
        val performLimits = bean?.performLimits
        performLimits ?: return

        val skuSaveInfo = SkuCacheUtils.getSku(itemId)
        if (skuSaveInfo == null) {
            logDebug("商详：无预选票档：performId ")
            return
        }
        logDebug("商详：有预选票档：performId =${skuSaveInfo.performId} performName =${skuSaveInfo.performName} priceName =${skuSaveInfo.priceName} count = ${skuSaveInfo.priceNum} auctionUnit=${skuSaveInfo.auctionUnit} packagesFlag=${skuSaveInfo.packagesFlag} ")

        var singleLimitation: Int? = null
        // Takes the limit of the first entry whose performId matches the cached one, skipping null
        // entries. If none matches, the limit stays null and nothing is changed.
        for (limit in performLimits) {
            limit ?: continue
            if (skuSaveInfo.performId == limit.performId) {
                singleLimitation = limit.singleLimitation
                break
            }
        }

        var needUpdate = false
        if (singleLimitation != null) {
            val auctionUnit = skuSaveInfo.auctionUnit
            // The count is too high when count times auctionUnit exceeds the limit, or when the
            // count alone does. For example, count 3, unit 2 and limit 4 give 6 > 4, so an update
            // is needed. With unit 0, only the count is compared.
            if ((auctionUnit != 0 && skuSaveInfo.priceNum * auctionUnit > singleLimitation) || skuSaveInfo.priceNum > singleLimitation) {
                needUpdate = true
            }
        }

        if (needUpdate) {
            logDebug("商详：预选票档因接口对应场次限购变化，导致更新：performId =${skuSaveInfo.performId} ,场次限购数 =$singleLimitation")
            // An over-limit selection is reset to one, saved back under the same itemId, and
            // flagged as updated.
            skuSaveInfo.priceNum = 1
            SkuCacheUtils.saveSku(itemId, skuSaveInfo)
            SkuCacheUtils.setSkuUpdated(itemId, true)
        } else {
            logDebug("商详：预选票档 限购数量接口对象场次限购未发生变化")
        }
    }

    /**
     * @see markShapeEdges
     */
    fun insertExpandableImgText(
        showCollapse: Boolean,
        container: MutableList<TypedItem<*>>,
        firstImgTextList: ArrayList<TypedItem<*>>,
        expandImgTextList: ArrayList<TypedItem<*>>
    ) {
        // Nothing is inserted when there is no first block, even if the expandable list has items.
        if (firstImgTextList.isEmpty()) {
            return
        }
        // Only the first item of kind 17 is used as the anchor. Without one, the container is left
        // unchanged.
        val insetAfter = container.find {it.kind == 17}//插在该项后面
        if (insetAfter != null) {
            val tar = ArrayList<TypedItem<*>>()
            val insertAt = container.indexOf(insetAfter)
            if (insertAt >=0) {
                // When collapsing is shown, both lists go in, so the button follows the full
                // content. Otherwise only the first list is inserted.
                if (showCollapse) {
                    tar.addAll(firstImgTextList)
                    tar.addAll(expandImgTextList)
                } else {
                    tar.addAll(firstImgTextList)
                }
                // The button item is added only when there is hidden or expandable content. It is
                // kind 21 with ExpandBean(true) when showCollapse is set, else kind 20 with
                // ExpandBean(false).
                if (expandImgTextList.size > 0) {
                    val xviewData = if (showCollapse)ViewDataImgTextExpandBtn(
                        21,
                        ExpandBean(true)
                    )else ViewDataImgTextExpandBtn(
                        20,
                        ExpandBean(false)
                    )
                    tar.add(xviewData)
                }
                // The whole block goes in directly after the anchor. For example, an anchor at
                // index 4 with three first items and a button occupies indices 5 to 8.
                container.addAll(insertAt + 1, tar)
            }
        }
    }

    /**
     * @see insertExpandableImgText
     */
    fun markShapeEdges(list: MutableList<TypedItem<*>>?) {
        list ?: return
        if (list.isEmpty()) {
            return
        }
        // The first pass records the positions of the first and last ViewDataShape items, and the
        // second pass marks them.
        var firstIdx = -1
        var lastIdx = -1
        val count = list.size
        for (ii in 0 until count) {
            if (list.get(ii) is ViewDataShape) {
                if (firstIdx == -1) {
                    firstIdx = ii
                    lastIdx = ii
                } else {
                    lastIdx = ii
                }
            }
        }
        if (firstIdx < 0) {
            return
        }
        val count2 = list.size
        for (i4 in 0 until count2) {
            val viewData = list.get(i4)
            if (viewData is ViewDataShape) {
                // Passes 2 as the first argument only to the first shape and 2 as the second only
                // to the last; all others get 1. A lone shape receives (2, 2).
                viewData.setEdges(if (i4 == firstIdx) 2 else 1, if (i4 == lastIdx)  2 else 1)
            }
        }
    }

    /**
     * Orders tabs ascending by the list position each one scrolls to.
     */
    fun compareTabs(t1: TopTab, t2: TopTab): Int {
        return t1.scrollToIndex - t2.scrollToIndex
    }

    fun buildTopTabs(provider: IModelResProvider, xbeans: List<TypedItem<*>>?): List<TopTab>? {
        if (xbeans.isNullOrEmpty()) {
            return null
        }
        val tabs: MutableList<TopTab> = ArrayList()

        val count = xbeans.size
        for (ii in 0 until count) {
            val bean = xbeans.get(ii)
            val type = bean.kind
            // Each tab records the index of the item that produced it. A tab is skipped when the
            // list already contains an equal one, so later items of the same group may not add a
            // second tab.
            when (type) {
                36,
                37,
                48,
                57 -> {
                    val tmp = TopTab("推荐", ii)
                    if (!tabs.contains(tmp)) {
                        tabs.add(tmp)
                    }
                }
                17 -> {
                    val tmp = TopTab("详情", ii)
                    if (!tabs.contains(tmp)) {
                        tabs.add(tmp)
                    }
                }
                22,
                50 -> {
                    val tmp = TopTab("热评", ii)
                    if (!tabs.contains(tmp)) {
                        tabs.add(tmp)
                    }
                }
                66 -> {
                    val title = "周边"
                    val tmp = TopTab(title, ii)
                    val detailModel = provider.detailNew
                    // The tag is set only when the model has a merch item. It is "NEW" unless the
                    // stored "merge_click_item" value is 1, in which case it is cleared.
                    if (detailModel?.merchItem != null) {
                        val local_click_merch_item_desc_first = LocalKVProxy.getInt("merge_click_item",0)
                        if (local_click_merch_item_desc_first != 1) {
                            tmp.tag = "NEW"
                        } else {
                            tmp.tag = ""
                        }
                    }
                    if (!tabs.contains(tmp)) {
                        tabs.add(tmp)
                    }

                }
                40 -> {
                    val tmp = TopTab("须知", ii)
                    if (!tabs.contains(tmp)) {
                        tabs.add(tmp)
                    }
                }
            }
        }
        val tabComparator = Comparator<TopTab>(::compareTabs)
        tabs.sortWith(tabComparator)
        // Walks the sorted tabs from last to first, so each tab knows the next tab's start. The
        // last tab runs to Int.MAX_VALUE. Every other tab ends one before the next tab's start,
        // and the first starts at 0. For example, tabs at 2, 5 and 9 get [0,4], [5,8] and [9,MAX].
        // A single tab keeps its own index as its start.
        tabs.run {
            val lastIdx = size - 1
            var prev : TopTab? = null
            for (ii in lastIdx downTo 0) {
                val tab = get(ii)
                val isFirst = ii == 0
                val range =
                    if (prev == null) TopTab.Range(tab.scrollToIndex, Int.MAX_VALUE)
                    else TopTab.Range(if (isFirst) 0 else tab.scrollToIndex, prev.scrollToIndex - 1)
                tab.range = range
                prev = tab
            }
        }
        return tabs
    }

    /**
     * 按照约定type找到对应的xbean
     */
    fun findViewByType(beans: List<TypedItem<*>>?, viewType: Int): TypedItem<*>? {
        beans ?: return null
        if (beans.isEmpty()) {
            return null
        }
        var ret: TypedItem<*>? = null
        for (bizzBean in beans) {
            if (viewType == bizzBean.kind) {
                ret = bizzBean
                break
            }
        }
        return ret
    }

    /**
     * Same first-match search as findViewByType, fixed to kind 35.
     */
    fun findFirstView35(beans: List<TypedItem<*>>?): TypedItem<*>? {
        if (beans.isNullOrEmpty()) {
            return null
        }
        var ret: TypedItem<*>? = null
        for (x in beans) {
            if (x.kind == 35) {
                ret = x
                break
            }
        }
        return ret
    }

    fun isImageUrl(url: String?): Boolean {
        return url != null && (url.startsWith("http".toString()) && (url.contains(
            "jpg",
            true
        ) || url.contains("png", true) || url.contains("gif", true) ||
                url.contains("webp", true) || url.contains("heic", true)))
    }

    fun insertAfterDetailItem(list: List<TypedItem<*>>?, container: MutableList<TypedItem<*>>) {
        if (list.isNullOrEmpty()) {
            return
        }
        // Inserts the whole list right after the first item of kind 17. Without such an item, the
        // container is left as is.
        val indexOf = container.find {  it.kind == 17 }
        if (indexOf != null) {
            val atIndex = container.indexOf(indexOf)
            if (atIndex >= 0) {
                container.addAll(atIndex + 1, list)
            }
        }
    }

    /**
     * 预约
     */
    fun submitReservation(performId: String?, detailBean: ProjectDetailNewBean?) {
        val projectTitle = detailBean?.item?.itemName
        val bannerPicUrl = getFirstItemPicUrl(detailBean)
        var artistId: String? = null
        var artistAvatar: String? = null
        var artistName: String? = null
        // Artist fields are filled only when there is exactly one artist and it has both a
        // non-empty name and a picture url. Otherwise all three stay null.
        detailBean?.guide?.artists?.run {
            if (size == 1) {
                val artist = get(0)
                if (artist != null) {
                    val name = artist.name
                    val picUrl = artist.picUrl
                    if (!name.isNullOrEmpty() && !picUrl.isNullOrEmpty()) {
                        artistId = artist.id.toString()
                        artistName = name
                        artistAvatar = picUrl
                    }
                }
            }
        }
        val sellStartTime = detailBean?.countdown?.sellStartTime ?: 0L
        // A missing or non-positive sale start time is passed on as null rather than "0".
        val saleTime = if (sellStartTime > 0) sellStartTime.toString() else null
        // A slice is cached only with a non-empty performId and title, and only when
        // ProjectSlice.fromProject returns one.
        if (!performId.isNullOrEmpty() && !projectTitle.isNullOrEmpty()) {
            val projectSlice = ProjectSlice.fromProject(performId, projectTitle, bannerPicUrl, artistName, artistAvatar, saleTime, artistId)
            if (projectSlice != null) {
                ReservationHelper.cacheProjectSlice(projectSlice)
            }
        }
    }

    fun getFirstItemPicUrl(data: ProjectDetailNewBean?): String? {
        // Null when any link in the chain is null or the picture list is empty.
        return data?.item?.itemPics?.itemPicList?.run {
            if (isNotEmpty()) {
                get(0).picUrl
            } else {
                null
            }
        }
    }

    fun isSameViewDataList(src: ArrayList<TypedItem<*>>?, tar: ArrayList<TypedItem<*>>?): Boolean {
        // Null counts as empty, so null and an empty list compare equal. Lists match when view
        // types agree position by position.
        val sz1 = src?.size ?: 0
        val sz2 = tar?.size ?: 0
        if (sz1 != sz2) {
            return false
        }
        if (sz1 == 0) {
            return true
        }
        // At this point both sizes are equal and non-zero, so src and tar are both non-null.
        val sz = tar!!.size
        for (i in 0 until sz) {
            val a1 = src!![i]
            val a2 = tar[i]
            if (a1.kind != a2.kind) {
                return false
            }
        }
        return true
    }

    fun getTourIdByItemId(itemId: String, detailBean: ProjectDetailNewBean?) : String? {
        var ret: String? = null
        detailBean?.run {
            guide?.tour?.run {
                projectList?.run {
                    forEach {
                        if (itemId == it?.itemId) {
                            ret = it?.tourId
                            // This label leaves the projectList run block, which ends the forEach.
                            // The first project with a matching itemId decides the result, and the
                            // result is null when none matches.
                            return@run
                        }
                    }
                }
            }
        }
        return ret
    }

    fun isRecommendAvailable(): Boolean {
        val dynamicValue = AppInfoProxy.instance.getValueByType("BizKey_GET_RecommendAvailability", null)
        // Any missing or non-Boolean configured value counts as unavailable.
        return if (dynamicValue is Boolean) dynamicValue else false
    }

    fun appendPurchaseGuideParams(context: Context, detailBean: ProjectDetailNewBean?, itemId: Long) {

        detailBean ?: return
        val purchaseGuide = detailBean?.purchaseGuide ?: return

        var purchaseGuideUrl = purchaseGuide.purchaseGuideUrl
        if (purchaseGuideUrl.isNullOrEmpty()) {
            return
        }
        // Parameters are appended to the existing url with "&" and written back into the bean.
        // Each call appends again, so calling it twice on the same bean repeats them.
        val sb = StringBuilder(purchaseGuideUrl)
        val purchaseLimitation = detailBean?.item?.purchaseLimitation ?: 0

        //多场次
        if (purchaseLimitation != 0) {
            // Any non-zero purchase limit adds the multiple-session flag.
            sb.append("&isSupportMultiple=YES")
        }

        //实名
        if (AudienceUtil.isOverLimit(
                purchaseLimitation,
                false,
                itemId.toString(),
                context
            )
        ) {
            sb.append("&highLightSection=needRealName")
        }

        val skuSaveInfo = SkuCacheUtils.getSku(itemId)
        // Schedule and price texts are URL-encoded. The count is added only together with a
        // non-empty price name and a count above zero.
        skuSaveInfo?.run {
            if (!performName.isNullOrEmpty()) {
                sb.append("&scheduleText=${Uri.encode(performName)}")
            }

            if (!priceName.isNullOrEmpty()) {
                sb.append("&priceText=${Uri.encode(priceName)}")
                if (priceNum > 0) {
                    sb.append("&priceCount=$priceNum")
                }
            }
        }

        //先锋开关
        val isPioneerOpen = AppInfoProxy.instance.getAppConfigProvider()?.getIsPioneerOpen() ?: false
        // A missing config provider counts as switched off, giving "0".
        val pf = if (isPioneerOpen) "1" else "0"
        sb.append("&bizpass_pioneer=$pf")

        purchaseGuide.purchaseGuideUrl = sb.toString()
        logDebug("商详：抢票攻略url合成 =${purchaseGuide.purchaseGuideUrl}")
    }

}
