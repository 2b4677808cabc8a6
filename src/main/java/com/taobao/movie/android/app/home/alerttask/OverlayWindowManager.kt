/*
 * Decides which home-page popups to request and turns the server's reply into overlay tasks.
 * Lifecycle hooks (login, foreground, home page start/level/enter/refresh/show) and a
 * member-change plugin only add types to pendingWindowTypes. Nothing is fetched until
 * refreshHomePagePopData runs. It sends the pending set to OverlayFullDataBiz and, on success,
 * processDataLinkTask parses the first CMS layer into tasks. Those tasks are pushed to
 * OverlayTaskManager, which is then run. onHomePageEnter controls the first fetch: it fetches
 * directly once hasAlertChangeRegion is true, and otherwise runs a location check that may ask the
 * user to switch city.
 */
package com.taobao.movie.android.app.home.alerttask

import android.content.DialogInterface
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.fastjson.TypeReference
import com.alibaba.pictures.piclocation.LocationDataStatus
import unnamed.LocationInfo2
import com.alibaba.pictures.piclocation.LocationPicFactory
import com.alibaba.pictures.piclocation.impl.AmapLocateImpl
import com.alibaba.pictures.piclocation.listener.LocateRegionPicListener
import com.alibaba.pictures.ut.DogCat
import com.taobao.movie.android.app.home.activity.MainActivity
import com.taobao.movie.android.app.home.model.NewWelcomeVO
import com.taobao.movie.android.app.oscar.ui.smartvideo.alphavideo.ITVideo
import com.taobao.movie.android.cms.model.CMSLayer
import com.taobao.movie.android.cms.model.CMSResponse
import com.taobao.movie.android.cms.model.CMSSection
import com.taobao.movie.android.common.Region.RegionBizService
import com.taobao.movie.android.common.alerttask.BirthdayTask
import com.taobao.movie.android.common.alerttask.LotteryTask
import com.taobao.movie.android.common.alerttask.MemberBindAuthorizeTask
import com.taobao.movie.android.common.alerttask.MemberUpgradeTask
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.message.model.NoticeAlertMo
import com.taobao.movie.android.common.userprofile.MemberPlugin
import com.taobao.movie.android.common.userprofile.ProfilePlugin
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import com.taobao.movie.android.commonui.component.DialogHelper
import com.taobao.movie.android.integration.model.RegionMo
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.model.CommentGuide
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo
import com.taobao.movie.android.integration.product.model.SoonTickets
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo
import com.taobao.movie.android.integration.profile.model.UserProfile
import com.taobao.movie.android.integration.sharetoken.model.ShareTokenMo
import com.taobao.movie.android.overlay.OverlayTaskDelegate
import com.taobao.movie.android.overlay.OverlayTaskManager
import com.taobao.movie.android.utils.FastJsonTools
import com.taobao.movie.appinfo.util.ToastUtil
import com.taobao.movie.shawshank.utils.ShawshankLog
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * 首页弹窗管理
 *
 * @package com.taobao.movie.android.app.home.alerttask
 * @FileName OverlayWindowManager
 */
object OverlayWindowManager {

    /**
     * Held weakly so the singleton does not keep MainActivity alive. It is read for the
     * city-switch dialog, the city-changed broadcast and the activity-bound tasks, each of which
     * gets null once the activity is gone.
     */
    private var activityRef: WeakReference<MainActivity>? = null

    /**
     * 二楼弹窗(二楼banner、二楼小动画view)
     */
    private var homeBanner: BannerMo? = null
    /**
     * Used together with homeBanner. processDataLinkTask builds a HomeSecondFloorTask only when
     * homeBanner is non-null and HomeSecondFloor is pending, so setSecondFloorData must run before
     * a fetch succeeds.
     */
    private var secondFloorAnim: IHomeSecondFloorAnim? = null

    /**
     * 欢迎语弹窗
     */
    private var memberGreeting: IHomeMemberGreeting? = null

    /**
     * alpha视频
     */
    private var alphaVideoDelegateRef: WeakReference<ITransVideoShowDelegate>? = null

    /**
     * 是否切换城市（当切换城市后刷新弹窗接口数据）
     */
    private var hasAlertChangeRegion = false

    private var TAG = "OverlayWindowManager"

