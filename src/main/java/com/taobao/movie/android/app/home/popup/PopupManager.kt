/*
 * Coordinates home-page popups as one shared object. It keeps the current activity, a callback and
 * flags for login change, member change and return to foreground, and turns them into an event
 * list for a PopupPriorityManager run. initPopup must come first with the activity. triggerEvent
 * or onHomeTabSelected then call runPopupLogic, which creates the manager when needed and wires
 * new top, middle, last and intercept handles to it. onPopupComplete drops the manager so the next
 * run builds a new one, and resetEventStatus clears the flags.
 */
package com.taobao.movie.android.app.home.popup

import com.alibaba.pictures.ut.DogCat
import com.alibaba.yymidservice.popup.popupcenter.PopupPriorityManager
import com.alibaba.yymidservice.popup.popupcenter.view.PopupViewHandle
import com.taobao.movie.android.app.home.alerttask.IHomeLocationGuide
import com.taobao.movie.android.app.home.alerttask.IHomeSecondFloorAnim
import com.taobao.movie.android.app.home.alerttask.OverlayWindowManager.IHomeMemberGreeting
import com.taobao.movie.android.app.home.alerttask.OverlayWindowManager.ITransVideoShowDelegate
import com.taobao.movie.android.common.userprofile.MemberPlugin
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import com.taobao.movie.android.common.widget.MemberUpgradeEnable
import com.taobao.movie.android.common.widget.MemberUpgradeUTManager
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO
import com.taobao.movie.android.utils.LogUtil
import java.lang.ref.WeakReference

object PopupManager {

    /**
     * Set by the member plugin in init, and cleared only by resetEventStatus; buildBackHomeEvents
     * reports it when no login change is pending.
     */
    private var accsBackHome: Boolean = false
    /**
     * Replaced by initPopup. While it is null, runPopupLogic only sends a failure event and shows
     * nothing.
     */
    private var activity: BaseActivity? = null
    /**
     * The four handles are rebuilt at the start of each run and set to null when initPopup gets a
     * different activity.
     */
    private var topPriorityHandle: TopPriortyHandle? = null
    private var lastPriorityHandle: LastPriortyHandle? = null
    private var middlePriorityHandle: MiddlePriortyHandle? = null
    private var interceptViewHandle: InterceptViewHandle? = null
    /**
     * Its isHomePageTab answer gates every event except "init". When it is null, isHomePage and
     * isForegroundHomeTab return false.
     */
    private var popupCallback: PopupCallback? = null
    /**
     * Created in runPopupLogic when null, and set back to null by onPopupComplete or a new
     * activity, so the next run gets a fresh manager.
     */
    private var priorityManager: PopupPriorityManager? = null
    private var homeMemberGreeting: IHomeMemberGreeting? = null
    private var secondFloorBanner: BannerMo? = null
    private var secondFloorAnim: IHomeSecondFloorAnim? = null
    private var locationGuide: IHomeLocationGuide? = null

    /**
     * Held weakly so this object does not keep the delegate alive; the getter returns null once it
     * is collected.
     */
    private var transVideoShowDelegate: WeakReference<ITransVideoShowDelegate>? = null

    /**
     * 用户登录状态是否变化
     */
    private var loginStateChanged = false

    /**
     * app 是否在前台
     */
    private var appForeground = false

    /**
     * Runs once, on first access to this object. The plugin intercepts every result and only
     * raises accsBackHome, so the popup waits for the next back-home event.
     */
    init {
        UserProfileWrapper.getInstance().addMemberPlugin(object : MemberPlugin<MemberChangeResultVO> {
            override fun isIntercept(`object`: MemberChangeResultVO?): Boolean {
                return true
            }

            override fun onExecPlugin(objects: MemberChangeResultVO?) {
                accsBackHome = true
                LogUtil.logDebug("PopupManager","UserProfileWrapper.onExecPlugin")
            }
        })

        // Member upgrade stays enabled only while the callback reports the home tab.
        MemberUpgradeUTManager.INSTANCE.setMemberUpgradeEnable(object : MemberUpgradeEnable {
            override fun isEnabled(): Boolean {
                return isHomePage()
            }
        })
    }

