/*
 * Hosts the app's entry screen, which puts a splash fragment or the main tabbed fragment into the
 * `cl_container` view and routes launch, back, lifecycle and broadcast events to whichever of them
 * is in front. `onCreate` picks the path. When the privacy dialog has been opened and a user
 * region exists, it starts the one-time home init, fetches splash data and preloads home data.
 * Otherwise it shows the splash fragment alone. The splash callbacks end in `showMainFragment` or
 * `showSplashFragment(true)`, and both lead to `initMainPageExt`, which registers receivers and
 * EventBus once, guarded by `hasHomePageExtInit`. Most lifecycle and back handling is gated on
 * `isMainPageFront`, which needs both a main fragment and the `SplashPageHelper` bring-front mark.
 */
package com.taobao.movie.android.app.home.activity

import unnamed.ServiceLocator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.MessageQueue
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.view.WindowManager

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.ha.adapter.AliHaAdapter
import com.alibaba.pictures.abtest.ABTestManager
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.proxy.CloudConfigProxy
import com.alibaba.pictures.responsive.page.IResponsivePage
import com.alibaba.pictures.responsive.page.manager.ResponsiveActivityStateManager
import com.alibaba.wireless.security.aopsdk.replace.com.alibaba.openid.OpenDeviceId
import com.alibaba.wireless.security.open.SecException
import com.alibaba.wireless.security.open.SecurityGuardManager
import com.taobao.login4android.Login
import com.taobao.movie.android.app.common.biz.CommentGuideBiz
import com.taobao.movie.android.app.home.MovieBaseApplication
import com.taobao.movie.android.app.home.MovieStartTime
import com.taobao.movie.android.app.home.activity.splash.ISplashDataFetchListener
import com.taobao.movie.android.app.home.activity.splash.ISplashPage
import com.taobao.movie.android.app.home.activity.splash.SplashFragment
import com.taobao.movie.android.app.home.activity.splash.SplashPageHelper
import com.taobao.movie.android.app.home.alerttask.OverlayWindowManager
import com.taobao.movie.android.app.home.greeting.GreetingPresenter
import com.taobao.movie.android.app.home.init.HomeDataTask
import com.taobao.movie.android.app.home.ut.GreetingViewTrackDelegate
import com.taobao.movie.android.app.home.util.HomeUtil
import com.taobao.movie.android.app.home.util.PageItemPreInflater
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.HomePageListFragment
import com.taobao.movie.android.app.oscar.ui.homepage.util.ReleaseSecondEvent
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.comingsoon.ComingSoonViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.member.HomeMemberBenefitMoreViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing.NowShowingViewHolder
import com.taobao.movie.android.app.prefetch.MoviePrefetchRegister
import com.taobao.movie.android.app.presenter.feedback.FeedbackSubmitPresenter
import com.taobao.movie.android.app.presenter.video.VideoColdStartManager
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl
import com.taobao.movie.android.app.ui.common.DiscoveryGuideUtil
import com.taobao.movie.android.app.ui.common.WantedTipUtil
import com.taobao.movie.android.app.ui.filmdetail.block.common.RefreshWantedEvent
import com.taobao.movie.android.app.video.videoplaymanager.VideoTabListPlayManager
import com.taobao.movie.android.app.vinterface.feedback.IFeedbackSubmitView
import com.taobao.movie.android.arch.annotation.ViewPoint
import com.taobao.movie.android.channel.HWChannelUtils
import com.taobao.movie.android.common.appstore.AppStoreBiz
import com.taobao.movie.android.common.im.ImInitHelper
import com.taobao.movie.android.common.im.redpoint.IconRedPointHelper
import com.taobao.movie.android.common.im.redpoint.ImRedPointCallback
import com.taobao.movie.android.common.im.redpoint.ImRedPointManager
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.minuscampaign.MinusCampaignUtil
import com.taobao.movie.android.common.push.PushBizService
import com.taobao.movie.android.common.push.PushChannelConfigCenter
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.update.UpdateCheckPushUtil
import com.taobao.movie.android.common.update.UpdateHelper
import com.taobao.movie.android.common.update.UpdateUtils
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import com.taobao.movie.android.commonui.component.Backable
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.component.MyFavorMediaAccountGuideDialog
import com.taobao.movie.android.commonui.component.PageSelectable
import com.taobao.movie.android.commonui.utils.ImmersionStatusBar
import com.taobao.movie.android.commonui.utils.UiUtils
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonutil.kotlin.commitQuietly
import com.taobao.movie.android.dialog.MoTipAlertDialog
import com.taobao.movie.android.home.R
import com.taobao.movie.android.inittask.uttask.UTIniterTask
import com.taobao.movie.android.integration.CommonConstants
import com.taobao.movie.android.integration.common.service.LoginExtService
import com.taobao.movie.android.integration.common.service.RegionExtService
import com.taobao.movie.android.integration.feed.model.BusinessFeedVo
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel
import com.taobao.movie.android.integration.feedback.utils.FeedbackOverallSpUtil
import com.taobao.movie.android.integration.monitor.MovieMtopMonitor
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.orange.PageConfig
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.integration.oscar.model.SplashAdvertiseMo
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo
import com.taobao.movie.android.integration.product.service.ProductExtService
import com.taobao.movie.android.net.listener.MtopResultSimpleListener
import com.taobao.movie.android.overlay.OverlayManager
import com.taobao.movie.android.overlay.OverlayTaskManager
import com.taobao.movie.android.sdk.infrastructure.MovieApplicationResponsable
import com.taobao.movie.android.sdk.infrastructure.apm.refreshDeviceData
import com.taobao.movie.android.sdk.infrastructure.apm.registerDeviceListener
import com.taobao.movie.android.sdk.infrastructure.apm.trackDeviceLevel
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPoint
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade
import com.taobao.movie.android.sdk.infrastructure.utils.TaskExcutorHelper
import com.taobao.movie.android.utils.ApplicationUtil
import com.taobao.movie.android.utils.DataUtil
import com.taobao.movie.android.utils.FastJsonTools
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.utils.NetworkUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.movie.appinfo.util.LogUtil
import com.taobao.movie.shawshank.service.ShawshankServiceManager
import com.taobao.movie.shawshank.utils.H5UrlManager
import com.taobao.movie.shawshank.utils.ShawshankLog

