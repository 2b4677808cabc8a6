/*
 * Decides which home-screen popups run, keeping the host activity, session flags and priority
 * handles in one singleton. initPopup must run first, because showPopups only sends a tracking
 * event and returns while the context is unset. onPopupEvent and onHomeTabSelected turn the flags
 * into a list of event types, and showPopups then builds fresh handles and starts a
 * PopupPriorityManager, but only while it is idle. reset drops the manager so that the next
 * request creates a new one, and resetEventStatus clears all three flags together. The object also
 * stores second-floor, location-guide, greeting and video-delegate references for other code to
 * read.
 */
package unnamed

import com.alibaba.yymidservice.popup.popupcenter.PopupPriorityManager
import com.alibaba.yymidservice.popup.popupcenter.view.PopupViewHandle
import com.taobao.movie.android.app.home.alerttask.IHomeLocationGuide
import com.taobao.movie.android.app.home.alerttask.IHomeSecondFloorAnim
import com.taobao.movie.android.app.home.alerttask.OverlayWindowManager.IHomeMemberGreeting
import com.taobao.movie.android.app.home.alerttask.OverlayWindowManager.ITransVideoShowDelegate
import com.taobao.movie.android.app.home.popup.MiddlePriortyHandle
import com.taobao.movie.android.app.home.popup.PopupCallback
import com.taobao.movie.android.app.home.popup.TopPriortyHandle
import com.taobao.movie.android.common.userprofile.MemberPlugin
import com.taobao.movie.android.common.widget.MemberUpgradeEnable
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO
import java.lang.ref.WeakReference

public object HomeAnimator {

    /**
     * Held weakly, so getTransVideoShowDelegate returns null once the delegate has been collected.
     */
    private var transVideoShowDelegateRef: WeakReference<ITransVideoShowDelegate>? = null
    /**
     * This flag and the next two choose the event type in buildEventTypes, and resetEventStatus
     * clears all three.
     */
    private var loginStateChanged = false
    private var appForeground = false
    /**
     * Set to true by UserProfileWrapper when a member change is delivered.
     */
    private var accsBackHome = false
    /**
     * Assigned only by initPopup, and showPopups checks isInitialized before it touches this
     * field.
     */
    private lateinit var context: BaseActivity
    /**
     * These four handles are rebuilt on every showPopups call that finds the manager idle.
     */
    private var topPriorityHandle: TopPriortyHandle? = null
    private var lowPriorityHandle: LastPriorityPopupHandle? = null
    private var middlePriorityHandle: MiddlePriortyHandle? = null
    private var preappearHandle: WatchwordPopupHandle? = null
    private var popupCallback: PopupCallback? = null
    /**
     * Created lazily in showPopups and reused while it is non-null, and reset sets it back to
     * null.
     */
    private var priorityManager: PopupPriorityManager? = null

    private var homeMemberGreeting: IHomeMemberGreeting? = null
    /**二楼动画*/
    private var secondFloorBanner: BannerMo? = null
    private var secondFloorAnim: IHomeSecondFloorAnim? = null
    private var locationGuide: IHomeLocationGuide? = null


    public fun setHomeSecondFloorData(banner: BannerMo?, anim: IHomeSecondFloorAnim?) {
        Logger.log("PopupManager", "设置首页二楼数据 setHomeSecondFloorData")
        secondFloorBanner = banner
        secondFloorAnim = anim
    }

    public fun getSecondFloorBanner(): BannerMo? {
        return secondFloorBanner
    }

    public fun getSecondFloorAnim(): IHomeSecondFloorAnim? {
        return secondFloorAnim
    }

    public fun setLocationGuide(guide: IHomeLocationGuide?) {
        locationGuide = guide
    }

    public fun getLocationGuide(): IHomeLocationGuide? {
        return locationGuide
    }

    public fun setHomeMemberGreeting(homeMemberGreeting: IHomeMemberGreeting) {
        this.homeMemberGreeting = homeMemberGreeting
    }