    /**
     * Implemented by the home page. showMemberGreetingIfVisible calls showMemberGreeting only when
     * isGreetingVisible returns true, and processDataLinkTask hands the same instance to
     * ViewOverlayTask.
     */
    interface IHomeMemberGreeting {
        fun showMemberGreeting()

        fun isGreetingVisible(): Boolean
    }

    //各弹窗类型对应的原始数据
    private var windowData: HashMap<OverlayWindowType, Any?> = HashMap()

    //通过enqueueWindow入队的待请求弹窗类型
    private var pendingWindowTypes: HashMap<Int, OverlayWindowType> = HashMap()


    /**
     * 入队浮层
     * @param windowType 弹窗类型
     */
    fun enqueueWindow(windowType: OverlayWindowType) {
        // Keyed by bizCode, so enqueueing the same type twice leaves one entry. Enqueueing only
        // records the type; nothing is requested until refreshHomePagePopData runs.
        pendingWindowTypes[windowType.bizCode] = windowType
    }

    //一些后台状态修改
    init {
        //个人profile更新插件，当前不做处理
        UserProfileWrapper.getInstance().addProfilePlugin(object : ProfilePlugin {
            override fun isIntercept(profile: UserProfile?): Boolean {
                return true
            }

            override fun onExecPlugin(profile: UserProfile?) {
            }
        })
        //会员信息更新，刷新会员弹窗相关数据
        UserProfileWrapper.getInstance().addMemberPlugin(object : MemberPlugin<MemberChangeResultVO> {
            override fun isIntercept(data: MemberChangeResultVO?): Boolean {
                return true
            }

            // On each member change, BirthDay and MemberUpgrade are only queued. Their popups can
            // appear only after the next successful refreshHomePagePopData, not right away.
            override fun onExecPlugin(data: MemberChangeResultVO?) {
                enqueueWindow(OverlayWindowType.BirthDay)
                enqueueWindow(OverlayWindowType.MemberUpgrade)
            }
        })
    }

    /**
     * Only a login enqueues anything; a logout leaves the pending map untouched. The queued types
     * are fetched on the next refreshHomePagePopData, while the greeting is shown at once if it is
     * visible.
     */
    fun onUserLoginStateChange(isLogin: Boolean) {
        ShawshankLog.log(TAG, "onUserLoginStateChange: ---$isLogin")
        if (isLogin) {
            enqueueWindow(OverlayWindowType.TicketRemind)
            enqueueWindow(OverlayWindowType.CommentGuide)
            enqueueWindow(OverlayWindowType.MasterMember)
            enqueueWindow(OverlayWindowType.MemberUpgrade)
            enqueueWindow(OverlayWindowType.RedPacket)
            enqueueWindow(OverlayWindowType.NewerGift)
            showMemberGreetingIfVisible()
        }
    }

    fun refreshHomePagePopData(){
        ShawshankLog.log(TAG, "start，获取弹窗信息")
        // A copy of the pending map is passed. On success the requested types leave the pending
        // map and only they are handled; types queued meanwhile stay pending for the next fetch.
        val requestedTypes = HashMap(pendingWindowTypes)
        // Example: pending {TicketRemind, RedPacket} is copied into requestedTypes. If MinusDialog
        // is enqueued before the reply, queuedTypes holds all three and removeAll leaves
        // {MinusDialog}. processDataLinkTask then sees and clears only the two requested types,
        // and MinusDialog is restored as pending.
        OverlayFullDataBiz.fetchFullData(requestedTypes).doOnKTSuccess {
            ShawshankLog.log(TAG, "success，获取弹窗信息成功")
            val queuedTypes = pendingWindowTypes
            // Taken out before processDataLinkTask, which clears the map it handles.
            queuedTypes.keys.removeAll(requestedTypes.keys)
            // Swapped in because processDataLinkTask filters sections against pendingWindowTypes
            // and clears it at the end. The swap points both of those steps at the requested set
            // only.
            pendingWindowTypes = requestedTypes
            processDataLinkTask(it)
            pendingWindowTypes = queuedTypes
            // Runs after all tasks built from this reply have been pushed.
            OverlayTaskManager.getInstance().run()
        }.doOnKTFail {
            // On failure the pending map is left as it was, so the same types are sent again on
            // the next call.
            ShawshankLog.log(TAG, "fail，获取弹窗信息失败，return")
        }
    }

