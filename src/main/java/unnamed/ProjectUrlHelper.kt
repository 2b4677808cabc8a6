/*
 * Builds and adjusts the item list and top tabs of a project detail screen, and prepares related
 * data from a ProjectDetailNewBean. The insert helpers find the first item of kind 17 in a mutable
 * list and splice new items directly after it. buildTopTabs then scans the finished list, maps
 * item kinds to tab titles, and gives each tab a contiguous range of indices. checkPerformLimit
 * and buildPurchaseGuideUrl both read the saved ticket selection from PriceChangeTipsStorage for
 * the same projectId. The first may reset the saved count to 1, which changes the priceCount that
 * the second appends if it runs afterwards. The remaining methods are lookups, width helpers, a
 * debug-only logger, and a builder that turns the bean into a ProjectSlice for ReservationManager.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExpandBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TopTab
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider

import com.alibaba.pictures.bricks.component.reservation.ProjectSlice
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics

object ProjectUrlHelper {

    /**
     * Orders tabs ascending by scrollToIndex, so the tab whose item sits earlier in the list sorts
     * first; for example, indices 9 and 5 give a positive result, placing the tab at 5 before the
     * tab at 9.
     */
    @JvmStatic
    fun compareTabs(a: TopTab, b: TopTab): Int {
        return a.scrollToIndex - b.scrollToIndex
    }

    /**
     * 检查预选票档数量是否超出对应场次的限购数，超出则重置为1并标记变化
     */
    fun checkPerformLimit(projectDetailBean: ProjectDetailNewBean?, projectId: Long) {
        // Runs only for a logged-in user when performLimits and a saved selection both exist. It
        // takes singleLimitation from the first perform whose performId matches the saved one. If
        // the saved count breaks that limit, it resets priceNum to 1, writes the selection back
        // and sets the price change flag for projectId.
        if (!LoginManager.isLogin()) {
            return
        }
        
        val performLimits = projectDetailBean?.performLimits ?: return
        val skuSaveInfo = PriceChangeTipsStorage.getSkuSaveInfo(projectId)
        
        // 无预选票档信息
        if (skuSaveInfo == null) {
            logDebug("商详：无预选票档：performId ")
            return
        }

        // 有预选票档信息
        logDebug(
            StringBuilderUtil2.createBuilder("商详：有预选票档：performId =")
                .append(skuSaveInfo.performId)
                .append(" performName =").append(skuSaveInfo.performName)
                .append(" priceName =").append(skuSaveInfo.priceName)
                .append(" count = ").append(skuSaveInfo.priceNum)
                .append(" auctionUnit=").append(skuSaveInfo.auctionUnit)
                .append(" packagesFlag=").append(skuSaveInfo.packagesFlag)
                .append(' ')
                .toString()
        )

        // Stays null when no perform matches; in that case the selection counts as valid and is
        // left untouched.
        var limitationCount: Int? = null
        
        // 获取场次限购数量
        for (info in performLimits) {
            if (info != null && skuSaveInfo.performId == info.performId) {
                limitationCount = info.singleLimitation
                break
            }
        }

        // 验证预选票档有效性
        var isInvalid = false
        if (limitationCount != null) {
            val unit = skuSaveInfo.auctionUnit
            // && binds tighter than ||. The selection is invalid if priceNum alone exceeds the
            // limit, or, with a nonzero auctionUnit, if priceNum times the unit does. For example,
            // limit 4, priceNum 3 and unit 2 give 6 > 4, so it is invalid even though 3 alone
            // fits.
            if (unit != 0 && skuSaveInfo.priceNum * unit > limitationCount
                || skuSaveInfo.priceNum > limitationCount) {
                isInvalid = true
            }
        }

        if (isInvalid) {
            logDebug(
                StringBuilderUtil2.createBuilder("商详：预选票档因接口对应场次限购变化，导致更新：performId =")
                    .append(skuSaveInfo.performId)
                    .append(" ,场次限购数 =").append(limitationCount)
                    .toString()
            )
            // Only priceNum changes; the other saved fields, such as performId and priceName, are
            // stored back as they were.
            skuSaveInfo.priceNum = 1
            PriceChangeTipsStorage.updateSkuSaveInfo(projectId, skuSaveInfo)
            PriceChangeTipsStorage.setPriceChangeFlag(projectId, true)
        } else {
            logDebug("商详：预选票档 限购数量接口对象场次限购未发生变化")
        }
    }

    /**
     * Splices list into result directly after the first item of kind 17, keeping list's order. For
     * example, kinds [3, 17, 40] plus two new items become [3, 17, new1, new2, 40]. Nothing is
     * inserted when list is null or empty or when result has no kind 17 item.
     */
    fun insertAfterDetail(list: List<DataItem<*>>?, result: MutableList<DataItem<*>>) {
        if (list == null || list.isEmpty()) {
            return
        }
        var detailItem: DataItem<*>? = null
        
        // 查找详情项
        for (item in result) {
            if (item.kind == 17) {
                detailItem = item
                break
            }
        }

        if (detailItem == null) {
            return
        }

        val detailIndex = result.indexOf(detailItem)
        if (detailIndex >= 0) {
            // 在详情项后插入新列表
            result.addAll(detailIndex + 1, list)
        }
    }

    /**
     * Inserts image-text items after the first kind 17 item in container. When isUrlExergue is
     * true, both lists go in, followed by an ExpandItem2 of kind 21 holding ExpandBean(true).
     * Otherwise only firstImgTextList goes in, followed by an ExpandItem2 of kind 20 holding
     * ExpandBean(false). The expand item is added only when expandImgTextList is non-empty, and
     * nothing happens when firstImgTextList is empty.
     */
    fun insertImgTextLists(
        isUrlExergue: Boolean, 
        container: MutableList<DataItem<*>>, 
        firstImgTextList: ArrayList<DataItem<*>>, 
        expandImgTextList: ArrayList<DataItem<*>>
    ) {
        if (firstImgTextList.isEmpty()) {
            return
        }

        var detailItem: DataItem<*>? = null
        
        // 查找详情项
        for (item in container) {
            if (item.kind == 17) {
                detailItem = item
                break
            }
        }

        if (detailItem == null) {
            return
        }

        val itemsToAdd = ArrayList<DataItem<*>>()
        val detailIndex = container.indexOf(detailItem)
        
        if (detailIndex >= 0) {
            if (isUrlExergue) {
                itemsToAdd.addAll(firstImgTextList)
                itemsToAdd.addAll(expandImgTextList)
            } else {
                itemsToAdd.addAll(firstImgTextList)
            }

            // 添加展开/收起按钮
            if (expandImgTextList.size > 0) {
                val expandItem = if (isUrlExergue) {
                    ExpandItem2(21, ExpandBean(true))
                } else {
                    ExpandItem2(20, ExpandBean(false))
                }
                itemsToAdd.add(expandItem)
            }
            
            // 在详情项后插入内容
            container.addAll(detailIndex + 1, itemsToAdd)
        }
    }

    /**
     * Calls setPosition on every AbstractCornerItem in list. The first such item gets 2 as its
     * first argument, the last gets 2 as its second, and every other argument is 1. For example,
     * corner items at indices 1, 3 and 4 get (2,1), (1,1) and (1,2), and a lone corner item gets
     * (2,2); non-corner items between them don't matter.
     */
    fun updateItemPositions(list: List<DataItem<*>>?) {
        if (list == null || list.isEmpty()) {
            return
        }

        var firstItemIndex = -1
        var lastItemIndex = -1
        
        // 查找角标项目的首尾位置
        for (i in list.indices) {
            val item = list[i]
            if (item is AbstractCornerItem) {
                if (firstItemIndex == -1) {
                    firstItemIndex = i
                    lastItemIndex = i
                } else {
                    lastItemIndex = i
                }
            }
        }

        if (firstItemIndex >= 0) {
            for (i in list.indices) {
                val item = list[i]
                if (item is AbstractCornerItem) {
                    item.setPosition(
                        if (i == firstItemIndex) 2 else 1,
                        if (i == lastItemIndex) 2 else 1
                    )
                }
            }
        }
    }

    /**
     * Returns null for a null or empty list. Otherwise it creates one tab per item of a recognised
     * kind, titled by that kind and pointing at the item's index. A tab is added only when result
     * doesn't already contain an equal TopTab, so whether repeats collapse depends on TopTab's
     * equality.
     */
    fun buildTopTabs(provider: IModelResProvider, list: List<DataItem<*>>?): List<TopTab>? {

        if (list == null || list.isEmpty()) {
            return null
        }

        val result = ArrayList<TopTab>()
        // Holds the tab handled in the previous backward step, which is the next tab in list
        // order; its index bounds the end of the current tab's range.
        var tab: TopTab? = null

        val count = list.size
        for (i in 0 until count) {
            val item = list[i]
            
            when (item.kind) {
                // 详情项
                17 -> {
                    val topTab = TopTab("详情", i)
                    if (!result.contains(topTab)) {
                        result.add(topTab)
                    }
                }

                // 热评
                22, 50 -> {
                    val topTab = TopTab("热评", i)
                    if (!result.contains(topTab)) {
                        result.add(topTab)
                    }
                }

                // 须知
                40 -> {
                    val topTab = TopTab("须知", i)
                    if (!result.contains(topTab)) {
                        result.add(topTab)
                    }
                }

                // 周边
                66 -> {
                    val topTab = TopTab("周边", i)
                    // The tag is set only when the bean has a merchItem: it is "NEW" until the
                    // preference merge_click_item equals 1, then empty. Without a merchItem, the
                    // tag is left as constructed.
                    val projectDetailNewBean = provider.getDetailNew()
                    if (projectDetailNewBean != null && projectDetailNewBean.merchItem != null) {
                        val prefs = PreferenceStore.prefs
                        if (prefs.getInt("merge_click_item", 0) != 1) {
                            topTab.tag = "NEW"
                        } else {
                            topTab.tag = ""
                        }
                    }
                    if (!result.contains(topTab)) {
                        result.add(topTab)
                    }
                }

                // 推荐
                36, 37, 48, 57 -> {
                    val topTab = TopTab("推荐", i)
                    if (!result.contains(topTab)) {
                        result.add(topTab)
                    }
                }
            }
        }
        
        // 排序并设置范围
        result.sortWith(Comparator { t1, t2 -> compareTabs(t1, t2) })

        val size = result.size
        if (size > 0) {
            val lastIndex = size - 1
            var currentTab: TopTab? = null
            
            // Walks the sorted tabs from last to first. The last tab spans from its own index to
            // Integer.MAX_VALUE, and each earlier tab ends one before the next tab's index, with
            // the first tab starting at 0. For example, tabs at 3, 5 and 9 get (0,4), (5,8) and
            // (9,MAX). A single tab takes the first branch and keeps its own index as its start.
            for (i in lastIndex downTo 0) {
                currentTab = result[i]
                val isFirst = i == 0
                
                if (tab == null) {
                    currentTab.range = TopTab.Range(currentTab.scrollToIndex, Integer.MAX_VALUE)
                } else {
                    val nextTab: TopTab = tab
                    val endIndex = nextTab.scrollToIndex - 1
                    val startIndex = if (isFirst) 0 else currentTab.scrollToIndex
                    currentTab.range = TopTab.Range(startIndex, endIndex)
                }
                
                tab = currentTab
            }
        }
        return result
    }

    /**
     * Scans linearly and returns the first item whose kind equals type, or null for a null or
     * empty list or when nothing matches.
     */
    fun findItemByType(list: List<DataItem<*>>?, type: Int): DataItem<*>? {
        if (list == null || list.isEmpty()) {
            return null
        }
        for (item in list) {
            if (type == item.kind) {
                return item
            }
        }
        return null
    }

    /**
     * Same scan as findItemByType, with the kind fixed at 35.
     */
    fun findItemOfType35(list: List<DataItem<*>>?): DataItem<*>? {
        if (list == null || list.isEmpty()) {
            return null
        }
        for (item in list) {
            if (35 == item.kind) {
                return item
            }
        }
        return null
    }

    /**
     * Rewrites purchaseGuide.purchaseGuideUrl in place by appending &-prefixed query parameters,
     * so a second call on the same bean appends them again. Returns early when there is no
     * purchaseGuide or its URL is null or empty.
     */
    fun buildPurchaseGuideUrl(context: Context, projectDetailBean: ProjectDetailNewBean?, projectId: Long) {
        val purchaseGuide = projectDetailBean?.purchaseGuide ?: return
        
        val guideUrl = purchaseGuide.purchaseGuideUrl
        if (guideUrl.isNullOrEmpty()) {
            return
        }

        val sb = StringBuilder(guideUrl)
        val item = projectDetailBean?.item
        // A missing item or limitation counts as 0. That skips isSupportMultiple, and the 0 is
        // passed to ReservationStore.checkLimit as is.
        val limitations = item?.purchaseLimitation ?: 0
        
        // 有限购数时追加 isSupportMultiple
        if (limitations != 0) {
            sb.append("&isSupportMultiple=YES")
        }
        
        // 实名制标记
        if (ReservationStore.checkLimit(limitations, false, projectId.toString(), context)) {
            sb.append("&highLightSection=needRealName")
        }
        
        // 场次、票档信息
        val skuSaveInfo = PriceChangeTipsStorage.getSkuSaveInfo(projectId)
        // Names are encoded with Uri.encode so that spaces or & inside them can't split the query.
        // priceCount is sent only together with priceText, and only when priceNum is above zero.
        if (skuSaveInfo != null) {
            if (!TextUtils.isEmpty(skuSaveInfo.performName)) {
                sb.append("&scheduleText=")
                sb.append(Uri.encode(skuSaveInfo.performName))
            }
            if (!TextUtils.isEmpty(skuSaveInfo.priceName)) {
                sb.append("&priceText=")
                sb.append(Uri.encode(skuSaveInfo.priceName))
                if (skuSaveInfo.priceNum > 0) {
                    sb.append("&priceCount=")
                    sb.append(skuSaveInfo.priceNum)
                }
            }
        }
        
        // 先锋开关
        val openPioneer = AppEnvironment.instance.appConfigProvider?.getIsPioneerOpen() ?: false
        // Always appended: 1 when the config provider reports pioneer open, 0 when it reports
        // closed or the provider is missing.
        StringBuilderUtil2.createBuilder("&bizpass_pioneer=")
            .append(if (openPioneer) "1" else "0")
            .let { 
                sb.append(it)
            }
        
        purchaseGuide.purchaseGuideUrl = sb.toString()
        logDebug(
            StringBuilderUtil2.createBuilder("商详：抢票攻略url合成 =")
                .append(purchaseGuide.purchaseGuideUrl)
                .toString()
        )
    }

    // 获取容器内的最大有效宽度
    fun getContentWidth(activity: Activity?): Int {
        
        // Returns the display width in pixels minus 18dp. It uses the activity's display metrics
        // when an activity is given and the application's metrics otherwise.
        if (activity != null) {
            val displayMetrics = DisplayUtils5.getActivityDisplayMetrics(activity)
            return DisplayMetrics.getwidthPixels(displayMetrics) -
                DisplayUtils5.dpToPx(activity, 18.0f)
        }
        
        val application = AppEnvironment.instance.application
        val metrics = DisplayUtils5.getDisplayMetrics4(application)
        return DisplayMetrics.getwidthPixels(metrics) - DisplayUtils5.dpToPx(application, 18.0f)
    }

    /**
     * Multiplies the content width by 1000 and by 1.2, then truncates to Int; for example, 1062 px
     * gives 1274400.
     */
    fun getScaledWidth(activity: Activity?): Int {
        return (getContentWidth(activity) * 1000 * 1.2f).toInt()
    }


    /**
     * 获取第一张图片URL
     * @param projectDetailNewBean 项目详情数据
     * @return 第一张图片URL
     */
    fun getFirstPicUrl(projectDetailNewBean: ProjectDetailNewBean?): String? {
        // Returns the URL of the first entry in itemPicList, or null when any link in the chain is
        // null or the list is empty.
        val itemPicList = projectDetailNewBean?.item?.itemPics?.itemPicList ?: return null
        return if (itemPicList.isNotEmpty()) itemPicList[0].getPicUrl() else null
    }

    /**
     * 功能：根据itemId获取巡演ID
     */
    fun getTourIdByItemId(itemId: String, projectDetailNewBean: ProjectDetailNewBean?): String? {
        // Returns the tourId of the first non-null tour whose itemId equals itemId, or null when
        // there is no match or the guide chain is missing.
        val projectList = projectDetailNewBean?.guide?.tour?.projectList
        if (projectList != null) {
            for (tour in projectList) {
                if (tour != null && itemId == tour.itemId) {
                    return tour.tourId
                }
            }
        }
        return null
    }

    /**
     * 检查是否允许推荐
     */
    fun isRecommendAvailable(): Boolean {
        // Any null or non-Boolean value from the environment yields false.
        return AppEnvironment.instance.getValueByType("BizKey_GET_RecommendAvailability", null) as? Boolean ?: false
    }

    /**
     * 比较两个数据列表是否相等
     */
    fun areListsEqual(old: ArrayList<DataItem<*>>?, new: ArrayList<DataItem<*>>?): Boolean {
        // 比较逻辑：空判断 + 长度判断 + 内容判断
        val oldSize = old?.size ?: 0
        // A null list and an empty list count as equal. Once the sizes match, items are compared
        // pairwise by value with !=, which uses equals. The !! operators are reached only when
        // both sizes are nonzero, so neither list is null there.
        val newSize = new?.size ?: 0
        
        // 长度不一致直接返回不相等
        if (oldSize != newSize) return false
        
        // 都为空或都为空列表视为相等
        if (oldSize == 0) return true
        
        // 逐项比较
        for (i in 0 until new!!.size) {
            val oldItem = old!![i]
            val newItem = new[i]
            if (oldItem.value != newItem.value) {
                return false
            }
        }
        
        return true
    }

    /**
     * Requires the URL to start with http, so https passes too. It is then accepted if jpg, png,
     * gif, webp or heic occurs anywhere in it, ignoring case and not only at the end; for example,
     * a path segment like jpg-guide also matches.
     */
    fun isImageUrl(url: String?): Boolean {
        if (url == null || !url.startsWith("http")) {
            return false
        }
        
        val endsWithJpg = url.contains("jpg", ignoreCase = true)
        val endsWithPng = url.contains("png", ignoreCase = true) 
        val endsWithGif = url.contains("gif", ignoreCase = true)
        val endsWithWebp = url.contains("webp", ignoreCase = true)
        val endsWithHeic = url.contains("heic", ignoreCase = true)
        
        return endsWithJpg || endsWithPng || endsWithGif || endsWithWebp || endsWithHeic
    }

    /**
     * 日志工具函数
     */
    fun logDebug(message: String?) {
        // Drops the message when the environment is not debuggable or the message is null;
        // otherwise passes it to e with the tag NewProject.
        val appEnv = AppEnvironment.instance
        // 非 DEBUG 环境不进行日志处理
        if (!appEnv.debugable() || message == null) return
        
        AppEntry.getDeviceInfoInterface().e("NewProject", message)
    }

    /**
     * 生成项目Slice并交给ReservationManager
     */
    fun sendProjectSlice(itemId: String?, projectDetailNewBean: ProjectDetailNewBean?) {
        // Builds a ProjectSlice from the bean and passes it to ReservationManager.updateSlice.
        // This happens only when itemId and itemName are both non-empty and fromProject returns
        // non-null. The first picture URL is passed in the currentSchedule position.
        val projectName = projectDetailNewBean?.item?.itemName
        val currentSchedule = getFirstPicUrl(projectDetailNewBean)
        
        // 从 guide 获取数据
        val guide = projectDetailNewBean?.guide
        var guideId: String? = null
        var guideIcon: String? = null
        var guideName: String? = null
        val artists = guide?.artists
        // The artist fields are filled only when guide has exactly one artist and that artist has
        // both a non-empty name and a non-empty picture URL; otherwise all three stay null.
        if (artists != null && artists.size == 1) {
            val artist = artists[0]
            if (artist != null) {
                val artistName = artist.getName()
                if (!artistName.isNullOrEmpty()) {
                    // 仅保留 有名称和图标时的 明星数据
                    val artistPicUrl = artist.getPicUrl()
                    if (!artistPicUrl.isNullOrEmpty()) {
                        guideId = artist.getId().toString()
                        guideIcon = artist.getPicUrl()
                        guideName = artist.getName()
                    }
                }
            }
        }
        
        // 从 countdown 获取数据
        val countdown = projectDetailNewBean?.countdown
        val sellStartTime = countdown?.sellStartTime ?: 0L
        // A missing countdown or a sellStartTime of 0 or less gives a null saleTime rather than
        // the text "0".
        val saleTime = if (sellStartTime > 0L) sellStartTime.toString() else null
        
        if (!itemId.isNullOrEmpty() && !projectName.isNullOrEmpty()) {
            val slice = ProjectSlice.fromProject(
                itemId,
                projectName,
                currentSchedule,
                guideName,
                guideIcon,
                saleTime,
                guideId
            )
            
            if (slice != null) {
                ReservationManager.updateSlice(slice)
            }
        }
    }

}