    public fun setTransVideoShowDelegate(alphaVideoDelegate: ITransVideoShowDelegate) {
        transVideoShowDelegateRef = WeakReference<ITransVideoShowDelegate>(alphaVideoDelegate)
    }

    public fun getTransVideoShowDelegate(): ITransVideoShowDelegate? {
        return transVideoShowDelegateRef?.get()
    }

    public fun initPopup(cxt: BaseActivity, popupCallback: PopupCallback?) {
        context = cxt
        Logger.log("PopupManager", "initPopup init")
        this.popupCallback = popupCallback
    }

    /**
     * 当前大首页是否被选中
     */
    public val isHomeTabSelected: Boolean
        get() = popupCallback?.isHomePageTab ?: false

    /**
     * 是否应当在App前后台切换时显示弹窗
     */
    public fun shouldShowOnForeground(): Boolean {
        // The elvis operator binds tighter than &&, so this is true only when the app is in the
        // foreground and the callback reports the home tab, and a null callback gives false.
        return appForeground && popupCallback?.isHomePageTab ?: false
    }

    public fun setAppForeground(onAppForeground: Boolean) {
        Logger.log("PopupManager", "PopupManager 更新前后台切换 onAppForeground=$onAppForeground")
        appForeground = onAppForeground
    }

    /**
     * 重新选择home首页
     */
    public fun onHomeTabSelected() {
        Logger.log("PopupManager", "大首页被选中触发 popupShow")
        // Passing false leaves the top-priority handle out of the manager.
        showPopups(buildEventTypes(), false)
    }


    public fun setLoginState(loginState: Boolean) {
        Logger.log("PopupManager", "更新登录状态变化 onUserLoginStateChange")
        loginStateChanged = loginState
    }

    public fun onPopupEvent(eventType: String?) {
        // An "init" event goes through even when another tab is shown, while any other event needs
        // the home tab, and a null callback counts as not home.
        if ("init" != eventType && !(popupCallback?.isHomePageTab ?: false)) {
            Logger.log("PopupManager",
                "PopupManager 非首页tab不需要执行弹窗逻辑")
            return
        }

        val eventTypes: ArrayList<String?>
        var checkShowState = false
        // "init" gives ["init"] with the top handle included, and "backHome" is replaced by
        // buildEventTypes, for example ["loginChangeBackHome"] after a login change. Any other
        // value, such as "x", gives ["x"] without the top handle.
        if ("init" == eventType) {
            eventTypes = ArrayList<String?>()
            eventTypes.add("init")
            checkShowState = true
        } else if ("backHome" == eventType) {
            eventTypes = buildEventTypes()
            checkShowState = false
        } else {
            eventTypes = ArrayList<String?>()
            eventTypes.add(eventType)
        }

        showPopups(eventTypes, checkShowState)
    }

    public fun resetEventStatus(isSuccess: Boolean) {
        Logger.log("PopupManager", "网络请求成功或不需要网络请求 处理完成 resetEventStatus")

        // Clearing all three flags makes the next buildEventTypes fall through to "backHome" until
        // a flag is set again.
        loginStateChanged = false
        accsBackHome = false
        appForeground = false
    }

    private fun buildEventTypes(): ArrayList<String?> {
        val eventType: String
        // The order sets the priority: login change first, then member change, then foreground.
        // For example, with accsBackHome and appForeground both true, the result is
        // "accsBackHome".
        if (loginStateChanged) {
            eventType = "loginChangeBackHome"
        } else if (accsBackHome) {
            eventType = "accsBackHome"
        } else if (appForeground) {
            eventType = "changeFrontBack"
        } else {
            eventType = "backHome"
        }
        val eventTypes = ArrayList<String?>()
        eventTypes.add(eventType)
        return eventTypes
    }