    /**
     * 前后台切换
     * @param isForeground Boolean 是否切换到前台
     */
    fun onAppForeground(isForeground: Boolean) {
        ShawshankLog.log(TAG, "onAppForeground: ---hasAlertChangeRegion=$hasAlertChangeRegion")
        // TicketRemind is queued only when coming to the foreground, while HomeSecondFloor is
        // queued on both transitions.
        if (isForeground){
            enqueueWindow(OverlayWindowType.TicketRemind)
        }
        enqueueWindow(OverlayWindowType.HomeSecondFloor)
    }

    /**
     * 首页展示的加载点
     * @param isCurrent Boolean
     */
    fun onHomePageShow(isCurrent: Boolean) {
        // Queues MinusDialog and RedPacket but fetches only when hasAlertChangeRegion is already
        // true. Before the first city check, queued types wait for onHomePageEnter's location
        // flow.
        showMemberGreetingIfVisible()//欢迎语上报
        enqueueWindow(OverlayWindowType.MinusDialog)
        enqueueWindow(OverlayWindowType.RedPacket)
        if (hasAlertChangeRegion) {
            refreshHomePagePopData()
        }
    }

    /**
     * 首页第一个接口的加载点
     * @param isCurrent Boolean
     */
    fun onHomePageLevel(isCurrent: Boolean) {
        ShawshankLog.log(TAG, "onHomePageLevel: ---")
        enqueueWindow(OverlayWindowType.MinusDialog)
        // With isCurrent false only MinusDialog is queued. The other four wait for a call made
        // while the home page is current, and none of them triggers a fetch here.
        if (isCurrent) {
            enqueueWindow(OverlayWindowType.TicketRemind)
            enqueueWindow(OverlayWindowType.ShareToken)
            enqueueWindow(OverlayWindowType.CommentGuide)
            enqueueWindow(OverlayWindowType.RedPacket)
        }
    }

    /**
     * 首次加载及下拉刷新的加载点
     * @param isCurrent Boolean
     */
    fun onHomePageRefresh(isCurrent: Boolean) {
        showMemberGreetingIfVisible()//欢迎语
        enqueueWindow(OverlayWindowType.MinusDialog)
        //切换过城市的话 加载弹窗数据
        if (hasAlertChangeRegion) {
            refreshHomePagePopData()
        }
    }

    /**
     * 首页开始加载的加载点
     * @param isCurrent Boolean
     */
    fun onHomePageStart(isCurrent: Boolean) {
        ShawshankLog.log(TAG, "onHomePageStart: ---hasAlertChangeRegion=$hasAlertChangeRegion")
        // isCurrent gates the user-specific popups. AlphaVideo, ShareToken and MinusDialog are
        // queued either way, and no fetch starts here.
        if (isCurrent) {
            enqueueWindow(OverlayWindowType.TicketRemind)
            enqueueWindow(OverlayWindowType.RedPacket)
            enqueueWindow(OverlayWindowType.BirthDay)
            enqueueWindow(OverlayWindowType.MemberUpgrade)
            enqueueWindow(OverlayWindowType.NewMemberGuide)
            enqueueWindow(OverlayWindowType.MasterMember)
            enqueueWindow(OverlayWindowType.CommentGuide)
            enqueueWindow(OverlayWindowType.ZhiFuBaoLotteryDraw)
            enqueueWindow(OverlayWindowType.HomePageTips)
            enqueueWindow(OverlayWindowType.NewerGift)
        }
        // AlphaVideo's task takes the video delegate, so setAlphaVideoDelegate must have been
        // called before the fetch succeeds.
        enqueueWindow(OverlayWindowType.AlphaVideo)
        enqueueWindow(OverlayWindowType.ShareToken)
        enqueueWindow(OverlayWindowType.MinusDialog)
    }

