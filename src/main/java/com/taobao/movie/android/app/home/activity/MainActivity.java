/*
 * Runs the app's launch flow and its tabbed home screen in one activity, putting either a
 * SplashFragment or a MainFragment into the same container. onCreate picks the path from the
 * privacy dialog flag and from whether a user region exists. The splash callbacks gotoHomeAction,
 * finishSplashPage and doAfterAuthority then move the app to the home page. Bringing the home page
 * to the front runs a one-time setup that registers login, media-follow and wanted-film receivers
 * and schedules deferred startup work. Most lifecycle and back handling is gated by
 * isMainPageFront. Back presses go to the visible fragment first, then to the first tab, then to a
 * press-twice exit that clears shared caches and exits the application.
 */
package com.taobao.movie.android.app.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.ixtanix.rank.view.WantSeePosterTips;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.pictures.preInflater.PageItemPreInflater;
import com.alibaba.pictures.responsive.page.IResponsivePage;
import com.alibaba.wireless.security.aopsdk.replace.com.alibaba.openid.OpenDeviceId;
import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;
import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint;
import com.taobao.listitem.recycle.PreLoadAdapter;
import com.taobao.login4android.Login;
import com.taobao.movie.android.app.home.MovieApplication;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.android.app.home.activity.hktmainpage.HKTManager;
import com.taobao.movie.android.app.home.activity.splash.ISplashDataFetchListener;
import com.taobao.movie.android.app.home.activity.splash.ISplashPage;
import com.taobao.movie.android.app.home.activity.splash.SplashFragment;
import com.taobao.movie.android.app.home.activity.splash.SplashPageHelper;
import com.taobao.movie.android.app.home.launch.TppH5DelegateX;
import com.taobao.movie.android.app.home.popup.PopupCallback;
import com.taobao.movie.android.app.home.tab.MovieTabGuideHelper;
import com.taobao.movie.android.app.home.util.BottomTabBubbleManager;
import com.taobao.movie.android.app.home.greeting.GreetingPresenter;
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.HomePageListFragment;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit.HomeMemberBenefitMoreViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.comingsoon.ComingSoonCardViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing.NowShowingCardViewHolder;
import com.taobao.movie.android.app.presenter.feedback.FeedbackSubmitPresenter;
import com.taobao.movie.android.app.presenter.video.VideoColdStartManager;
import com.taobao.movie.android.app.settings.privacy.PrivacyViewModel;
import com.taobao.movie.android.app.vinterface.feedback.IFeedbackSubmitView;
import com.taobao.movie.android.channel.HWChannelUtils;
import com.taobao.movie.android.common.appstore.AppStoreRemindHelper;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.push.PushChannelConfigCenter;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.Backable;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.PageSelectable;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.commonui.widget.LocationTipPopWindow;
import com.taobao.movie.android.dialog.MoTipAlertDialog;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel;
import com.taobao.movie.android.integration.feedback.utils.FeedbackOverallSpUtil;
import com.taobao.movie.android.integration.monitor.MovieMtopMonitor;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.orange.PageConfig;
import com.taobao.movie.android.integration.feed.model.BusinessFeedVo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.android.integration.oscar.model.SplashAdvertiseMo;
import com.taobao.movie.android.integration.oscar.uiInfo.HomeConfigVO;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.sdk.infrastructure.MovieApplicationResponsable;
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPoint;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.damai.utils.TPPDMTickletUtils;
import com.youku.arch.apm.core.evaluator.DeviceEvaluator;
import com.youku.arch.v3.view.preload.AsyncViewHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomeViewPreloadSettings;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.CommentCancelCounter;
import unnamed.LifecycleRunnables;
import unnamed.ResponsiveLayoutController;
import unnamed.MemoryCacheManager;
import unnamed.ImInitHelper;
import unnamed.PageInflaterFactory;
import com.taobao.movie.android.utils.ApplicationUtil;
import unnamed.ImRedPointListener;
import unnamed.PushNotifyHelper;
import unnamed.ImMsgNotifier;
import unnamed.WantedTipHelper;
import unnamed.ConfigCenter2;
import unnamed.ServiceLocator;
import unnamed.FragmentTransactionUtil;
import unnamed.TppBridgeRegistry;
import unnamed.HomeRecommendPreloader;
import unnamed.ImmersionStatusBar;
import unnamed.JsonUtils2;
import unnamed.StartupTimer;
import unnamed.AppContextHolder2;
import unnamed.TabRedPointHelper;
import unnamed.HomeWarmupHelper;
import unnamed.PermissionUtil;
import unnamed.UiUtils;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import unnamed.PageViewPreInflater;
import unnamed.PermissionRequester;
import unnamed.ResourceUtils;
import unnamed.NavigatorProxy;
import unnamed.LocationSdk;
import unnamed.ObjectBaseHolder;
import unnamed.UtTracker;
import unnamed.TrackEventBuilder;
import unnamed.FoldScreenDetector;
import unnamed.Logger;
import unnamed.ActivityStateMonitor;
import unnamed.LoginManagerProxy;
import unnamed.ImageCdnInitializer;
import unnamed.UtAnalyticsInitializer;
import unnamed.MediaAccountGuideDialog;
import unnamed.FileUtils3;
import unnamed.ReverseGeoHelper;
import unnamed.PrivacySettings;
import unnamed.AppQuitCleaner;
import unnamed.TlogInitDelegate;
import unnamed.EventBus2;
import unnamed.DeviceLevelTracker;
import unnamed.SequenceCounter2;
import unnamed.PopupManager2;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import unnamed.PrefetchBootstrap;

/**
 * Also the callback target for responsive layout changes, the splash page and feedback submission
 * results.
 */
public class MainActivity extends BaseActivity implements IResponsivePage, ISplashPage, IFeedbackSubmitView {
    /**
     * Stays null until showSplashFragment(true) or showMainFragment creates it. Code that reads it
     * should go through isMainPageFront, which includes a null check.
     */
    private MainFragment mMainFragment;
    /**
     * Used only by autoBindCoupon, on creation of the home page and on each login or logout
     * broadcast.
     */
    private ProductExtService productExtService = new ProductExtServiceImpl();
    /**
     * Created lazily on the first login-success broadcast, which also attaches this activity as
     * its view. It stays null if nobody logs in, so onDestroy checks it before detaching.
     */
    private FeedbackSubmitPresenter feedbackSubmitPresenter;
    /**
     * Built once from the launch intent's extras and then reused, so a second showSplashFragment
     * call does not build a new splash with new arguments.
     */
    private SplashFragment mSplashFragment;
    /**
     * Null until initMainPageExt looks it up. onCreate, fetchAndCheckSplashData, onActivityResult
     * and initBottomButtonText all null-check it for that reason.
     */
    private RegionExtService regionExtService;