import de.greenrobot.event.EventBus

/**
 * Implements `IResponsivePage`, `ISplashPage` and `IFeedbackSubmitView`, so the responsive state
 * manager, the splash fragment and the feedback presenter can call back into this activity.
 */
@ViewPoint(GreetingViewTrackDelegate::class)
open class MainActivity :
    BaseActivity(),
    IResponsivePage,
    ISplashPage,
    IFeedbackSubmitView {

    /**
     * Both fragments go into `R.id.cl_container`. A non-null `mMainFragment` is one of the two
     * conditions of `isMainPageFront`.
     */
    private var mSplashFragment: SplashFragment? = null
    private var mMainFragment: MainFragment? = null

    /**
     * Assigned only inside `initMainPageExt`, so it stays null until that runs. `onCreate`,
     * `onActivityResult` and `fetchAndCheckSplashData` check for null before using it.
     */
    private var regionExtService: RegionExtService? = null

    /**
     * Created lazily by the login receiver on the first broadcast with flag 0, and detached in
     * `onDestroy` only if it was ever created.
     */
    private var feedbackSubmitPresenter: FeedbackSubmitPresenter? = null
    private var productExtService: ProductExtService = ProductExtServiceImpl()

    private var greetingPresenter: GreetingPresenter? = null

    /**
     * Created in `initMainPageExt` with this activity as both context and page. Configuration
     * changes before that point skip the before/after hooks.
     */
    private var responsiveActivityStateManager: ResponsiveActivityStateManager? = null

    /**
     * Two-press exit state used by `finish`. `true` means the next exit request only shows a
     * toast. It is set back to `true` 3000 ms after a first press, and `onActivityResult` or a
     * huawei app-link source forces it to `false` for an immediate exit.
     */
    private var firstBack = true

    /**
     * Together with `hasResume`, this decides when `handleMainFragmentResume` reports a home-page
     * entry. It is set in `onStop` only while the main page is in front and cleared on the next
     * resume handling.
     */
    private var hasStop = false
    private var hasResume = false

    /**
     * Read from the `outerTargetUri` extra in `onCreate`. `gotoHomeAction` navigates to it only
     * when no explicit target URL is passed.
     */
    private var mOuterLaunchTargetUri: String? = null

    /**
     * Set through `setCouponNotifyShowing`. Setting it to `true` also hides the greeting tip and
     * pop feeds.
     */
    private var isCouponNotifyShowing = false

    @JvmField
    var hasHomePageExtInit = false

    /**
     * Added to `ImRedPointManager` in the delayed idle task of `runDelay` and removed in
     * `onDestroy`. On each update it shows the badge for the three comma-separated tab keys,
     * unless the application context is null or the top activity's simple class name is
     * `ChatActivity`.
     */
    var imRedPointCallback: ImRedPointCallback = object : ImRedPointCallback {
        override fun onRedPointUpdate() {
            val context = MovieBaseApplication.getInstance().applicationContext
            if (context != null) {
                // 不展示在聊天页面
                val currentActivity = MovieAppInfo.getInstance().getTopActivity()
                if (currentActivity != null && "ChatActivity" == currentActivity.javaClass.simpleName) {
                    return
                }
                HomeUtil.showRedPointBadge(
                    context,
                    "TBMOVIE_TAB_PROFILE,TBMOVIE_TAB_MSG,TBMOVIE_MC_TAB_CONVERSATION",
                )
            }
        }
    }

    /**
     * Registered through `LoginHelper.registerReceiver2` in `initMainPageExt`. The result flag
     * defaults to -1 when the extra is missing, so such a broadcast takes none of the branches.
     * Flags 0 and 3 both try `autoBindCoupon`, which does nothing unless a user is logged in. Flag
     * 0 also starts IM, submits pending feedback and notifies overlays. Flag 3 uninitialises IM.
     */
    protected var loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val flag = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1)
            if (flag == 0 || flag == 3) {
                autoBindCoupon()
                if (flag == 0) {
                    ImInitHelper.getInstance().requestInit()
                    // The presenter is created and attached only once. Later broadcasts with flag
                    // 0 reuse it for each new submission.
                    if (feedbackSubmitPresenter == null) {
                        feedbackSubmitPresenter = FeedbackSubmitPresenter()
                        feedbackSubmitPresenter!!.attachView(this@MainActivity)
                    }
                    // Pending feedback is read from local storage and submitted.
                    // `showFeedbackSubmitSucess` then clears the stored items, so a failed submit
                    // leaves them to be retried on the next flag-0 broadcast.
                    val items = FeedbackOverallSpUtil.getUnUpdateFeedbackItems(context)
                    feedbackSubmitPresenter!!.submitFeedbacks(items)
                    OverlayWindowManager.onUserLoginStateChange(true)
                } else {
                    ImInitHelper.getInstance().requestUninit()
                }
            }
            // The A/B test notification runs separately from the branch above, so flag 0 reports
            // the current user id and flag 3 reports a logout. Any other flag reports nothing.
            if (flag == 0) {
                ABTestManager.abTestUpdateOperator.doNotifyUserLogin(Login.getUserId())
            } else if (flag == 3) {
                ABTestManager.abTestUpdateOperator.doNotifyUserLogout()
            }
        }
    }

    /**
     * Returns 0 whenever the main page is not in front, and otherwise forwards the main fragment's
     * previous tab index.
     */
    fun getPreTabIndex(): Int {
        return if (isMainPageFront) {
            mMainFragment!!.preTabIndex
        } else {
            0
        }
    }

    /**
     * Shows the media-follow guide dialog at most once per user. The once-only key is the mix user
     * id plus `_FirstFollowNotify`, for example `u1` gives `u1_FirstFollowNotify`. It acts only
     * when `followType` is `"1"` and `isNeedShowMediaGuide` is `true`, which is its default. The
     * key is stored only after the dialog is shown, so if the top activity is not alive, a later
     * broadcast can still show it.
     */
    protected var mediaFavorChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val followType = intent.getStringExtra("followType")
            val isNeedShowMediaGuide = intent.getBooleanExtra("isNeedShowMediaGuide", true)
            val isFirstFollowNotifyKey = UserProfileWrapper.getInstance().getMixUserId() + "_FirstFollowNotify"
            if (TextUtils.equals("1", followType) && isNeedShowMediaGuide) {
                if (!MovieCacheSet.getDefaultInstance().getBoolean(isFirstFollowNotifyKey, false)) {
                    val activity = MovieAppInfo.getInstance().getTopActivity()
                    if (UiUtils.isActivityAlive(activity)) {
                        MyFavorMediaAccountGuideDialog(activity).show()
                        MovieCacheSet.getDefaultInstance().putBoolean(isFirstFollowNotifyKey, true)
                    }
                }
            }
        }
    }

    /**
     * Handles both wanted-status broadcasts registered in `initMainPageExt`. It parses the
     * `wantedDialog` JSON into `ShowResultIndexMo` and returns early when there are no extras or
     * the result is null or fails to parse. The outer catch discards any other exception, so a bad
     * broadcast never reaches the caller.
     */
    protected var filmWantedChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val activity = MovieAppInfo.getInstance().getTopActivity()
                if (activity != null && UiUtils.isActivityAlive(activity)) {
                    val bundle = intent.extras ?: return
                    val wantedResultStr = bundle.getString("wantedDialog")
                    var wantedResult: ShowResultIndexMo? = null
                    try {
                        wantedResult =
                            FastJsonTools.parseObjectAs(wantedResultStr, ShowResultIndexMo::class.java)
                    } catch (e: Exception) {
                        LogUtil.logE(TAG, e.toString())
                    }
                    if (wantedResult == null) {
                        return
                    }
                    val showId = intent.extras!!.getString("showId")
                    val fromNet = intent.extras!!.getInt("operationType")
                    val isUpComing = intent.extras!!.getString("isUpComing")
                    // The tip is shown only for `operationType` 0 with status 1. `isUpComing`
                    // counts as `true` unless it is exactly `"false"`, so a missing value also
                    // gives `true`. Example: type 0, status 1, isUpComing null gives
                    // `showWantedTip(true, ...)`. Type 1 skips the tip but still notifies
                    // favorites and posts the event.
                    if (fromNet == 0 && wantedResult.status.toInt() == 1) {
                        WantedTipUtil(activity).showWantedTip(
                            "false" != isUpComing,
                            wantedResult,
                            showId,
                        )
                    }
                    // The favorite state and `RefreshWantedEvent` are updated for every parsed
                    // result. `operationType` travels as the event position, and the favorite flag
                    // is `true` only for status 1.
                    FavoriteManager.getInstance().notifyFavoriteBase(
                        showId,
                        if (wantedResult.status.toInt() == 1) true else false,
                        null,
                        wantedResult.status,
                    )
                    val refreshWantedEvent = RefreshWantedEvent()
                    refreshWantedEvent.source = showId
                    refreshWantedEvent.showResultIndex = wantedResult
                    refreshWantedEvent.position = fromNet
                    refreshWantedEvent.post()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Reads the global developer setting `always_finish_activities`, defaulting to 0, and records
     * one of two click events depending on whether it equals 1. Any failure, including a missing
     * setting provider, is swallowed.
     */
    private fun PointFinishActivity() {
        try {
            val optionValue = Settings.Global.getInt(
                contentResolver,
                "always_finish_activities",
                0,
            )
            if (optionValue == 1) {
                UTFacade.trackControlClick("Page_All", "ALWAYS_FINISH_ACTIVITIES")
            } else {
                UTFacade.trackControlClick("Page_All", "NOT_ALWAYS_FINISH_ACTIVITIES")
            }
        } catch (e: Throwable) {
            // ignore
        }
    }

    /**
     * Only a logged-in user triggers the redirect-qualification request. The activity's
     * `hashCode()` is passed as the request identifier, together with a listener that handles no
     * result.
     */
    private fun autoBindCoupon() {
        if (LoginHelper.isLoggedIn()) {
            productExtService.useRedirectQualification(hashCode(), MtopResultSimpleListener())
        }
    }

    /**
     * Update checks need a cached APK MD5. When the MD5 is empty, it is computed on a new
     * background thread and this call checks nothing, so a later resume can perform the check. A
     * check also needs wifi, 4g or 5g and either the auto-check flag or a pending install.
     * Afterwards both UpdateHelper flags are cleared, so later resumes check again only when
     * `shouldInstallUpdate` holds or a flag is set again.
     */
    private fun checkClientUpdate() {
        if (!TextUtils.isEmpty(UpdateHelper.getApkMd5(MovieAppInfo.getInstance().getApplication()))) {
            val networkType = NetworkUtil.getNetworkType()
            if ((UpdateHelper.autoCheckEnabled || UpdateHelper.shouldInstallUpdate()) &&
                ("wifi" == networkType || "4g" == networkType || "5g" == networkType)
            ) {
                UpdateHelper.checkUpdate(
                    this,
                    MovieAppInfo.getInstance().getChannel(),
                    MovieAppInfo.getInstance().getAppVersion(),
                    UpdateHelper.manualCheck,
                )
                UpdateHelper.autoCheckEnabled = false
                UpdateHelper.manualCheck = false
            }
        } else {
            object : Thread() {
                override fun run() {
                    UpdateHelper.calculateApkMd5(MovieAppInfo.getInstance().getApplication())
                }
            }.start()
        }
    }

    /**
     * 回退到首页，而不是直接退出应用
     * @return true 表示需要拦截back事件
     */
    private fun checkToHome(): Boolean {
        // The value is `true` only when the config string is exactly `"false"`. With the default
        // `"true"` or any other value, the jump back to the first tab stays enabled, while config
        // `"false"` turns it off.
        val homeBackDisable =
            ConfigUtil.getConfigCenterString("homeBackDisable", "true") == "false"
        if (!homeBackDisable) {
            // The back press is consumed only when the main fragment exists, its previous tab
            // index is not 0 and the tab container is available. Selecting tab 0 then keeps the
            // app open instead of exiting.
            if (mMainFragment != null && mMainFragment!!.getPreTabIndex() != 0) {
                val tabButtonContainer = mMainFragment!!.tabButtonContainer
                if (tabButtonContainer != null) {
                    tabButtonContainer.selectTab(0)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Forwards the `ISplashPage` callback to the splash fragment when one has been created. It
     * does nothing otherwise.
     */
    override fun doAfterAuthority() {
        if (mSplashFragment != null) {
            mSplashFragment!!.doAfterAuthority()
        }
    }

    /**
     * Returns `true` only if the title bar from the base activity exists and received the double
     * click, so callers can tell whether the gesture was handled.
     */
    fun doubleClickMTitle(): Boolean {
        if (getRealMTitleBar() != null) {
            getRealMTitleBar()!!.onDoubleClick()
            return true
        }
        return false
    }

    /**
     * The double-press exit lives here rather than in `onBackPressed`, so any call to `finish`
     * while the main page is in front needs two presses. Example: a press at 0 s shows the toast,
     * a press at 2 s exits, and a press 4 s after the first shows the toast again. On the real
     * exit, shared overlay, campaign, splash, H5 and video state is reset before the application's
     * `exit()`.
     */
    override fun finish() {
        if (MainActivity@ this.isMainPageFront == false) {
            super.finish()
        } else {
            // When the cached `appLinkFrom` value is `huawei`, the toast step is skipped and the
            // first press exits.
            if ("huawei" == MovieCacheSet.getFromMemory("appLinkFrom", String::class.java)) {
                firstBack = false
            }
            if (firstBack) {
                MainActivity@ this.toast("再按一次退出程序", 0)
                firstBack = false
                Handler().postDelayed({ firstBack = true }, 3000)
            } else {
                super.finish()
                OverlayTaskManager.getInstance().reset()
                OverlayManager.getInstance().clear()
                MinusCampaignUtil.clearState()
                SplashPageHelper.reset()
                H5UrlManager.getInstance().reset()
                VideoColdStartManager.getInstance().clearSmartVideo()
                (MovieAppInfo.getInstance().getApplication() as MovieApplicationResponsable).exit()
            }
        }
    }

    /**
     * The splash fragment is removed only when it is currently added. `commitQuietly` is used for
     * the commit, so an unadded or never-created splash fragment leaves the transaction empty and
     * uncommitted.
     */
    override fun finishSplashPage() {
        LogUtil.logD(TAG, "finishSplashPage")
        val ft = supportFragmentManager.beginTransaction()
        if (mSplashFragment != null && mSplashFragment!!.isAdded) {
            ft.remove(mSplashFragment!!)
            ft.commitQuietly()
        }
    }

    override val splashFragment: SplashFragment?
        get() = mSplashFragment

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Needs both a created main fragment and the bring-front mark. `onCreate` clears the mark and
     * `onMainPageBringFront` sets it, so the value is `false` while only the splash is visible.
     */
    override val isMainPageFront: Boolean
        get() {
            return mMainFragment != null && SplashPageHelper.isBringFront()
        }

    /**
     * Shows the main page first, then navigates to `targetUrl` if it is non-empty, otherwise to
     * the outer launch URI captured in `onCreate`. The boolean returned by `canHandleUrl` is not
     * used.
     */
    override fun gotoHomeAction(optionBundle: Bundle?, targetUrl: String?) {
        LogUtil.logD(TAG, "gotoHomeAction")
        showMainFragment()
        if (!TextUtils.isEmpty(targetUrl)) {
            MovieNavigator.canHandleUrl(this@MainActivity, targetUrl)
        } else if (!TextUtils.isEmpty(mOuterLaunchTargetUri)) {
            MovieNavigator.canHandleUrl(this@MainActivity, mOuterLaunchTargetUri)
        }
    }

    override fun hasActivityTitleBar(): Boolean {
        return false
    }

    /**
     * Does nothing until `showGreetingTip` has created the presenter.
     */
    fun hideTipImmediately() {
        if (greetingPresenter != null) {
            greetingPresenter!!.hideImmediately()
        }
    }

    /**
     * greenrobot EventBus delivers methods named `onEventMainThread` on the main thread. This one
     * receives events only after `initMainPageExt` registers the activity.
     */
    fun onEventMainThread(event: ReleaseSecondEvent) {
        if (greetingPresenter != null) {
            greetingPresenter!!.onReleaseSecond()
        }
    }

    override fun onPreFeedbackSubmitExcute() {
    }

    /**
     * On success every stored feedback item is removed, whatever the `items` argument holds.
     */
    override fun showFeedbackSubmitSucess(items: List<FeedbackOverallModel>?) {
        FeedbackOverallSpUtil.removeAllItems(this)
    }

    override fun showFeedbackSubmitFail(
        exceptions: List<FeedbackOverallModel>?,
        errMsg: String?,
    ) {
    }

    /**
     * 初始化主页扩展
     */
    fun initMainPageExt() {
        // A second call returns at once. `onMainPageBringFront` and `showSplashFragment(true)`
        // both call this method, so the guard keeps receivers and EventBus from being registered
        // twice.
        if (hasHomePageExtInit) {
            return
        }
        ShawshankLog.logD("MainActivity", "initMainPageExt-start")
        if (!MovieMtopMonitor.getInstance().isInit) {
            MovieMtopMonitor.getInstance().init()
        }
        val aliHaAdapter2 = AliHaAdapter.getInstance()
        aliHaAdapter2.updateChannel(MovieAppInfo.getInstance().getChannel())
        SplashPageHelper.initMoImageMonitor()
        // The manager receives this activity both as the activity and as the `IResponsivePage`, so
        // `onResponsiveLayout` is its callback target.
        responsiveActivityStateManager = ResponsiveActivityStateManager(this, this)
        setUTPageEnable(false)
        val loginExtService =
            ServiceLocator.getService(LoginExtService::class.java.name) as LoginExtService
        loginExtService.autoLogin(false)
        // This registration and the receivers below are undone in onDestroy, but only when
        // this init has completed.
        EventBus.getDefault().register(this)
        // `onCreate` calls this method and then immediately tests
        // `regionExtService.hasUserRegion()`, so the service must be assigned here before that
        // check.
        regionExtService =
            ServiceLocator.getService(RegionExtService::class.java.name) as RegionExtService
        CommentGuideBiz.getInstance().init()
        PointFinishActivity()
        autoBindCoupon()
        LoginHelper.registerReceiver2(loginReceiver)
        LocalBroadcastManager.getInstance(activity).registerReceiver(
            mediaFavorChangeReceiver,
            IntentFilter("NEBULANOTIFY_mediaFollowNotification"),
        )
        // A single filter carries both wanted-status actions, so one receiver handles H5 and
        // native updates alike.
        val intentFilter = IntentFilter()
        intentFilter.addAction("NEBULANOTIFY_kFilmUpdateWatchedStatusNotification")
        intentFilter.addAction("NEBULANOTIFY_MVFilm_H5WantWatchAction")
        LocalBroadcastManager.getInstance(activity).registerReceiver(
            filmWantedChangeReceiver,
            intentFilter,
        )
        // Defers heavier startup work by 1500 ms and then waits for the main queue to go idle. See
        // `runDelay`.
        runDelay()
        // Resets the remembered tab to the first one. `onSaveInstanceState` later overwrites it
        // with the actual current tab.
        MovieCacheSet.getDefaultInstance().putInt("mainSelectTab", 0)
        initH5UrlManager()

        // 悬浮窗
        OverlayManager.getInstance().registerMain(this)
        // The overlay window manager is told the login state so it can decide what to show on
        // home-page start.
        OverlayWindowManager.setHomeActivity(this)
        OverlayWindowManager.onHomePageStart(LoginHelper.isLoggedIn())
        if (LoginHelper.isLoggedIn()) {
            UserProfileWrapper.getInstance().fetchMemberInfo()
        }
        onUTButtonClick("Page_enter_home")
        UTIniterTask.cacheUtHost(ConfigUtil.getConfigCenterString("utHostSwitch"))
        MoviePrefetchRegister.registerPrefetchers()
        hasHomePageExtInit = true
    }

    /**
     * The login-cancel threshold is applied only when the config string is non-empty. For example,
     * `"3"` gives `setLoginCancelThreshold(3)`.
     */
    private fun initH5UrlManager() {
        val str = ConfigUtil.getConfigCenterString("login_cancel_threshold")
        if (!TextUtils.isEmpty(str)) {
            H5UrlManager.getInstance().setLoginCancelThreshold(str.toInt())
        }
    }

    fun isCouponNotifyShowing(): Boolean {
        return isCouponNotifyShowing
    }

    /**
     * Setting the flag to `true` first hides the greeting tip and any pop feeds. Setting it to
     * `false` only records the state.
     */
    fun setCouponNotifyShowing(couponNotifyShowing: Boolean) {
        if (couponNotifyShowing) {
            hideTipImmediately()
            dismissPopFeeds()
        }
        isCouponNotifyShowing = couponNotifyShowing
    }

    /**
     * Any cancelled result while the user's city code is `"-1"` closes the app. `firstBack` is
     * cleared first, so `finish` exits at once without the toast step.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED) {
            if (regionExtService != null && "-1" == regionExtService!!.getUserRegion().cityCode) {
                firstBack = false
                finish()
            }
        }
    }

    /**
     * The back press is resolved in order. With no main page in front it finishes, which is a
     * plain finish in that state. Then come the video player, a `Backable` visible fragment, the
     * jump back to the first tab, and finally the two-press exit in `finish`.
     */
    override fun onBackPressed() {
        if (MainActivity@ this.isMainPageFront == false) {
            finish()
            return
        }

        if (VideoTabListPlayManager.getInstance().onActivityBackPress()) {
            return
        }

        val curFragment = mMainFragment!!.visibleFragment
        if (curFragment is Backable && (curFragment as Backable).onBackPressed()) {
            // 如果Fragment存在实现Backable接口，且此时已经被消费，就不做后续操作了
            return
        }
        if (checkToHome()) {
            ShawshankLog.logD("checkToHome", "回退到首页不退出")
            return
        }
        finish()
    }

    /**
     * The responsive manager brackets the framework handling, so it sees the configuration both
     * before and after `super` applies it.
     */
    override fun onConfigurationChanged(@NonNull newConfig: Configuration) {
        if (responsiveActivityStateManager != null) {
            responsiveActivityStateManager!!.beforeConfigurationChanged(newConfig)
        }
        super.onConfigurationChanged(newConfig)
        if (responsiveActivityStateManager != null) {
            responsiveActivityStateManager!!.afterConfigurationChanged(newConfig)
        }
    }

    @SuppressLint("ActivityLayoutNamePrefixError")
    override fun onCreate(@Nullable savedInstanceState: Bundle?) {
        // The gray theme, the start timestamp and immersive status-bar setup run before
        // `super.onCreate`. Clearing the bring-front mark keeps `isMainPageFront` false until the
        // main page is actually shown.
        SplashPageHelper.initGrayTheme(this)
        MovieStartTime.appStart = SystemClock.uptimeMillis()
        SplashPageHelper.setBringFront(false)
        ImmersionStatusBar.setImmersive(window)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tpp_main)

        try {
            mOuterLaunchTargetUri = intent.getStringExtra("outerTargetUri")
        } catch (e: Exception) {
            LogUtil.logE(TAG, e.toString())
        }
        // If the privacy dialog has been opened, the home init runs first because it assigns
        // `regionExtService`. With a known region, the splash data is fetched and home data is
        // preloaded in parallel. With no region or no privacy consent yet, only the splash
        // fragment is shown, without the main fragment.
        if (PrivacyDialogFragment.hasOpened(this)) {
            this@MainActivity.initMainPageExt()
            if (regionExtService != null && regionExtService!!.hasUserRegion()) {
                fetchAndCheckSplashData()
                preLoadHomePageData()
            } else {
                showSplashFragment(false)
            }
        } else {
            showSplashFragment(false)
        }
    }

    /**
     * Cleanup runs only when initMainPageExt has completed. It mirrors the registrations made in
     * initMainPageExt and runDelay.
     */
    override fun onDestroy() {
        // Returns right after `super` when init never completed, because nothing was registered in
        // that case.
        if (!hasHomePageExtInit) {
            super.onDestroy()
            return
        }
        EventBus.getDefault().unregister(this)
        LoginHelper.unregisterReceiver2(loginReceiver)
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mediaFavorChangeReceiver)
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(filmWantedChangeReceiver)
        val cornerstone = Cornerstone.INSTANCE
        CloudConfigProxy.INSTANCE.stopCheckAndUpdateCacheableKV()
        ImInitHelper.getInstance().reset()
        ImRedPointManager.getInstance().removeCallback(imRedPointCallback)
        IconRedPointHelper.getInstance().unregister()
        if (feedbackSubmitPresenter != null) {
            feedbackSubmitPresenter!!.detachView(false)
        }
        if (responsiveActivityStateManager != null) {
            responsiveActivityStateManager!!.destroy()
        }
        super.onDestroy()
    }

    /**
     * Marks the main page as in front before running the one-time init and resume handling, so
     * `isMainPageFront`-gated code sees `true`. It leaves fullscreen mode. On Android P and later
     * it resets the display cutout mode to default, writing the window attributes only when the
     * mode differs.
     */
    fun onMainPageBringFront() {
        SplashPageHelper.markBringFront()
        initMainPageExt()
        handleMainFragmentResume()
        startExpoTrack(this)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            if (attributes.layoutInDisplayCutoutMode != WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT) {
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
                window.attributes = attributes
            }
        }
    }

    /**
     * New intents are ignored until the main page is in front. Otherwise the intent picks the tab,
     * and its extras are passed to the current tab fragment if it implements `PageSelectable`.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (!isMainPageFront) {
            return
        }
        mMainFragment!!.selectTab(intent!!, true)
        // dispatch the arguments to the current tab fragment
        val f = mMainFragment!!.currentTabFragment
        if (f is PageSelectable) {
            (f as PageSelectable).onPageSelect(intent.extras)
        }
        AppStoreBiz.showRemindDialog(this)
    }

    /**
     * The video list is paused only while the main page is in front, since it belongs to the main
     * fragment's tabs.
     */
    override fun onPause() {
        if (isMainPageFront) {
            VideoTabListPlayManager.getInstance().onActivityPause()
        }
        super.onPause()
    }

    override fun onResponsiveLayout(
        newConfig: Configuration?,
        responsiveType: Int,
        changed: Boolean,
    ) {
    }

    /**
     * Resume work is skipped while the splash is in front. In that case it runs later through
     * `onMainPageBringFront` once the main page appears.
     */
    override fun onResume() {
        super.onResume()
        if (isMainPageFront) {
            handleMainFragmentResume()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        if (!isMainPageFront) {
            return
        }
        MovieCacheSet.getDefaultInstance().putInt("mainSelectTab", mMainFragment!!.getCurrentTabIndex())
    }

    /**
     * Stop work applies only to the main page. Setting `hasStop` makes the next resume report a
     * fresh home-page entry to the overlay manager.
     */
    override fun onStop() {
        super.onStop()
        if (!isMainPageFront) {
            return
        }
        OverlayWindowManager.onHomePageLevel(LoginHelper.isLoggedIn())
        hasStop = true
        VideoTabListPlayManager.getInstance().onActivityStop()
    }

    /**
     * The tip is allowed only for a non-null message while the main page is in front and its home
     * tab is selected.
     */
    fun shouldShowGreetingTip(tipMessage: TipMessageItemVo?): Boolean {
        // 引导提醒文字
        return !(tipMessage == null) &&
            MainActivity@ this.isMainPageFront != false &&
            mMainFragment!!.isHomePage
    }

    /**
     * The presenter is created on first use and then reused, so the message is replaced on later
     * calls before `show()`.
     */
    fun showGreetingTip(tipMessage: TipMessageItemVo?) {
        LogUtil.logE("llyy", "showGreetingTip")
        if (greetingPresenter == null) {
            greetingPresenter = GreetingPresenter(this)
        }
        greetingPresenter!!.setTipMessage(tipMessage)
        greetingPresenter!!.show()
    }

    /**
     * 显示主页Fragment
     */
    fun showMainFragment() {
        LogUtil.logD(TAG, "showMainFragment")
        val ft = supportFragmentManager.beginTransaction()

        if (mMainFragment != null && mMainFragment!!.isAdded) {
            ft.show(mMainFragment!!)
            ft.commitQuietly()
        } else {
            if (mMainFragment == null) {
                mMainFragment = MainFragment()
            }
            ft.replace(R.id.cl_container, mMainFragment!!, "MainFragment")
            ft.commitQuietly()
        }
        onMainPageBringFront()
    }

    /**
     * Returns `true` only for a non-empty list while the main page is in front and its home tab is
     * selected.
     */
    fun shouldShowPopFeeds(feedInfoList: List<BusinessFeedVo>?): Boolean {
        return !(DataUtil.isListEmpty(feedInfoList)) &&
            MainActivity@ this.isMainPageFront != false &&
            mMainFragment!!.isHomePage
    }

    /**
     * The feed list reaches the home list only when the current tab is a `HomePageListFragment`.
     * The list is cast to `ArrayList` for that fragment's API.
     */
    fun showPopFeeds(feedInfoList: List<BusinessFeedVo>?) {
        if (MainActivity@ this.isMainPageFront != false &&
            mMainFragment!!.currentTabFragment is HomePageListFragment
        ) {
            (mMainFragment!!.currentTabFragment as HomePageListFragment).updateBusinessFeedInfo(feedInfoList as ArrayList<BusinessFeedVo>?)
        }
    }

    /**
     * Mirrors `showPopFeeds`. Pop feeds are dismissed only when the current tab is the home list
     * fragment.
     */
    private fun dismissPopFeeds() {
        if (MainActivity@ this.isMainPageFront != false &&
            mMainFragment!!.currentTabFragment is HomePageListFragment
        ) {
            (mMainFragment!!.currentTabFragment as HomePageListFragment).dismissBusinessFeedInfo()
        }
    }

    /**
     * Returns early if the main page is already added and in front. With `canInitMainFragment`
     * set, the main fragment replaces the container and the splash is added after it, so the
     * splash sits on top until `finishSplashPage` removes it. Without the flag, the splash
     * replaces the container alone. The home init runs only in the first case.
     */
    protected fun showSplashFragment(canInitMainFragment: Boolean) {
        if (mMainFragment != null && mMainFragment!!.isAdded && MainActivity@ this.isMainPageFront != false) {
            LogUtil.logD(TAG, "showSplashFragment-return:isMainPageFront=true")
            return
        }
        LogUtil.logD(TAG, "showSplashFragment-canInitMainFragment=$canInitMainFragment")
        if (mSplashFragment == null) {
            mSplashFragment = SplashFragment.newInstance(intent.extras)
        }
        val ft = supportFragmentManager.beginTransaction()
        if (canInitMainFragment) {
            if (mMainFragment == null) {
                mMainFragment = MainFragment()
            }
            ft.replace(R.id.cl_container, mMainFragment!!, "MainFragment")
            if (!mSplashFragment!!.isAdded) {
                ft.add(R.id.cl_container, mSplashFragment!!, "SplashFragment")
            }
        } else {
            ft.replace(R.id.cl_container, mSplashFragment!!, "SplashFragment")
        }
        ft.commitQuietly()
        if (canInitMainFragment) {
            initMainPageExt()
        }
    }

    /**
     * Runs on a background executor. The OAID is fetched only when no cached value exists, so it
     * is requested at most until one is stored. Any exception is recorded as a tracking event
     * instead of propagating.
     */
    private fun initUUID() {
        TaskExcutorHelper.getInstance().execute2 {
            try {
                val oaid = MovieCacheSet.getDefaultInstance().getString("oaid")
                if (TextUtils.isEmpty(oaid)) {
                    val result = OpenDeviceId.getOAID(this@MainActivity)
                    MovieCacheSet.getDefaultInstance().putString("oaid", result)
                }
            } catch (exception: Exception) {
                UTFacade.trackControlDefault("init_uuid_crash", exception.toString())
            }
        }
    }

    /**
     * Returns the stored SHA1 extra data, or `null` when the security component is unavailable or
     * throws. A `SecException` with error code 202 also shows the signature-conflict dialog
     * directly.
     */
    private fun getSecurityGuardSHA1ExtraData(): String? {
        try {
            val instance = SecurityGuardManager.getInstance(this)
            if (instance != null) {
                val iStaticDataStoreComponent = instance.staticDataStoreComp
                if (iStaticDataStoreComponent != null) {
                    return iStaticDataStoreComponent.getExtraData(
                        "KEYSTORE_SHA1_KEY",
                        "",
                    )
                }
            }
        } catch (e: SecException) {
            LogUtil.logW("getSHA1Signature=", "error code is : =" + e.errorCode)
            e.printStackTrace()
            if (e.errorCode == 202) {
                showAppSignatureConflictDialog()
            }
        }
        return null
    }

    /**
     * The dialog appears only when both the stored and the runtime signature SHA1 are non-empty
     * and they differ. A missing value on either side means no check is made.
     */
    private fun handleAppSignatureConflict() {
        val securityGuardSHA1 = getSecurityGuardSHA1ExtraData()
        val realSignSHA1 = ApplicationUtil.getSignatureSha1(this)
        if (!TextUtils.isEmpty(securityGuardSHA1) && !TextUtils.isEmpty(realSignSHA1)) {
            if (securityGuardSHA1 != realSignSHA1) {
                showAppSignatureConflictDialog()
            }
        }
    }

    /**
     * The dialog cannot be dismissed by touching outside it. Its action button dismisses it and
     * then terminates the process with `System.exit(0)`.
     */
    private fun showAppSignatureConflictDialog() {
        val dialog = MoTipAlertDialog()
        dialog.setTitle(null)
        dialog.setBodyContent("应用签名冲突，为了保障您的使用安全，请使用官方渠道下载的APP")
        dialog.setOnBottomActionBtnClickListener { _, _ ->
            dialog.dismiss()
            System.exit(0)
        }
        dialog.setFirstActionBtnInfo(
            ResHelper.getString2(com.taobao.movie.android.component.R.string.known),
            ResHelper.getColor(com.taobao.movie.android.component.R.color.tpp_secondary_blue),
            17f,
            true,
        )
        dialog.setCanceledOnTouchOutside(false)
        dialog.show(this@MainActivity.getSupportFragmentManager(), "'appSignatureConflictDialog'")
    }

    /**
     * Waits 1500 ms, then registers an idle handler, so the work below runs once the main queue
     * has no pending messages. Returning `false` from `queueIdle` removes the handler after a
     * single run, as the `MessageQueue.IdleHandler` contract defines.
     */
    private fun runDelay() {
        Handler().postDelayed(
            {
                TaskExcutorHelper.addIdleHandler2(
                    object : MessageQueue.IdleHandler {
                        override fun queueIdle(): Boolean {
                            LogUtil.logD(TAG, "runDelay-start")
                            handleAppSignatureConflict()

                            // The red-point callback is added here and removed in `onDestroy`. The
                            // stored read state is loaded after registration, so the loaded state
                            // is reported to the callback.
                            ImRedPointManager.getInstance().addCallback(imRedPointCallback)
                            IconRedPointHelper.getInstance().register()
                            ImRedPointManager.getInstance().loadReadState()

                            // 初始化IM
                            ImInitHelper.getInstance().requestInit()

                            DiscoveryGuideUtil.preloadGuideImage()
                            val cornerstone = Cornerstone.INSTANCE
                            // Starts the cacheable KV refresh that `onDestroy` stops through the
                            // same proxy.
                            CloudConfigProxy.INSTANCE.startCheckAndUpdateCacheableKV()
                            UpdateUtils.reportCpuArch(this@MainActivity)

                            saveSplashTime()
                            saveUt4AplusSwitch()
                            upLoadPushState()
                            // 查询推送动态配置
                            PushChannelConfigCenter.refreshPushChannelConfig()
                            // 上报推送开启状态
                            TPPGeneralMonitorPoint().apply {
                                setBizCode("1980000")
                                setResultExpected(
                                    NotificationManagerCompat.from(this@MainActivity)
                                        .areNotificationsEnabled(),
                                )
                            }.release()

                            HWChannelUtils.reportHuaweiChannel()

                            refreshDeviceData()
                            // Device data is refreshed, and each later evaluation reports its
                            // level through `trackDeviceLevel`.
                            registerDeviceListener { evaluator -> trackDeviceLevel(evaluator.level) }
                            initUUID()

                            SplashPageHelper.checkPrivacyPolicy(this@MainActivity)

                            LogUtil.logD(TAG, "runDelay-end")
                            return false
                        }
                    },
                )
            },
            1500,
        )
    }

    /**
     * The config value is copied into the cache only when it is non-empty, so an empty config
     * leaves the previously cached value in place.
     */
    private fun saveSplashTime() {
        val splashTime =
            ConfigUtil.getConfigCenterString("splashScreen")
        if (!TextUtils.isEmpty(splashTime)) {
            MovieCacheSet.getDefaultInstance().putString("splashScreen", splashTime)
        }
    }

    /**
     * The stored flag is `true` only for an exact, case-sensitive `"true"`. For example, `"TRUE"`
     * stores `false`, and an empty value stores nothing.
     */
    private fun saveUt4AplusSwitch() {
        val ut4AplusOn =
            ConfigUtil.getConfigCenterString("ut4AplusOn")
        if (!TextUtils.isEmpty(ut4AplusOn)) {
            MovieCacheSet.getDefaultInstance().putBoolean(
                "KEY_UT4APLUS",
                TextUtils.equals("true", ut4AplusOn),
            )
        }
    }

    /**
     * `HAS_PUSHED` is static, so the push state, `"1"` for active and `"0"` otherwise, is reported
     * once per process, not once per activity.
     */
    private fun upLoadPushState() {
        if (CommonConstants.HAS_PUSHED == 0) {
            UTFacade.trackControlClick(
                "Page_All",
                "PushState",
                "state",
                (
                    if (PushBizService.isPushActive()) {
                        "1"
                    } else {
                        "0"
                    }
                ),
            )
            CommonConstants.HAS_PUSHED = 1
        }
    }

    /**
     * The home-page entry is reported on the first resume and on the first resume after a stop. A
     * pause and resume without a stop reports nothing. A stop followed by a resume reports once
     * and clears `hasStop`.
     */
    private fun handleMainFragmentResume() {
        VideoTabListPlayManager.getInstance().onActivityResume()
        checkClientUpdate()
        UpdateCheckPushUtil.checkAndPushUpdate(this@MainActivity)
        if (hasStop || !hasResume) {
            OverlayWindowManager.onHomePageEnter(LoginHelper.isLoggedIn())
        }
        if (hasStop) {
            hasStop = false
        }
        if (!hasResume) {
            hasResume = true
        }
    }

    /**
     * The recommend data and list item views are preloaded only with privacy consent and preload
     * enabled for the home page. The login attempt and saving the city code run in every case, and
     * both read `regionExtService`, which `initMainPageExt` sets before this is called from
     * `onCreate`.
     */
    private fun preLoadHomePageData() {
        LogUtil.logD(TAG, "preLoadHomePageData-1")
        if (PrivacyDialogFragment.hasOpened(this@MainActivity) &&
            PageConfig.getInstance().isEnablePreload(PageConfig.HOME_PAGE)
        ) {
            HomeDataTask.preloadHomeRecommend(this@MainActivity, regionExtService!!.getUserRegion().cityCode)
            PageItemPreInflater.obtain("HomeRecommendPage")
                .run {
                    setContext(this@MainActivity)
                    preInflate(
                        ComingSoonViewHolder::class.java,
                        R.layout.component_home_recommend_coming_soon,
                        5010,
                        6,
                        8,
                    )
                    preInflate(
                        NowShowingViewHolder::class.java,
                        R.layout.component_home_recommend_coming_soon,
                        5026,
                        6,
                        8,
                    )
                    preInflate(
                        HomeMemberBenefitMoreViewHolder::class.java,
                        R.layout.component_home_recommend_member_benefit_more,
                        5031,
                        1,
                        2,
                    )
                }
        }
        LoginHelper.loginWithCallback(false, null)
        HomeDataTask.saveCityCode(regionExtService!!.getUserRegion().cityCode)
    }

    /**
     * The city code is null when the region service is missing. Each listener branch first checks
     * that the activity is still alive. A failure or a timeout goes straight to the main page, and
     * valid splash data shows the splash over a freshly installed main fragment.
     */
    private fun fetchAndCheckSplashData() {
        val cityCode = if (regionExtService != null) {
            regionExtService!!.getUserRegion().cityCode
        } else {
            null
        }
        SplashPageHelper.fetchSplashPageData(
            this@MainActivity,
            cityCode,
            object : ISplashDataFetchListener {
                override fun onFailOrInvalid() {
                    if (UiUtils.isBaseActivityAlive(this@MainActivity)) {
                        gotoHomeAction(null, null)
                    }
                }

                override fun onSuccessAndValid(@NonNull mo: SplashAdvertiseMo) {
                    if (UiUtils.isBaseActivityAlive(this@MainActivity)) {
                        showSplashFragment(true)
                    }
                }

                override fun onTimeout() {
                    if (UiUtils.isBaseActivityAlive(this@MainActivity)) {
                        gotoHomeAction(null, null)
                    }
                }
            },
        )
    }

    companion object {
        private const val TAG = "MainActivity"
    }
}