    /**
     * 启动刷新的加载点
     * @param isCurrent Boolean
     */
    fun onHomePageEnter(isCurrent: Boolean) {
        ShawshankLog.log(TAG, "onHomePageEnter: ---hasAlertChangeRegion=$hasAlertChangeRegion")
        //处理MemberGreeting
        showMemberGreetingIfVisible()
        //切换过城市的话 加载弹窗数据
        if (hasAlertChangeRegion) {
            // Once a city check has finished in an earlier call, later entries fetch directly and
            // skip locating. Within this object the flag is only ever set to true.
            refreshHomePagePopData()
        } else {
            //未切换过城市，需要判断切换定位
            if (!hasAlertChangeRegion) {
                // The saved region is read before locating, so the dialog and the logged event
                // compare the located city with the city the user had selected.
                val regionMo = RegionBizService.getUserRegion()
                (LocationPicFactory.createLocator() as AmapLocateImpl).startLocationRegion(
                    object : LocateRegionPicListener {
                        // A failed locate still triggers the fetch. hasAlertChangeRegion stays
                        // false, so the next onHomePageEnter locates again.
                        override fun onFailed(errorCode: Int, errorInfo: String?) {
                            ToastUtil.showToast("定位失败")
                            refreshHomePagePopData()
                        }

                        override fun onRegionSuccess(picRegionInfo: LocationInfo2?) {
                            val activity = activityRef?.get()
                            // If the activity is gone, the callback ends without fetching and
                            // without setting hasAlertChangeRegion, so pending popups wait for a
                            // later trigger.
                            if (activityRef == null || activity == null || activity.isFinishing) {
                                return
                            }
                            //自动定位曝光
                            val clickCatExposure = DogCat.clickCat()
                            clickCatExposure.eventName("Located")
                            // Missing location fields are logged as empty strings, and a missing
                            // coordinate is logged as -1.0.
                            clickCatExposure.params(
                                "locateCityName", picRegionInfo?.cityName ?: "",
                                "locateCityCode", picRegionInfo?.cityCode ?: "",
                                "selCityName", regionMo?.regionName ?: "",
                                "selCityCode", regionMo?.cityCode ?: "",
                                "longitude", (picRegionInfo?.longitude ?: "-1.0").toString(),
                                "latitude", (picRegionInfo?.latitude ?: "-1.0").toString()
                            )
                            clickCatExposure.commit()

                            // A location without a city code or city name, or with a zero
                            // coordinate, ends here after logging. No fetch runs and the flag
                            // stays false.
                            if (picRegionInfo == null || picRegionInfo.cityCode.isNullOrEmpty()
                                || picRegionInfo.cityName.isNullOrEmpty()
                                || picRegionInfo.longitude == 0.0
                                || picRegionInfo.latitude == 0.0
                            ) {
                                return
                            }
                            // A differing city code, including when no region is saved, opens the
                            // switch dialog and leaves the fetch to the dialog's buttons. Because
                            // the flag is set now, a home page refresh, show or enter while the
                            // dialog is open fetches directly.
                            if (picRegionInfo.cityCode != regionMo?.cityCode) {
                                DialogHelper(activityRef?.get())
                                    .alert(
                                        "切换城市",
                                        String.format("影迷通定位到您在%s，是否切换？", picRegionInfo.cityName),
                                        "切换到${picRegionInfo.cityName}",
                                        switchCityListener(picRegionInfo, regionMo),
                                        "取消",
                                        cancelSwitchCityListener(picRegionInfo, regionMo)
                                    )
                                hasAlertChangeRegion = true
                            } else {
                                // For the same city there is no dialog; the check is marked done
                                // and the fetch runs at once.
                                hasAlertChangeRegion = true
                                //相同城市 刷新首页弹窗
                                refreshHomePagePopData()
                            }
                        }

                    }
                )
            }
        }
    }

    /**
     * 设置二楼banner数据
     * @param banner BannerMo
     */
    fun setSecondFloorData(banner: BannerMo?, anim: IHomeSecondFloorAnim?) {
        // Both values are held strongly, unlike the activity and the video delegate. Passing a
        // null banner stops the second-floor task from being built on the next fetch.
        homeBanner = banner
        secondFloorAnim = anim
    }

    /**
     * 设置首页Activity
     *
     * @param activity MainActivity
     */
    fun setHomeActivity(activity: MainActivity) {
        // Must be set before the location callback fires; otherwise onRegionSuccess returns early
        // and no city dialog or fetch follows.
        activityRef = WeakReference(activity)
    }

    /**
     * 设置欢迎语代理
     * @param homeMemberGreeting IHomeMemberGreeting
     */
    fun setMemberGreeting(homeMemberGreeting: IHomeMemberGreeting) {
        // Held strongly. Once it is set, a fetch that builds no HomePageTips task pushes a
        // ViewOverlayTask that carries only the greeting.
        memberGreeting = homeMemberGreeting
    }