    /**
     * Checks run in a fixed order, login change first. With loginStateChanged and appForeground
     * both true the list is ["loginChangeBackHome"]; with no flag set it is ["backHome"]. The list
     * always holds one entry.
     */
    private fun buildBackHomeEvents(): ArrayList<String> {
        val eventType =
            if (loginStateChanged) "loginChangeBackHome" else if (accsBackHome) "accsBackHome" else if (appForeground) "changeFrontBack" else "backHome"

        val eventTypes = ArrayList<String>()
        eventTypes.add(eventType)
        return eventTypes
    }

    private fun runPopupLogic(eventTypes: ArrayList<String>, isInit: Boolean) {
        LogUtil.logDebug("PopupManager","PopupManager 开始执行弹窗逻辑 eventType = $eventTypes")
        val activity = this.activity
        if (activity == null) {
            DogCat.newCustomCat().eventName("PopupManager").property("init", "fail").property("eventTypes", eventTypes.toString())
                .send()
            return
        }
        if (null == priorityManager) {
            priorityManager = PopupPriorityManager(activity)
        }
        // A new run starts only when i() returns true; otherwise the current handles are left
        // alone and only a log is written.
        val isFromStartToEnd = priorityManager?.i() == true
        if (isFromStartToEnd) {
            showMemberGreetingIfVisible()
            // Each new run gets fresh handles tied to the current activity and callback.
            topPriorityHandle = TopPriortyHandle(activity)
            middlePriorityHandle = MiddlePriortyHandle(activity)
            lastPriorityHandle = LastPriortyHandle(activity)
            interceptViewHandle = InterceptViewHandle(activity)

            this.topPriorityHandle?.setCallback(popupCallback)
            this.middlePriorityHandle?.setPopupCallback(popupCallback)
            this.lastPriorityHandle?.notifyLastTrigger()
            this.interceptViewHandle?.setPopupCallback(popupCallback)
            // 只有初始化时才带上最高优先级的处理
            if (isInit) {
                priorityManager?.l(
                    topPriorityHandle,
                    middlePriorityHandle,
                    lastPriorityHandle
                )
            } else {
                priorityManager?.l(
                    null,
                    middlePriorityHandle,
                    lastPriorityHandle
                )
            }
            // The intercept handle is registered as PREAPPEAR and given the manager and event list
            // before k(false) is called.
            priorityManager?.m(
                interceptViewHandle,
                PopupViewHandle.InterceptType.PREAPPEAR
            )
            interceptViewHandle?.setManagers(priorityManager, eventTypes)
            priorityManager?.k(false)
        } else {
            LogUtil.logDebug("PopupManager","PopupManager 弹窗逻辑正在执行中 fromStartToEnd")
        }
    }


    /**
     * Only the manager and intercept handle are cleared; the other handles stay until the next run
     * replaces them.
     */
    fun onPopupComplete() {
        LogUtil.logDebug("PopupManager","PopupManager 弹窗逻辑执行完成 使用变量设置为null")
        priorityManager = null
        interceptViewHandle = null
    }

    fun getLocationGuide(): IHomeLocationGuide? {
        return locationGuide
    }

    fun getSecondFloorAnim(): IHomeSecondFloorAnim? {
        return secondFloorAnim
    }

    fun getSecondFloorBanner(): BannerMo? {
        return secondFloorBanner
    }

    fun getTransVideoShowDelegate(): ITransVideoShowDelegate? {
        return transVideoShowDelegate?.get()
    }

    /**
     * Compared by identity. The same activity keeps its manager and handles; a different one
     * discards them. The callback is always replaced, even with null.
     */
    fun initPopup(cxt: BaseActivity, callback: PopupCallback?) {
        LogUtil.logDebug("PopupManager","initPopup init")
        if (activity !== cxt) {
            priorityManager = null
            topPriorityHandle = null
            middlePriorityHandle = null
            lastPriorityHandle = null
            interceptViewHandle = null
        }
        activity = cxt
        popupCallback = callback
    }