    /**
     * Created in initMainPageExt. Configuration changes that come before that run only the super
     * call.
     */
    private ResponsiveLayoutController responsiveActivityStateManager;
    /**
     * Press-twice-to-exit state. It is true when the next exit attempt should only show a toast,
     * and false during the 3-second window after that toast.
     */
    private boolean firstBack = true;
    /**
     * Turns true on the first home resume. With hasStop it decides whether
     * handleMainFragmentResume re-runs popup and tab-bubble setup.
     */
    private boolean hasResume;
    /**
     * Set in onStop only while the home page is in front, and cleared by the next home resume.
     * That resume is then treated as a return to home.
     */
    private boolean hasStop;
    /**
     * Deep-link target passed in the launch intent. gotoHomeAction opens it once the home page is
     * shown, unless the splash page passes its own target.
     */
    private String mOuterLaunchTargetUri = null;
    /**
     * When false, the deep-link bundle is marked with fromQr=true before navigation.
     */
    private boolean fromPush = false;

    /**
     * Set by onBackPressed when an HKT H5 fragment exists. finish() then goes on with a normal
     * exit instead of only leaving the HKT page, and clears the flag.
     */
    private boolean isInHKTPageOnBackPress = false;
    // Nothing in this tree shows the coupon notice, so this stays false.
    private boolean isCouponNotifyShowing;
    /**
     * Created on the first showGreetingTip call and reused for later tips.
     */
    private GreetingPresenter greetingPresenter;

    /**
     * Makes initMainPageExt run only once per activity, even though onCreate,
     * showSplashFragment(true) and onMainPageBringFront can each call it. onDestroy also reads it
     * to know whether the receivers were registered.
     */
    boolean hasHomePageExtInit = false;

    /**
     * Added to ImMsgNotifier only in the deferred idle work of runCoreDelay, and removed in
     * onDestroy's full teardown.
     */
    ImRedPointListener imRedPointCallback = new ImRedPointListener() {
        @Override
        public void onRedPointRefresh() {
            Context context = MovieBaseApplication.getInstance().getApplicationContext();
            if (context != null) {
                Activity curActivity = MovieAppInfo.getInstance().getResumedActivity();
                // Compares the simple class name of whichever activity is resumed, so the badge is
                // skipped while that chat screen is on top.
                if (curActivity != null && "ChatActivity".equals(curActivity.getClass().getSimpleName())) {
                    return; // 当前在单聊页面，不走tab点UI
                }
                // One call sets badges for three comma-separated tab keys.
                TabRedPointHelper.showPointBadge(context, "TBMOVIE_TAB_PROFILE,TBMOVIE_TAB_MSG,TBMOVIE_MC_TAB_CONVERSATION");
            }
        }
    };


    @Override
    @SuppressLint("ActivityLayoutNamePrefixError")
    public void onCreate(Bundle savedInstanceState) {
        // The gray theme is applied and the start time recorded before super.onCreate, so the
        // timing includes the base activity's own setup.
        SplashPageHelper.instance.initGrayTheme(this);
        StartupTimer.startTime = SystemClock.uptimeMillis();
        // Marks the splash as the front page, so isMainPageFront returns false until
        // showMainFragment brings the home page forward.
        SplashPageHelper.instance.setMainPageFront(false);
        /////defaut edge-to-edge
        ImmersionStatusBar.setupTransparentWindow(getWindow());
        super.onCreate(savedInstanceState);
        Logger.info("[start]:MainActivity-onCreate");
        // Registers the dialog that PermissionRequester uses later to ask for location permission;
        // no permission is requested at this point.
        PermissionRequester.request((context, listener)->{
            PermissionUtil.requestLocationPermissionDialog(context, listener, true);
        });
        // Both location switches come from the config center: the first defaults to off and the
        // second to on when the key is missing.
        boolean forceUseAMapLocation = ConfigCenter2.getInstance().isExpected("forceUseAMapLocation", "on", false);
        LocationSdk.INSTANCE.setDebugEnabled(forceUseAMapLocation);
        boolean useSystemLocation = ConfigCenter2.getInstance().isExpected("useXiaomiSystemLocation", "on", true);
        LocationSdk.INSTANCE.setLocationEnabled(useSystemLocation);
        // The chosen location modes are logged only in debuggable builds.
        if (MovieAppInfo.getInstance().isDebuggable()) {
            Logger.info("forceUseAMapLocation", forceUseAMapLocation ? "强制使用高德定位" : "高德、系统定位混用");
            if (ReverseGeoHelper.isSystemReverseGeo()) {
                Logger.info("forceUseAMapLocation", useSystemLocation ? "当前使用小米系统逆地理" : "当前使用高德逆地理");
            }
        }

        setContentView(R.layout.activity_tpp_main);

        // Reading the intent extras is wrapped in a try block, so an exception here leaves the
        // target URI null and fromPush false and does not stop creation.
        try {
            mOuterLaunchTargetUri = getIntent().getStringExtra("outerTargetUri");
            fromPush = getIntent().getBooleanExtra("fromPush", false);
        } catch (Exception e) {
            Logger.error("MainActivity", e.toString());
        }

        // With the privacy dialog already accepted and a saved region, splash data is fetched and
        // the home feed preloaded. Otherwise, or on a first run, the bare splash fragment is
        // shown, and the home fragment is not created yet.
        if (PrivacyDialogFragment.hasOpened(this)) {
            initMainPageExt();
            if (regionExtService != null && regionExtService.hasUserRegion()) {
                fetchAndCheckSplashData();
                preLoadHomePageData();
            } else {
                showSplashFragment(false);
            }
        } else {
            showSplashFragment(false);
        }
    }

    /**
     * Deep-link or tab-switch intents are ignored while the splash is still in front, because
     * mMainFragment may be null then.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (!isMainPageFront()) {
            return;
        }
        // The tab is picked from the new intent first, so the page-select callback goes to the
        // fragment of the newly selected tab.
        mMainFragment.selectTab(intent, true);
        Fragment fragment = mMainFragment.getCurrentTabFragment();
        if (fragment instanceof PageSelectable) {
            PageSelectable pageSelectFragment = (PageSelectable) fragment;
            pageSelectFragment.onPageSelect(intent.getExtras());
        }

        // Called only after a new intent reaches the home page that is already in front.
        AppStoreRemindHelper.showRemindDialog(this);
    }

    @Override
    public boolean hasActivityTitleBar() {
        return false;
    }

    /**
     * Returns false when there is no real title bar to forward the double click to, so callers can
     * fall back to their own handling.
     */
    public boolean doubleClickMTitle() {
        if (getRealMTitleBar() != null) {
            getRealMTitleBar().onDoubleClick();
            return true;
        }
        return false;
    }