    /**
     * 透明视频弹窗需要的外部代理
     */
    interface ITransVideoShowDelegate {
        fun getVideoController(): ITVideo
        fun initContainer(isCurrent: Boolean)
    }

    /**
     * 设置透明视频代理
     *
     * @param alphaVideoDelegate ITransVideoShowDelegate
     */
    fun setAlphaVideoDelegate(alphaVideoDelegate: ITransVideoShowDelegate) {
        // Held weakly. If the delegate has been collected, TransparentVideoTask is built with
        // null.
        alphaVideoDelegateRef = WeakReference(alphaVideoDelegate)
    }

    /**
     * Cancelling keeps the saved region but still marks the check done and fetches, so popups load
     * for the old city. useBuffer reports whether the location came from cache.
     */
    private fun cancelSwitchCityListener(
        picRegionInfo: LocationInfo2,
        regionMo: RegionMo?,
    ) = DialogInterface.OnClickListener { _, _ ->
        val clickCatClose = DogCat.clickCat()
        clickCatClose.eventName("CancelAutoCitySwitch")
        clickCatClose.params(
            "currentCity", regionMo?.regionName ?: "",
            "targetCity", picRegionInfo.cityName,
            "latitude", picRegionInfo.latitude.toString(),
            "longitude", picRegionInfo.longitude.toString(),
            "useBuffer", (picRegionInfo.dataStatus == LocationDataStatus.CACHE).toString()

        )
        clickCatClose.commit()
        //刷新首页弹窗
        hasAlertChangeRegion = true
        refreshHomePagePopData()
    }

    /**
     * Confirming saves the located city and sends a local ACTION_CITY_CHANGED broadcast. It then
     * marks the check done and fetches the popups.
     */
    private fun switchCityListener(
        picRegionInfo: LocationInfo2,
        regionMo: RegionMo?,
    ) = DialogInterface.OnClickListener { _, _ ->
        val autoLocationCity = RegionMo(picRegionInfo.cityName, picRegionInfo.cityCode)
        //切换城市埋点
        val clickCatShow = DogCat.clickCat()
        clickCatShow.spm("top.city")
        clickCatShow.eventName("CityChange")
        clickCatShow.params(
            "origCityName", regionMo?.regionName ?: "",
            "origCityCode", regionMo?.cityCode ?: "",
            "newCityName", autoLocationCity.regionName,
            "newCityCode", autoLocationCity.cityCode
        )
        clickCatShow.commit()
        //切换城市
        RegionBizService.setUserRegion(autoLocationCity)
        // The broadcast is skipped if the activity was collected; the region is saved either way.
        activityRef?.get()?.run {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ACTION_CITY_CHANGED"))
        }
        //刷新弹窗
        hasAlertChangeRegion = true
        refreshHomePagePopData()
    }

    /**
     * 判断对应type的data是否为空，不为空则创建并返回其对象，为空则返回null
     */
    private fun <T : Any> getPopWindowDataByRef(
        type: OverlayWindowType,
        typeRef: TypeReference<T>?,
    ): T? {
        // Round-trips the stored raw result through JSON so generic targets such as List<BannerMo>
        // can be built from whatever the CMS item held. A missing entry yields null, and a parse
        // error is logged and also yields null, so tasks must accept a null payload.
        val data = windowData[type]
        if (data != null) {
            try {
                return FastJsonTools.parseObject(
                    FastJsonTools.safeToJsonString(data),
                    typeRef
                )
            } catch (e: Exception) {
                ShawshankLog.log(TAG, "getPopWindowData=${e.message}")
                return null
            }
        }
        return null
    }

    private fun <T : Any> getPopWindowDataByClass(type: OverlayWindowType, clazz: Class<T>): T? {
        // Same conversion as getPopWindowDataByRef but for plain classes, with the same null
        // result on a missing entry or a parse failure.
        val data = windowData[type]
        if (data != null) {
            try {
                return FastJsonTools.parseObjectAs(
                    FastJsonTools.safeToJsonString(data),
                    clazz
                )
            } catch (e: Exception) {
                ShawshankLog.log(TAG, "getPopWindowData=${e.message}")
                return null
            }
        }
        return null
    }