    private fun showPopups(eventTypes: ArrayList<String?>, checkShowState: Boolean) {
        Logger.log("PopupManager", "PopupManager 开始执行弹窗逻辑 eventType = " + eventTypes)

        // Without initPopup, the request is only reported with init=fail and no popup logic runs.
        if (!this::context.isInitialized) {
            UtTracker.instance.builder()
                .name("PopupManager")
                .param("init", "fail")
                .param("eventTypes", eventTypes.toString())
                .send()
            return
        }
        if (priorityManager == null) {
            priorityManager = PopupPriorityManager(context)
        }

        // While the manager is busy, the request is logged and its event types are discarded
        // rather than queued.
        if (priorityManager != null && priorityManager!!.isIdle()) {
            // The greeting is tried before the handles are built, once for every accepted run.
            tryShowMemberGreeting()

            topPriorityHandle = TopPriortyHandle(context)
            middlePriorityHandle = MiddlePriortyHandle(context)
            lowPriorityHandle = LastPriorityPopupHandle(context)
            preappearHandle = WatchwordPopupHandle(context)

            topPriorityHandle?.setCallback(popupCallback)
            middlePriorityHandle?.setPopupCallback(popupCallback)
            lowPriorityHandle?.notifyLastPriority()
            preappearHandle?.setCallback(popupCallback)

            // The top-priority handle is included only when checkShowState is true, which
            // onPopupEvent sets for "init" alone.
            if (checkShowState) {
                priorityManager?.setPriorityHandles(topPriorityHandle,
                    middlePriorityHandle, lowPriorityHandle)
            } else {
                priorityManager?.setPriorityHandles(null, middlePriorityHandle,
                    lowPriorityHandle)
            }

            // The intercept handle is registered and given the manager and event keys before start
            // is called.
            priorityManager?.addInterceptHandle(preappearHandle, PopupViewHandle.InterceptType.PREAPPEAR)
            preappearHandle?.setManagerAndKeys(priorityManager, eventTypes)
            priorityManager?.start(false)
        } else {
            Logger.log("PopupManager", "PopupManager 弹窗逻辑正在执行中 fromStartToEnd")
        }
    }

    /**
     * With priorityManager null, the next showPopups creates a new manager, while the other
     * handles stay until that call replaces them.
     */
    public fun reset() {
        Logger.log("PopupManager", "PopupManager 弹窗逻辑执行完成 使用变量设置为null")
        priorityManager = null
        preappearHandle = null
    }
    
    public fun tryShowMemberGreeting() {
        val greeting = homeMemberGreeting
        // Comparing with true treats a missing greeting the same as a hidden one.
        if (greeting?.isGreetingVisible == true) {
            Logger.log("PopupManager",
                "PopupManager iHomeMemberGreet " +
                    "触发首页权益条(node=5049)动画")
            homeMemberGreeting?.showMemberGreeting()
        } else {
            Logger.log("PopupManager",
                "PopupManager iHomeMemberGreet " +
                    "不满足触发首页权益条(node=5049)动画条件-GreetingVisible=gone")
        }
    }

    /**
     * isIntercept returns true for every value, and onExecPlugin sets accsBackHome so that the
     * next backHome event or tab selection produces "accsBackHome".
     */
    internal class UserProfileWrapper : MemberPlugin<MemberChangeResultVO> {
        override fun isIntercept(vo: MemberChangeResultVO?): Boolean {
            return true
        }

        override fun onExecPlugin(vo: MemberChangeResultVO?) {

            Logger.log("PopupManager", "UserProfileWrapper.onExecPlugin")
            accsBackHome = true

        }
    }

    /**
     * Runs once, on first access to the object, and registers the member plugin and an upgrade
     * gate whose isEnabled follows isHomeTabSelected.
     */
    init {
        UserSessionManager.getInstance().addMemberPlugin(UserProfileWrapper())
        MemberUpgradeRegistry.register(object : MemberUpgradeEnable {
            override val isEnabled: Boolean
                get() = isHomeTabSelected

        })
    }
}