    fun isHomePage(): Boolean {
        return popupCallback != null && popupCallback!!.isHomePageTab()
    }

    fun isForegroundHomeTab(): Boolean {
        // Example: the app is in the foreground on the home tab, but after resetEventStatus this
        // returns false until setAppForeground(true) is called again.
        return appForeground && popupCallback != null && popupCallback!!.isHomePageTab()
    }

    fun setAppForeground(onAppForeground: Boolean) {
        LogUtil.logDebug("PopupManager","PopupManager 更新前后台切换 onAppForeground=$onAppForeground")
        this.appForeground = onAppForeground
    }

    /**
     * Skips the home-tab check in triggerEvent and never passes the top handle.
     */
    fun onHomeTabSelected() {
        LogUtil.logDebug("PopupManager","大首页被选中触发 popupShow")
        runPopupLogic(buildBackHomeEvents(), false)
    }

    fun setLoginStateChanged(loginFlag: Boolean) {
        LogUtil.logDebug("PopupManager","更新登录状态变化 onUserLoginStateChange")
        this.loginStateChanged = loginFlag
    }

    @Suppress("UNCHECKED_CAST")
    fun triggerEvent(eventType: String?) {
        // "init" passes even with no callback; every other type needs the callback to report the
        // home tab.
        if ("init" != eventType && (popupCallback == null || !popupCallback!!.isHomePageTab())) {
            LogUtil.logDebug("PopupManager","PopupManager 非首页tab不需要执行弹窗逻辑")
            return
        }
        var isInit = false
        val eventTypes = ArrayList<String>()
        if ("init" == eventType) {
            isInit = true
            eventTypes.add("init")
        } else if ("backHome" == eventType) {
            eventTypes.addAll(buildBackHomeEvents())
        } else {
            // 空事件类型也原样加入
            (eventTypes as ArrayList<String?>).add(eventType)
        }
        runPopupLogic(eventTypes, isInit)
    }

    /**
     * 重置对应事件的状态
     */
    fun resetEventStatus(loginActionRecall: Boolean) {
        LogUtil.logDebug("PopupManager","网络请求成功或不需要网络请求 处理完成 resetEventStatus")
        // All three flags are cleared together, so the next back-home event reports "backHome"
        // until one of them is set again.
        loginStateChanged = false
        accsBackHome = false
        appForeground = false
    }

    fun setLocationGuide(guide: IHomeLocationGuide?) {
        this.locationGuide = guide
    }

    fun setHomeMemberGreeting(homeMemberGreeting: IHomeMemberGreeting) {
        this.homeMemberGreeting = homeMemberGreeting
    }

    /**
     * Both values are replaced together, and null clears either one.
     */
    fun setHomeSecondFloorData(bannerMo: BannerMo?, anim: IHomeSecondFloorAnim?) {
        LogUtil.logDebug("PopupManager","设置首页二楼数据 setHomeSecondFloorData")
        secondFloorBanner = bannerMo
        secondFloorAnim = anim
    }

    fun setTransVideoShowDelegate(alphaVideoDelegate: ITransVideoShowDelegate) {
        transVideoShowDelegate = WeakReference(alphaVideoDelegate)
    }

    /**
     * Called at the start of each run. Nothing is shown when no greeting was set or
     * isGreetingVisible is not true.
     */
    fun showMemberGreetingIfVisible() {
        if (homeMemberGreeting?.isGreetingVisible() == true) {
            LogUtil.logDebug("PopupManager","PopupManager iHomeMemberGreet 触发首页权益条(node=5049)动画")
            homeMemberGreeting?.showMemberGreeting()
        } else {
            LogUtil.logDebug("PopupManager","PopupManager iHomeMemberGreet 不满足触发首页权益条(node=5049)动画条件-GreetingVisible=gone")
        }
    }
}