    /**
     * 根据componentId匹配弹窗类型，匹配不到返回null
     */
    private fun String?.getWindowType(): OverlayWindowType? {
        // A null componentId gives null, so processDataLinkTask skips the section.
        if (this == null) {
            return null
        }
        // If two types share a componentId, the first branch wins. HomeSecondFloor has no branch,
        // so it never comes from a CMS section.
        return when (this) {
            OverlayWindowType.ShareToken.componentId -> OverlayWindowType.ShareToken
            OverlayWindowType.TicketRemind.componentId -> OverlayWindowType.TicketRemind
            OverlayWindowType.RedPacket.componentId -> OverlayWindowType.RedPacket
            OverlayWindowType.BirthDay.componentId -> OverlayWindowType.BirthDay
            OverlayWindowType.MemberUpgrade.componentId -> OverlayWindowType.MemberUpgrade
            OverlayWindowType.NewMemberGuide.componentId -> OverlayWindowType.NewMemberGuide
            OverlayWindowType.MasterMember.componentId -> OverlayWindowType.MasterMember
            OverlayWindowType.CommentGuide.componentId -> OverlayWindowType.CommentGuide
            OverlayWindowType.ZhiFuBaoLotteryDraw.componentId -> OverlayWindowType.ZhiFuBaoLotteryDraw
            OverlayWindowType.HomePageTips.componentId -> OverlayWindowType.HomePageTips
            OverlayWindowType.NewerGift.componentId -> OverlayWindowType.NewerGift
            OverlayWindowType.MinusDialog.componentId -> OverlayWindowType.MinusDialog
            OverlayWindowType.AlphaVideo.componentId -> OverlayWindowType.AlphaVideo
            else -> null
        }
    }