    /**
     * Sends one tracking event that records whether the system's always-finish-activities
     * developer option is on. Any failure while reading the setting is ignored.
     */
    private void PointFinishActivity() {
        try {
            if (android.provider.Settings.Global.getInt(getContentResolver(), android.provider.Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 1) {
                //alipicture_Page_All_ALWAYS_FINISH_ACTIVITIES
                UtTracker.instance.builder().page("Page_All")
                        .event("ALWAYS_FINISH_ACTIVITIES")
                        .send();
            } else {
                UtTracker.instance.builder().page("Page_All")
                        .event("NOT_ALWAYS_FINISH_ACTIVITIES")
                        .send();
            }
        } catch (Throwable ex) {

        }
    }

    /**
     * Does nothing when logged out. The activity's hashCode is passed to the service together with
     * an empty result listener.
     */
    private void autoBindCoupon() {
        if (LoginHelper.hasLogin()) {
            productExtService.useRedirectQualification(hashCode(), new MtopResultSimpleListener<>());
        }
    }

    @Override
    public void onPreFeedbackSubmitExcute() {

    }

    @Override
    public void showFeedbackSubmitFail(List<FeedbackOverallModel> unUpdateList, String msg) {

    }

    /**
     * After a successful upload, every stored offline feedback item is removed from local storage;
     * the list argument is not used.
     */
    @Override
    public void showFeedbackSubmitSucess(List<FeedbackOverallModel> unUpdateList) {
        FeedbackOverallSpUtil.removeAllItems(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The current tab is written to MovieCacheSet rather than to the bundle. Nothing is saved
     * while the splash is in front.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        if (!isMainPageFront()) {
            return;
        }
        MovieCacheSet.getDefault().putInt("mainSelectTab", mMainFragment.getCurrentTabIndex());
    }

    /**
     * Cleanup differs with the state reached. Receivers are removed only if initMainPageExt
     * registered them; the rest of the teardown runs only when the home page is in front.
     */
    @Override
    protected void onDestroy() {
        Logger.info("[start]:MainActivity-onDestroy");
        // Full teardown of receivers and listeners happens only when the main page is in front.
        // Otherwise only the receivers registered by initMainPageExt are removed.
        if (!isMainPageFront()) {
            if (hasHomePageExtInit) {
                LoginHelper.unregisterLoginReceiver(loginReceiver);
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mediaFavorChangeReceiver);
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(filmWantedChangeReceiver);
            }
            super.onDestroy();
            return;
        }
        // Unregistering from EventBus and stopping the IM, config and monitor services happens
        // only on the home-in-front path.
        EventBus.getDefault().unregister(this);

        LoginHelper.unregisterLoginReceiver(loginReceiver);

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mediaFavorChangeReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(filmWantedChangeReceiver);
        ConfigCenter2.getInstance().stopCheckAndUpdateCacheableKV();
        ImInitHelper.getInstance().reset();
        ImMsgNotifier.getInstance().removeCallback(imRedPointCallback);
        ActivityStateMonitor.getInstance().stop();
        if (feedbackSubmitPresenter != null) {
            feedbackSubmitPresenter.detachView(false);
        }
        if (responsiveActivityStateManager != null) {
            responsiveActivityStateManager.onDestroy();
        }
        PopupManager2.instance.reset();
        super.onDestroy();
    }

    @Override
    public void setupActionBar() {

    }


    /**
     * Back first goes to the visible tab fragment, then to the return-to-first-tab rule, and only
     * then to finish().
     */
    @Override
    public void onBackPressed() {

        // Setting this flag before finish() lets the exit go on even though an HKT fragment
        // exists.
        if (HKTManager.INSTANCE.hasGalveMexH5Fragment()) {
            isInHKTPageOnBackPress = true;
        }
        // While the splash is in front, back finishes directly. finish() then also skips the
        // double-press check, because isMainPageFront is false.
        if (!isMainPageFront()) {
            finish();
            return;
        }
        // A Backable fragment that returns true has consumed the event, and the activity stays
        // open.
        Fragment fragment = mMainFragment.getVisibleFragment();
        if (fragment instanceof Backable) {
            if (((Backable) fragment).onBackPressed()) {
                return;
            }
        }

        // The activity stays open when the user is moved back to tab 0.
        if (checkToHome()) {
            Logger.info("checkToHome", "回退到首页不退出");
            return;
        }

        finish();
    }

    /**
     * Exit rules, applied in order. An HKT fragment reached through a direct finish() call is only
     * left, not exited. The splash finishes at once. The home page needs two presses within 3
     * seconds unless the cached app-link source turns off the prompt.
     */
    @Override
    public void finish() {
        if (HKTManager.INSTANCE.hasGalveMexH5Fragment() && !isInHKTPageOnBackPress) {
            HKTManager.INSTANCE.exitHKTPage();
            return;
        }
        isInHKTPageOnBackPress = false;

        if (!isMainPageFront()) {
            super.finish();
            return;
        }

        // When the cached app-link source equals the literal checked here, the exit toast is
        // skipped and the first press exits.
        if ("huawei".equals(MovieCacheSet.getFromMemory("appLinkFrom", String.class))) {
            // 从华为应用商店拉起不提示退出
            firstBack = false;
        }

        // Example: the first press shows the toast and sets firstBack false. A second press within
        // 3000 ms takes the else branch and exits; after 3000 ms the runnable sets firstBack back
        // to true.
        if (firstBack) {
            toast("再按一次退出程序", Toast.LENGTH_SHORT);
            firstBack = false;
            // Tied to the activity lifecycle, so the reset does not run after the activity is
            // destroyed.
            LifecycleRunnables.runOnLifecycleDelayed(this, new Runnable() {
                @Override
                public void run() {
                    firstBack = true;
                }
            }, 3000);
        } else {
            // Real exit: after the activity finishes, shared static caches and singletons are
            // cleared so a relaunch in the same process starts clean, and then the application's
            // exit hook runs.
            super.finish();
            PreLoadAdapter.AdapterRegistry.clearAll();
            PageViewPreInflater.instance.clearCache();
            MemoryCacheManager.INSTANCE.clearCache();
            AppQuitCleaner.release();
            SplashPageHelper.instance.reset();
            LocationTipPopWindow.Companion.onAppQuit();
            HKTManager.INSTANCE.release();
            SequenceCounter2.getInstance().resetCounter();
            VideoColdStartManager.Companion.getInstance().clearSmartVideoMo();
            ((MovieApplicationResponsable) MovieAppInfo.getInstance().getApplication()).exit();
        }
    }


    /**
     * Sends one tracking event that records whether FoldScreenDetector reports a fold screen.
     */
    private void isFoldScreenUT() {

        if (FoldScreenDetector.isFoldScreen(this)) {
            UtTracker.instance.builder().page("Page_All").event("IS_FOLD_SCREEN_TRUE").send();
        } else {
            UtTracker.instance.builder().page("Page_All").event("IS_FOLD_SCREEN_FALSE").send();
        }

    }


    /**
     * Returns true and selects tab 0 when the previous tab index is not 0 and the tab container
     * exists.
     */
    private boolean checkToHome() {
        // The rule is on for any config value other than exactly "false"; the default "true" keeps
        // it on. Example: the previous tab is 2 and no value is set, so back selects tab 0 and the
        // app stays open.
        if (!ConfigUtil.getConfigCenterString("homeBackDisable", "true").equals("false")) {
            if (mMainFragment != null && mMainFragment.getPreTabIndex() != 0) {
                if (mMainFragment.tabButtonContainer != null) {
                    mMainFragment.tabButtonContainer.selectTab(0);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Popup and bubble setup runs only when the home page is in front. While the splash is in
     * front, onMainPageBringFront later calls the same handler.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isMainPageFront()) {
            handleMainFragmentResume();
        }
    }

    /**
     * hasStop is recorded only for the home page, so a stop during the splash does not count as
     * leaving home.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!isMainPageFront()) {
            return;
        }
        hasStop = true;
    }

    /**
     * 登录或退出登录
     */
    protected BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        // The result code 0 or 3 decides the branch; any other value, including the -1 default for
        // a missing extra, does nothing.
        @Override
        public void onReceive(Context context, Intent intent) {
            // 0: login success, 3: logout
            int result = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1);
            // Coupon binding is attempted on both login and logout, but autoBindCoupon itself does
            // nothing while logged out.
            if (result == 0 || result == 3) {
                autoBindCoupon();
                if (result == 0) {
                    ImInitHelper.getInstance().onLogin();

                    // The presenter is created on the first successful login, and the feedback
                    // items stored while offline are submitted then.
                    if (feedbackSubmitPresenter == null) {
                        feedbackSubmitPresenter = new FeedbackSubmitPresenter();
                        feedbackSubmitPresenter.attachView(MainActivity.this);
                    }
                    List<FeedbackOverallModel> list = FeedbackOverallSpUtil.getUnUpdateFeedbackItems(context);
                    feedbackSubmitPresenter.submitList(list);
                    PopupManager2.instance.setLoginState(true);
                    TPPDMTickletUtils.INSTANCE.handleTrigger("movie_home_loginsuccess");

                    // 上报离线时存储的内容
                    int recommendFeedSetting = PrivacySettings.INSTANCE.getRecommendFeedSetting(MainActivity.this);
                    // -1 means no feed setting was stored while offline, so nothing is sent to the
                    // privacy view model.
                    if (recommendFeedSetting != -1) {
                        PrivacyViewModel viewModel = ViewModelProviders.of(MainActivity.this).get(PrivacyViewModel.class);
                        viewModel.updateFeedStatus(recommendFeedSetting);
                    }
                } else {
                    ImInitHelper.getInstance().onLogout();
                    TPPDMTickletUtils.INSTANCE.onLogout();
                }
            }

            // Login and logout are passed to AppContextHolder2 separately from the branch above,
            // and only the login call passes the user id.
            if (result == 0) {
                AppContextHolder2.getInstance().doNotifyUserLogin(Login.getUserId());
            } else if (result == 3) {
                AppContextHolder2.getInstance().doNotifyUserLogout();
            }
        }
    };

    /**
     * 喜欢的传媒账号
     */
    protected BroadcastReceiver mediaFavorChangeReceiver = new BroadcastReceiver() {
        // Shows the media-account guide at most once per user nick, and only for a follow event
        // whose followType is "1" while guidance is allowed; the flag key is the nick plus a fixed
        // suffix.
        @Override
        public void onReceive(final Context context, Intent intent) {
            final String followTypeString = "1";
            boolean likeMedia = TextUtils.equals(followTypeString, intent.getStringExtra("followType"));
            boolean isNeedShowMediaGuide = intent.getBooleanExtra("isNeedShowMediaGuide", true);
            String mediaKey = UserProfileManager.getInstance().getUserNick() + "_FirstFollowNotify";
            // The once-only flag is stored only after the dialog is shown. If no live resumed
            // activity exists, the guide can still appear on a later follow.
            if (likeMedia && isNeedShowMediaGuide && !MovieCacheSet.getDefault().getBoolean(mediaKey, false)) {
                Activity activity = MovieAppInfo.getInstance().getResumedActivity();
                if (UiUtils.isActivityAlive(activity)) {
                    MediaAccountGuideDialog dialog = new MediaAccountGuideDialog(activity);
                    dialog.show();
                    MovieCacheSet.getDefault().putBoolean(mediaKey, true);
                }
            }
        }
    };


    protected BroadcastReceiver filmWantedChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            try {
                final Activity activity = MovieAppInfo.getInstance().getResumedActivity();
                if (activity == null || !UiUtils.isActivityAlive(activity)) {
                    return;
                }

                // Without extras there is no dialog JSON, so the broadcast is dropped.
                if (intent.getExtras() == null) {
                    return;
                }
                //弹窗内容
                String wantedDialogJsonStr = intent.getExtras().getString("wantedDialog");
                ShowResultIndexMo wantedTipData = null;
                try {
                    wantedTipData = JsonUtils2.parseClassObject(wantedDialogJsonStr, ShowResultIndexMo.class);
                } catch (Exception e) {
                    Logger.error("MainActivity", e.toString());
                }
                // A JSON string that is missing or cannot be parsed ends the handling, and no
                // favorite update is sent.
                if (wantedTipData == null) {
                    return;
                }
                String showId = intent.getExtras().getString("showId");
                int operationType = intent.getExtras().getInt("operationType");
                String isUpComing = intent.getExtras().getString("isUpComing");
                // The dialog needs operationType 0 and status 1. A status other than 1 still
                // updates the favorite state below.
                if (operationType == 0 && wantedTipData.status == 1) {//只有想看才弹窗
                    // A missing isUpComing extra counts as true; only the exact string "false"
                    // turns the message switch off.
                    boolean showMessageSwitch = !"false".equals(isUpComing);
                    new WantedTipHelper(activity).showWantedTipDefault(showMessageSwitch, wantedTipData, showId);
                }
                // The favorite state is sent for every parsed payload, with the boolean being
                // status == 1.
                FavoriteManager.getInstance().notifyFavoriteBase(showId, wantedTipData.status == 1, null, wantedTipData.status);
                ObjectBaseHolder shownHolder = new ObjectBaseHolder();
                shownHolder.post();
            } catch (Exception e) {

            }
        }
    };


    /**
     * The dialog appears only when both signatures are present and different. If either lookup
     * returns null or empty, nothing is shown.
     */
    private void handleAppSignatureConflict() {
        //再次检验应用签名是否冲突
        String secSign = getSecurityGuardSHA1ExtraData();
        String appSign = ApplicationUtil.getSignatureSha1(this);
        if (!TextUtils.isEmpty(secSign) && !TextUtils.isEmpty(appSign) && !secSign.equals(appSign)) {
            showAppSignatureConflictDialog();
        }
    }


    /**
     * Returns the SHA-1 saved in the security component's static store, or null when the manager
     * or component is missing or an exception is thrown.
     */
    private String getSecurityGuardSHA1ExtraData() {
        try {
            SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(MainActivity.this);
            if (securityGuardManager != null) {
                IStaticDataStoreComponent staticDataStoreComponent = securityGuardManager.getStaticDataStoreComp();
                if (staticDataStoreComponent != null) {
                    return staticDataStoreComponent.getExtraData("KEYSTORE_SHA1_KEY", "");
                }
            }
        } catch (SecException e) {
            Logger.warn("getSHA1Signature=", "error code is : =" + e.getErrorCode());
            e.printStackTrace();
            // This particular error code opens the conflict dialog at once; other codes are only
            // logged and give null.
            if (e.getErrorCode() == 202) {
                showAppSignatureConflictDialog();
            }

        }
        return null;
    }

    /**
     * The only button closes the dialog and ends the process, and tapping outside cannot dismiss
     * it, so the user cannot keep using the app.
     */
    private void showAppSignatureConflictDialog() {
        MoTipAlertDialog dialog = new MoTipAlertDialog();
        dialog.setTitle(null);
        dialog.setBodyContent("应用签名冲突，为了保障您的使用安全，请使用官方渠道下载的APP");
        dialog.setOnBottomActionBtnClickListener((which, redirectTargetUrl) -> callAppSignatureConflictDialogAction(dialog, which, redirectTargetUrl));
        dialog.setFirstActionBtnInfo(ResourceUtils.getString4(com.taobao.movie.android.component.R.string.known), ResourceUtils.getColor(com.taobao.movie.android.component.R.color.tpp_secondary_blue), 17, true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show(getSupportFragmentManager(), "'appSignatureConflictDialog'");
    }


    /**
     * Switches from splash to home: the helper is notified, the one-time setup runs, resume
     * handling runs, and the window leaves fullscreen and default cutout handling that the splash
     * may have set.
     */
    void onMainPageBringFront() {
        SplashPageHelper.instance.notifyMainPageBringFront();
        initMainPageExt();
        handleMainFragmentResume();
        startExpoTrack(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cutout modes exist from API 28 on, and the attributes are written back only when the
        // mode really changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            if (lp.layoutInDisplayCutoutMode != WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                getWindow().setAttributes(lp);
            }
        }
    }

    /**
     * One-time home setup. It records that it ran at the end, so a call while it runs is not
     * blocked, but the calls here are all on the main thread.
     */
    void initMainPageExt() {
        if (hasHomePageExtInit) {
            return;
        }

        Logger.info("MainActivity", "initMainPageExt-start");
        // MovieMtopMonitor is started only if no earlier code has set it up.
        if (!MovieMtopMonitor.getInstance().isInit) {
            MovieMtopMonitor.getInstance().init();
        }

        AliHaAdapter.getInstance().updateChannel(MovieAppInfo.getInstance().getChannel2());
        SplashPageHelper.instance.initImageMonitor();
        // Created here, before any configuration change can reach onConfigurationChanged through
        // it.
        responsiveActivityStateManager = new ResponsiveLayoutController(this, this);
        setUTPageEnable(false);
        ((LoginExtService) ServiceLocator.getService(LoginExtService.class.getName())).autoLogin(false);
        // The region service is set here before the onCreate check reads it, which is why onCreate
        // calls this method first.
        regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        CommentCancelCounter.getInstance().init();
        PointFinishActivity();
        isFoldScreenUT();
        TPPDMTickletUtils.INSTANCE.handleTrigger("movie_home_appstart");

        autoBindCoupon();
        // Three receivers are registered here; both onDestroy branches unregister them when
        // hasHomePageExtInit is true.
        LoginHelper.registerLoginReceiver(loginReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mediaFavorChangeReceiver, new IntentFilter("NEBULANOTIFY_mediaFollowNotification"));
        // One receiver serves two actions, a watched-status update and an H5 want-to-watch action.
        IntentFilter filter = new IntentFilter();
        filter.addAction("NEBULANOTIFY_kFilmUpdateWatchedStatusNotification");
        filter.addAction("NEBULANOTIFY_MVFilm_H5WantWatchAction");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(filmWantedChangeReceiver, filter);

        // Only schedules the deferred work; nothing in runCoreDelay runs right away.
        runCoreDelay();
        // Resets the saved tab to 0 on each fresh home setup, overwriting the value that
        // onSaveInstanceState stored.
        MovieCacheSet.getDefault().putInt("mainSelectTab", 0);

        initH5UrlManager();

        if (LoginHelper.hasLogin()) {
            UserProfileManager.getInstance().refreshMemberInfo();
        }

        UtTracker.instance.timer().begin("Page_enter_home").end();
        UtAnalyticsInitializer.updateUtHostFlag(ConfigUtil.getConfigCenterString("utHostSwitch"));

        PrefetchBootstrap.registerPrefetchTasks();

        hasHomePageExtInit = true;
    }

    /**
     * Sets the SequenceCounter2 limit from the login_cancel_threshold config when it is present.
     * An empty value leaves the current limit unchanged.
     */
    private void initH5UrlManager() {
        String value = ConfigUtil.getConfigCenterString("login_cancel_threshold");
        if (!TextUtils.isEmpty(value)) {
            SequenceCounter2.getInstance().setLimit(Integer.valueOf(value));
        }
    }

    /**
     * Pushes noncritical startup work off the launch path. The delay depends on device level:
     * middle 3000 ms, low 3500 ms, ultra-low 4000 ms, and 2000 ms for any other level. The work
     * then waits for the main queue to be idle.
     */
    private void runCoreDelay() {
        int delay;
        if (DeviceLevelTracker.getDeviceLevel2() == DeviceEvaluator.DeviceLevel.DEVICE_LEVEL_MIDDLE) {
            delay = 3 * 1000;
        } else if (DeviceLevelTracker.getDeviceLevel2() == DeviceEvaluator.DeviceLevel.DEVICE_LEVEL_LOW) {
            delay = 3500;
        } else if (DeviceLevelTracker.getDeviceLevel2() == DeviceEvaluator.DeviceLevel.DEVICE_LEVEL_ULTRA_LOW) {
            delay = 4 * 1000;
        } else {
            delay = 2 * 1000;
        }

        LifecycleRunnables.runOnLifecycleDelayed(this, new Runnable() {

            @Override
            public void run() {
                // The idle handler returns false, so it runs once and is removed. Example: on a
                // low-level device the block runs on the first idle moment after 3500 ms.
                EventBus2.addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        Logger.debug("MainActivity", "runDelay-start");

                        // The signature check runs here and not in onCreate, so a conflict dialog
                        // cannot delay the first frame.
                        handleAppSignatureConflict();
                        // The callback must be added before ImMsgNotifier starts, so the first
                        // badge refresh is not missed.
                        ImMsgNotifier.getInstance().addCallback(imRedPointCallback);
                        ActivityStateMonitor.getInstance().start();
                        ImMsgNotifier.getInstance().start();
                        ImInitHelper.getInstance().onLogin();
                        HomeWarmupHelper.warmUp();

                        ConfigCenter2.getInstance().startCheckAndUpdateCacheableKV();
                        FileUtils3.clearTempFiles(MainActivity.this);
                        saveSplashTime();
                        saveUt4AplusSwitch();
                        upLoadPushState();
                        if (LoginHelper.hasLogin()) {
                            PushChannelConfigCenter.INSTANCE.refreshPushChannelConfig();
                        }
                        //app推送开关状态上报
                        BaseTppAppMonitorPoint tppGeneralMonitorPoint = new TPPGeneralMonitorPoint();
                        // A general monitor point that reports whether system notifications are
                        // enabled for the app.
                        tppGeneralMonitorPoint.setBizCode("1980000");
                        tppGeneralMonitorPoint.setResultExpected(NotificationManagerCompat.from(MainActivity.this).areNotificationsEnabled());
                        tppGeneralMonitorPoint.release();
                        //华为渠道上报
                        HWChannelUtils.reportHuaweiChannel();
                        DeviceLevelTracker.updateDeviceData();
                        // Every finished device evaluation has its level reported.
                        DeviceLevelTracker.addDeviceLevelListener(new DeviceEvaluator.DeviceLevelListener() {
                            @Override
                            public void onFinish(DeviceEvaluator.Evaluator evaluator) {
                                DeviceLevelTracker.reportDeviceLevel(evaluator.level);
                            }
                        });
                        initUUID();
                        ImageCdnInitializer.initConfigListener();
                        SplashPageHelper.instance.checkPrivacyPolicy(MainActivity.this);
                        Logger.debug("MainActivity", "runDelay-end");

                        TlogInitDelegate tlogInitDelegate = new TlogInitDelegate((MovieApplication) MovieBaseApplication.getInstance());
                        tlogInitDelegate.initTlog();
                        TppH5DelegateX tppH5DelegateX = new TppH5DelegateX((MovieApplication) MovieBaseApplication.getInstance());
                        tppH5DelegateX.initH5();
                        TppBridgeRegistry.registerPlugins();

                        if (LoginHelper.hasLogin()) {
                            LoginHelper.getInstance().syncUserInfo();
                        }

                        WantedTipHelper.preloadWantSeeLottie();

                        // Returning false removes this idle handler from the queue.
                        return false;
                    }
                });

            }
        }, delay);
    }

    /**
     * Runs on EventBus2's runnable path. The OAID is fetched only when no non-empty value is
     * cached, so later launches reuse the stored one. Any error is sent as a tracking event.
     */
    private void initUUID() {
        EventBus2.getInstance().postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    String oaid = MovieCacheSet.getDefault().getString("oaid");
                    if (TextUtils.isEmpty(oaid)) {
                        oaid = OpenDeviceId.getOAID(MainActivity.this);
                        MovieCacheSet.getDefault().putString("oaid", oaid);
                    }
                } catch (Throwable e) {
                    UtTracker.instance.builder().event("init_uuid_crash")
                            .param("error", e.toString())
                            .send();
                }
            }
        });
    }

    /**
     * Called only from onCreate after regionExtService was confirmed non-null with a user region,
     * which the unchecked getUserRegion calls here depend on.
     */
    private void preLoadHomePageData() {
        Logger.debug("MainActivity", "preLoadHomePageData-1");
        // Preloading needs both an accepted privacy dialog and the home-page preload switch from
        // PageConfig.
        boolean preloadHomeRecommend = PrivacyDialogFragment.hasOpened(this)
                && PageConfig.getInstance().isEnablePreload(PageConfig.HOME_PAGE);
        if (preloadHomeRecommend) {
            Logger.info("MainActivity", "preloadHomeRecommend = true");

            AsyncViewHelper.getInstance().init(this, HomeViewPreloadSettings.getSettings());

            // Recommendation data is preloaded for the saved city before the home fragment exists.
            HomeRecommendPreloader.startPreload(this, regionExtService.getUserRegion().cityCode);

            PageItemPreInflater pageItemPreInflater = PageInflaterFactory.INSTANCE
                    .createPageInflater("HomeRecommendPage", null);
            pageItemPreInflater.prepareContext(this);
            // Two card types share one layout but are registered under different ids, each with
            // its own pair of pool counts.
            pageItemPreInflater.prepareViewHolder(ComingSoonCardViewHolder.class, R.layout.component_home_recommend_coming_soon, 5010, 6, 8);
            pageItemPreInflater.prepareViewHolder(NowShowingCardViewHolder.class, R.layout.component_home_recommend_coming_soon, 5026, 6, 8);
            pageItemPreInflater.prepareViewHolder(HomeMemberBenefitMoreViewHolder.class,
                    R.layout.component_home_recommend_member_benefit_more, 5031, 1, 2);

        } else {
            Logger.info("MainActivity", "preloadHomeRecommend = false");
        }
        // User info refresh and saving the city code run whether or not the preload branch was
        // taken.
        LoginHelper.refreshUserInfo(false, null);
        HomeRecommendPreloader.saveCityCode(regionExtService.getUserRegion().cityCode);

    }

    /**
     * If a child activity comes back canceled while the city code is "-1", the app exits at once;
     * firstBack is cleared so finish() skips the press-again toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED && regionExtService != null) {
            if ("-1".equals(regionExtService.getUserRegion().cityCode)) {
                firstBack = false;
                finish();
            }
        }
    }


    /**
     * Asks SplashPageHelper for splash data. Valid data shows the splash over a freshly created
     * home fragment; failure, invalid data and timeout all go straight to home. Every callback
     * checks first that this activity is still alive.
     */
    private void fetchAndCheckSplashData() {
        String cityCode = regionExtService != null ? regionExtService.getUserRegion().cityCode : null;
        SplashPageHelper.instance.fetchSplashPageData(this, cityCode, new ISplashDataFetchListener() {
            @Override
            public void onSuccessAndValid(@NonNull SplashAdvertiseMo mo) {
                if (UiUtils.isActivityAlive(MainActivity.this)) {
                    showSplashFragment(true);
                }
            }

            @Override
            public void onFailOrInvalid() {
                if (UiUtils.isActivityAlive(MainActivity.this)) {
                    gotoHomeAction(null, null);
                }
            }

            @Override
            public void onTimeout() {
                if (UiUtils.isActivityAlive(MainActivity.this)) {
                    gotoHomeAction(null, null);
                }
            }
        });
    }

    /**
     * With true, the home fragment becomes the container's content and the splash is added on top
     * of it, and the home setup runs. With false, only the splash is shown and no home fragment is
     * created.
     */
    protected void showSplashFragment(boolean canInitMainFragment) {
        // Nothing happens once the home fragment is added and already in front.
        if (mMainFragment != null && mMainFragment.isAdded() && SplashPageHelper.instance.isMainPageFront()) {
            Logger.debug("MainActivity", "showSplashFragment-return:isMainPageFront=true");
            return;
        }

        Logger.debug("MainActivity", "showSplashFragment-canInitMainFragment=" + canInitMainFragment);
        if (mSplashFragment == null) {
            mSplashFragment = SplashFragment.Companion.newInstance(getIntent().getExtras());
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (canInitMainFragment) {
            if (mMainFragment == null) {
                mMainFragment = new MainFragment();
            }
            transaction.replace(R.id.cl_container, mMainFragment, "MainFragment");
            // The check stops a second add of a splash that is already in the container.
            if (!mSplashFragment.isAdded()) {
                transaction.add(R.id.cl_container, mSplashFragment, "SplashFragment");
            }
        } else {
            transaction.replace(R.id.cl_container, mSplashFragment, "SplashFragment");
        }
        FragmentTransactionUtil.commit(transaction);

        // The setup runs after the commit call, so the receivers register even though the home
        // page is still behind the splash.
        if (canInitMainFragment) {
            initMainPageExt();
        }
    }

    /**
     * Shows the home page, then navigates. A target passed by the splash page wins; otherwise the
     * launch intent's target, if any, is opened with a bundle created when null.
     */
    @Override
    public void gotoHomeAction(@Nullable Bundle bundle, String outerTargetUri) {
        Logger.debug("MainActivity", "gotoHomeAction");
        showMainFragment();
        if (!TextUtils.isEmpty(outerTargetUri)) {
            MovieNavigator.canOpenUrl(this, outerTargetUri);
        } else if (!TextUtils.isEmpty(mOuterLaunchTargetUri)) {

            if (bundle == null) {
                bundle = new Bundle();
            }
            // Non-push launches are marked with fromQr=true in the bundle passed to
            // NavigatorProxy.
            if (!fromPush) {
                bundle.putString("fromQr", "true");
            }

            Logger.info("safecheck", "Main isFromPush: " + fromPush);

            NavigatorProxy.INSTANCE.handleUrl(this, mOuterLaunchTargetUri, bundle);
        }
    }


    /**
     * Shows the home fragment, reusing it if it is already added or creating it if needed, and
     * then brings the home page to the front. After that, a pending HKT dialog flag is cleared, or
     * else the HKT page is queued to show.
     */
    void showMainFragment() {
        Logger.debug("MainActivity", "showMainFragment");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mMainFragment != null && mMainFragment.isAdded()) {
            transaction.show(mMainFragment);
            FragmentTransactionUtil.commit(transaction);
        } else {
            if (mMainFragment == null) {
                mMainFragment = new MainFragment();
            }
            transaction.replace(R.id.cl_container, mMainFragment, "MainFragment");
            FragmentTransactionUtil.commit(transaction);
        }

        // Runs right after the commit call, so the home setup and resume handling start before the
        // transaction has run.
        onMainPageBringFront();

        HKTManager.INSTANCE.attach(this);
        // If the dialog flag was set it is only reset, and the HKT page is not shown this time.
        if (HKTManager.INSTANCE.isDialogShown()) {
            HKTManager.INSTANCE.setDialogShown(false);
        } else {
            transaction.runOnCommit(() -> callShowMainFragmentAction());
        }
    }

    /**
     * True only when a home fragment exists and SplashPageHelper reports the main page as front; a
     * created fragment is not enough on its own.
     */
    @Override
    public boolean isMainPageFront() {
        return mMainFragment != null && SplashPageHelper.instance.isMainPageFront();
    }

    public boolean isCouponNotifyShowing() {
        return isCouponNotifyShowing;
    }

    /**
     * Only a non-null tip shown while the home tab is in front qualifies.
     */
    public boolean shouldShowGreetingTip(TipMessageItemVo tipMessage) {
        // 引导提醒文字
        return tipMessage != null && isMainPageFront() && mMainFragment.isHomePage();
    }

    /**
     * The same presenter is reused, and each call replaces its tip before showing it.
     */
    public void showGreetingTip(TipMessageItemVo tipMessage) {
        if (greetingPresenter == null) {
            greetingPresenter = new GreetingPresenter(this);
        }
        greetingPresenter.setTip(tipMessage);
        greetingPresenter.show();
    }

    /**
     * Needs a non-empty list and the home tab in front.
     */
    public boolean shouldShowPopFeeds(List<BusinessFeedVo> feedInfoList) {
        return !DataUtil.isEmpty(feedInfoList) && isMainPageFront() && mMainFragment.isHomePage();
    }

    /**
     * Forwards the feeds only when the current tab fragment is a HomePageListFragment. The cast
     * requires the list passed in to be an ArrayList.
     */
    public void showPopFeeds(List<BusinessFeedVo> feedInfoList) {
        if (isMainPageFront() && mMainFragment.getCurrentTabFragment() instanceof HomePageListFragment) {
            ((HomePageListFragment) mMainFragment.getCurrentTabFragment()).updateBusinessFeedInfo((ArrayList<BusinessFeedVo>) feedInfoList);
        }
    }

    @Override
    @Nullable
    public SplashFragment getSplashFragment() {
        return mSplashFragment;
    }

    /**
     * Removes the splash only if it is attached. The fragment object is kept, so getSplashFragment
     * still returns it.
     */
    @Override
    public void finishSplashPage() {
        Logger.debug("MainActivity", "finishSplashPage");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mSplashFragment != null && mSplashFragment.isAdded()) {
            transaction.remove(mSplashFragment);
            FragmentTransactionUtil.commit(transaction);
        }
    }


    /**
     * Redraws the tab bubbles from scratch for each tab in the list. It stops if the home fragment
     * is detached, the list is empty or the tab container is missing.
     */
    private void callInitBottomButtonTextAction(List<HomeConfigVO.BottomTabVO.Tab> tabList) {
        if (!UiUtils.isFragmentAttached(mMainFragment)) {
            return;
        }

        if (tabList.isEmpty()) {
            return;
        }

        if (mMainFragment != null && mMainFragment.tabButtonContainer != null) {
            MovieTabGuideHelper.INSTANCE.setTabContainer(mMainFragment.tabButtonContainer);
            // Old bubbles are cleared first, so a repeated load does not stack bubbles.
            MovieTabGuideHelper.INSTANCE.clearBubbles();
            for (HomeConfigVO.BottomTabVO.Tab tab : tabList) {
                MovieTabGuideHelper.INSTANCE.showBubble(tab);
            }
        }
    }

    private void callShowMainFragmentAction() {
        HKTManager.INSTANCE.showHKTPage(this, false);
    }

    /**
     * Sends "backHome" for a return to home and "init" for the first entry, and is skipped once
     * the activity is finishing or destroyed.
     */
    private void callInitPopupAction(boolean showByBolckChange) {
        if (!isFinishing() && !isDestroyed()) {
            PopupManager2.instance.onPopupEvent(showByBolckChange ? "backHome" : "init");
        }
    }

    /**
     * Closes the signature dialog and then ends the whole process.
     */
    private static void callAppSignatureConflictDialogAction(final MoTipAlertDialog dialog, int which, Object redirectTargetUrl) {
        dialog.dismiss();
        System.exit(0);
    }

    /**
     * Sets up the popup manager with a callback that decides whether the home tab is really
     * visible, then triggers the popup event 200 ms later and only while the lifecycle is active.
     */
    private void initPopup(final boolean showByBolckChange) {
        Logger.info("PopupManager", showByBolckChange ? "MainActivity 再次回到首页" : "MainActivity 初次进入首页");


        PopupManager2.instance.initPopup(getBaseActivity(), new PopupCallback() {
            @Override
            public WantSeePosterTips getPerformWantView() {
                return mMainFragment.getWantSeeView();
            }

            @Override
            public boolean isHomePageTab() {
                if (mMainFragment == null) {
                    return false;
                }

                // On first entry visibility is assumed. On a return to home, both the home
                // fragment and its visible child must report isVisible, and a missing child counts
                // as hidden.
                boolean tabPageVisible = true;
                if (showByBolckChange) {
                    tabPageVisible = mMainFragment.isVisible();
                    Logger.info("PopupManager", tabPageVisible ? "mMainFragment 显示" : "mMainFragment隐藏");
                    if (mMainFragment.getVisibleFragment() != null) {
                        tabPageVisible = tabPageVisible && mMainFragment.getVisibleFragment().isVisible();
                        Logger.info("PopupManager", tabPageVisible ? "mMainFragment.getVisibleFragment() 显示" : "mMainFragment.getVisibleFragment() 隐藏");
                    } else {
                        tabPageVisible = false;
                    }
                } else {
                    Logger.info("PopupManager", "MainActivity 进入首页未离开过 visible默认设置为显示");
                }

                // Popups also need the splash to be gone and the current tab to be the home page.
                boolean visible = tabPageVisible && SplashPageHelper.instance.isMainPageFront();

                return visible && mMainFragment.isHomePage();
            }
        });
        // The 200 ms delay gives the fragment a chance to become visible before the callback is
        // checked.
        LifecycleRunnables.runOnLifecycleDelayed(this, () -> callInitPopupAction(showByBolckChange), 200);
    }


    @Override
    public void onResponsiveLayout(@org.jetbrains.annotations.Nullable Configuration newConfig, int layoutMode, boolean isMultiWindowModeChanged) {

    }

    /**
     * The controller sees the new configuration before the activity's super call and is asked to
     * lay out after it.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (responsiveActivityStateManager != null) {
            responsiveActivityStateManager.onConfigurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
        if (responsiveActivityStateManager != null) {
            responsiveActivityStateManager.notifyLayout(newConfig);
        }
    }

    /**
     * Gives 0 while the splash is in front, so callers never touch a null home fragment.
     */
    public int getPreTabIndex() {
        return isMainPageFront() ? mMainFragment.getPreTabIndex() : 0;
    }


    /**
     * Needs a known city code. Without the region service or a city code the bubbles are not
     * loaded.
     */
    private void initBottomButtonText() {
        String cityCode = regionExtService != null ? regionExtService.getUserRegion().cityCode : null;
        if (cityCode == null) {
            return;
        }
        BottomTabBubbleManager.getInstance().loadData(cityCode, tabList -> callInitBottomButtonTextAction(tabList));
    }

    /**
     * Skipped entirely while the HKT page is active. Otherwise the first resume and every resume
     * after a stop re-run popup and bubble setup; a resume after a stop also retries auto-login.
     * Example: launch gives initPopup(false); after going to the background and coming back, it
     * gives autoLogin and initPopup(true).
     */
    private void handleMainFragmentResume() {
        if (HKTManager.INSTANCE.isHKTPageActive()) {
            return;
        }
        if (hasStop || !hasResume) {
            if (hasStop) {
                LoginManagerProxy.INSTANCE.autoLogin(false);
            }
            initPopup(hasStop);
            initBottomButtonText();
        }

        if (hasStop) {
            hasStop = false;
        }
        if (!hasResume) {
            hasResume = true;
        }
    }

    /**
     * Caches the splash config value for later launches, and only when the config holds a
     * non-empty value.
     */
    private void saveSplashTime() {
        String value = ConfigUtil.getConfigCenterString("splashScreen");
        if (!TextUtils.isEmpty(value)) {
            MovieCacheSet.getDefault().putString("splashScreen", value);
        }
    }


    /**
     * Stores true only for the exact string "true"; any other non-empty value stores false, and an
     * empty value leaves the cache unchanged.
     */
    private void saveUt4AplusSwitch() {
        String value = ConfigUtil.getConfigCenterString("ut4AplusOn");
        if (!TextUtils.isEmpty(value)) {
            MovieCacheSet.getDefault().putBoolean("KEY_UT4APLUS", TextUtils.equals("true", value));
        }
    }


    /**
     * Reports push state once per process, with the static HAS_PUSHED flag keeping later calls
     * quiet.
     */
    private void upLoadPushState() {
        if (CommonConstants.HAS_PUSHED == 0) {
            String state = PushNotifyHelper.isActive() ? "1" : "0";
            TrackEventBuilder.create(UtTracker.instance, "Page_All", "PushState").param("state", state).send();
            CommonConstants.HAS_PUSHED = 1;
        }
    }

    /**
     * Passes the permission result on to the splash when one exists; otherwise it is ignored.
     */
    @Override
    public void doAfterAuthority() {
        if (mSplashFragment != null) {
            mSplashFragment.doAfterAuthority();
        }
    }

}