    /**
     * 解析cmswindows数据
     * @param originData CmsResponse
     */
    private fun processDataLinkTask(originData: CMSResponse) {
        // Reads only the first layer. A section is used only if it has a componentId, an item
        // named result, a known type, and that type is pending. For example, a RedPacket section
        // without a result, or with RedPacket not enqueued, creates no task.
        ShawshankLog.log(TAG, "processDataLinkTask: ---")
        var hasHomePageTips = false
        // An absent or empty layer list skips the loop but still runs the fallback greeting and
        // second-floor steps below, and still clears the pending map.
        if (originData.layers?.size ?: 0 > 0) {
            val firstLayer: CMSLayer = originData.layers[0]
            val sectionList = firstLayer.sections
            for (section: CMSSection? in sectionList) {
                if (section?.componentId.isNullOrEmpty()) {
                    continue
                }
                // The !! holds because a null section has a null componentId and was skipped
                // above.
                val result = section!!.item?.get("result") ?: continue
                val type = section.componentId.getWindowType()
                // containsValue compares types, while the map is keyed by bizCode. This limits
                // processing to the types requested in this fetch.
                if (type == null || !pendingWindowTypes.containsValue(type)) {
                    continue
                }
                // The last raw result per type stays in windowData across fetches. A later section
                // of the same type overwrites it and builds another task.
                windowData[type] = result
                var popTask: OverlayTaskDelegate? = null
                when (type) {

                    OverlayWindowType.ShareToken -> {
                        val task = ShareTokenTask(false)
                        task.updateShareToken(getPopWindowDataByClass(type, ShareTokenMo::class.java))
                        popTask = task
                    }
                    OverlayWindowType.TicketRemind -> {
                        val task = AdTicketRemindTask(true)
                        task.updateTickets(getPopWindowDataByClass(type, SoonTickets::class.java))
                        popTask = task
                    }
                    OverlayWindowType.RedPacket -> { popTask =
                        TinyRedPacketTask().apply { setRedPacket(getPopWindowDataByClass(type, TinyRedPacketMo::class.java)) }
                    }
                    OverlayWindowType.BirthDay -> {
                        val task = BirthdayTask()
                        task.setChangeResult(
                            getPopWindowDataByClass(
                                type,
                                MemberChangeResultVO::class.java
                            )
                        )
                        popTask = task
                    }
                    OverlayWindowType.MemberUpgrade -> {
                        val task = MemberUpgradeTask()
                        task.setChangeResult(
                            getPopWindowDataByClass(
                                type,
                                MemberChangeResultVO::class.java
                            )
                        )
                        popTask = task
                    }
                    OverlayWindowType.NewMemberGuide -> {
                        val task = MemberBindAuthorizeTask()
                        task.setChangeResult(
                            getPopWindowDataByClass(
                                type,
                                MemberChangeResultVO::class.java
                            )
                        )
                        popTask = task
                    }
                    OverlayWindowType.MasterMember -> {
                        val task = AlertSyncInfoTask()
                        task.updateAlerts(
                            getPopWindowDataByRef(
                                type,
                                object : TypeReference<List<NoticeAlertMo>>() {})
                        )
                        popTask = task
                    }
                    OverlayWindowType.CommentGuide -> {
                        val task = CommentGuideTask()
                        task.updateGuide(
                            getPopWindowDataByClass(
                                type,
                                CommentGuide::class.java
                            )
                        )
                        popTask = task
                    }
                    OverlayWindowType.ZhiFuBaoLotteryDraw -> {
                        val task = LotteryTask(null)
                        task.onDrawResult(
                            getPopWindowDataByClass(
                                type,
                                LotteryDrawResultModel::class.java
                            )
                        )
                        popTask = task
                    }

                    OverlayWindowType.HomePageTips -> {
                        // HomePageTips also carries the greeting, so the greeting is shown through
                        // this task rather than through the fallback task below.
                        val task = ViewOverlayTask(activityRef?.get())
                        task.setTips(
                            getPopWindowDataByRef(
                                type,
                                object :
                                    TypeReference<HashMap<String, TipMessageItemVo>>() {})
                        )
                        memberGreeting?.let { task.setMemberGreeting(it) }
                        popTask = task
                    }
                    OverlayWindowType.NewerGift -> {
                        val task = NewWelcomeTask(activityRef?.get())
                        task.setWelcomeVO(
                            getPopWindowDataByClass(
                                type,
                                NewWelcomeVO::class.java
                            )
                        )
                        popTask = task
                    }
                    OverlayWindowType.MinusDialog -> {
                        val task = MinusCampaignTask(null)
                        task.setBanners(
                            getPopWindowDataByRef(
                                type,
                                object : TypeReference<List<BannerMo>>() {})
                        )
                        popTask = task
                    }
                    OverlayWindowType.AlphaVideo -> {
                        val task = TransparentVideoTask(alphaVideoDelegateRef?.get())
                        task.setBanners(
                            getPopWindowDataByRef(
                                type,
                                object : TypeReference<List<BannerMo>>() {})
                        )
                        popTask = task
                    }
                    else -> {
                    }
                }

                // A conversion failure still yields a task, built with a null payload.
                popTask?.let { task ->
                    if (OverlayWindowType.HomePageTips == type) {
                        // The flag is set before the login check, so a tips task dropped for login
                        // still suppresses the fallback greeting task.
                        hasHomePageTips = true
                    }
                    //需要登录但未登录时不入队
                    if (type.needLogin && !LoginHelper.isLoggedIn()) {
                        // Dropped tasks are not kept, and the type is cleared from pending at the
                        // end. It must be enqueued again to be fetched.
                        return@let
                    }
                    OverlayTaskManager.getInstance().push(task, false)
                }
            }
        }
        // Fallback: when no HomePageTips task was built, the greeting still gets its own
        // ViewOverlayTask.
        if (!hasHomePageTips && memberGreeting != null) {
            val task = ViewOverlayTask(activityRef?.get())
            memberGreeting?.let { task.setMemberGreeting(it) }
            OverlayTaskManager.getInstance().push(task, false)
        }
        // HomeSecondFloor is checked by key because it never passes through the section loop. Its
        // banner comes from setSecondFloorData, not from the reply.
        if (homeBanner != null && pendingWindowTypes.containsKey(OverlayWindowType.HomeSecondFloor.bizCode)) {
            val task = HomeSecondFloorTask()
            task.setBanner(homeBanner)
            task.setAnim(secondFloorAnim)
            OverlayTaskManager.getInstance().push(task, false)
        }
        //清空pendingWindowTypes
        pendingWindowTypes.clear()
    }

    private fun showMemberGreetingIfVisible() {
        // With no greeting set, the comparison is false and nothing is shown.
        if (memberGreeting?.isGreetingVisible() == true) {
            memberGreeting?.showMemberGreeting()
        }
    }

}
