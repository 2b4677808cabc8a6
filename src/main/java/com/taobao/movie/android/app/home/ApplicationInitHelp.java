/*
 * Runs the app's startup steps and maps in-app page actions onto activity launches. The
 * initialisation methods are public steps for the application object to call at different points.
 * doInitApplicationOnCreate handles early resource, request and config wiring. initLater runs
 * patching, analytics, per-process init, the delegate bootstrap, the update SDK and
 * main-process-only features in a fixed order. registerShawshankService and registerDebugService
 * bind service interfaces to implementation class names in ServiceLocator. startPage turns a
 * Bundle's "action" string into an Intent for an activity, enriches the bundle, and hands the
 * Intent to doJump, which picks how to start it from the kind of Context given.
 */
package com.taobao.movie.android.app.home;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.ixtanix.artist.ArtistActivity;

import com.alibaba.motu.tbrest.SendService;
import com.alibaba.pictures.bricks.channel.bridge.TppComponentBridge;
import com.alibaba.pictures.dolores.config.IGlobalConfig;
import com.alibaba.pictures.dolores.prefetch.PrefetchManager;
import com.alibaba.pictures.ut.IConfig;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.yymidservice.popup.util.AppForegroundManager;
import com.android.alibaba.ip.server.InstantPatcher;
import com.taobao.monitor.adapter.OtherAppApmInitiator;
import com.taobao.monitor.impl.common.PageVisibleAlgorithm;
import com.taobao.monitor.impl.data.a_2;
import com.taobao.movie.android.app.chat.activity.ChatActivity;
import com.taobao.movie.android.app.cineaste.ui.activity.CineasteActivity;
import com.taobao.movie.android.app.common.activity.ArtisteAlbumActivity;
import com.taobao.movie.android.app.common.activity.FilmPinterestActivity;
import com.taobao.movie.android.app.common.activity.LongVideoListActivity;
import com.taobao.movie.android.app.common.activity.VideoDetailActivity;
import com.taobao.movie.android.app.common.poi.POIListActivity;
import com.taobao.movie.android.app.community.CommunityBattleDetailActivity;
import com.taobao.movie.android.app.community.CommunityFilmCalendarActivity;
import com.taobao.movie.android.app.community.DiscussAreaActivity;
import com.taobao.movie.android.app.community.DiscussDetailActivity;
import com.taobao.movie.android.app.community.DiscussQuestionDetailActivity;
import com.taobao.movie.android.app.community.DiscussTopicListActivity;
import com.taobao.movie.android.app.community.adddiscuss.AddDiscussActivity;
import com.taobao.movie.android.app.community.adddiscuss.AddQuestionActivity;
import com.taobao.movie.android.app.community.youmaylike.YouMayLikeActivity;
import com.taobao.movie.android.app.festival.ui.activity.FestivalCalendarActivity;
import com.taobao.movie.android.app.friend.ui.activity.FansActivity;
import com.taobao.movie.android.app.friend.ui.activity.FollowedActivity;
import com.taobao.movie.android.app.friend.ui.activity.PersonalActivity;
import com.taobao.movie.android.app.friend.ui.fragment.PersonalFragment;
import com.taobao.movie.android.app.goods.order.GoodsPayResultActivity;
import com.taobao.movie.android.app.home.activity.FrameworkStartedReceiver;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.home.activity.PrivacyDialogFragment;
import com.taobao.movie.android.app.home.activity.SplashActivity;
import com.taobao.movie.android.app.home.init.GlobalCDNRequestConfigurator;
import com.taobao.movie.android.app.home.init.MovieCMSInit;
import com.taobao.movie.android.app.home.init.PrivacyDoubleListDelegate;
import com.taobao.movie.android.app.live.ui.activity.LiveActivity;
import com.taobao.movie.android.app.member.ui.FilmCommentTemplateActivity;
import com.taobao.movie.android.app.offsingle.OffSingleCheckActivity;
import com.taobao.movie.android.app.order.ui.activity.OrderingNewActivity;
import com.taobao.movie.android.app.oscar.search.RemoteSearchActivity;
import com.taobao.movie.android.app.oscar.ui.Region.RegionListActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaDetailActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaListAmapActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemasInCityAmapActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.ScheduleListRootActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.SchedulePromotionInfoActivity;
import com.taobao.movie.android.app.oscar.ui.community.CommunityFilmHallDetailActivity;
import com.taobao.movie.android.app.oscar.ui.community.CommunityNewHomeActivity;
import com.taobao.movie.android.app.oscar.ui.film.DateFilmListActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.CineamReplyActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.DoneListActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmDetailPictureActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmTabCommentActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.SuitableFilmListActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.WantedListActivity;
import com.taobao.movie.android.app.oscar.ui.homepage.activity.DailyCheckActivity;
import com.taobao.movie.android.app.oscar.ui.homepage.activity.HomeSecondFloorActivity;
import com.taobao.movie.android.app.oscar.ui.homepage.activity.MyFavorActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.ImmerseVideoListActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.activity.RankListDetailActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.PortraitVideoActivity;
import com.taobao.movie.android.app.product.ui.activity.BindResultActivity;
import com.taobao.movie.android.app.product.ui.activity.CouponBindingActivity;
import com.taobao.movie.android.app.product.ui.activity.DiscountDetailActivity;
import com.taobao.movie.android.app.product.ui.activity.ExtDiscountDetailActivity;
import com.taobao.movie.android.app.product.ui.activity.GoodsRefundResultActivity;
import com.taobao.movie.android.app.product.ui.activity.MessageCenterActivity;
import com.taobao.movie.android.app.product.ui.activity.MineDiscussionActivity;
import com.taobao.movie.android.app.product.ui.activity.MyCouponsActivity;
import com.taobao.movie.android.app.product.ui.activity.MyOrdersActivity;
import com.taobao.movie.android.app.product.ui.activity.PresaleExchangeStub;
import com.taobao.movie.android.app.product.ui.activity.TicketRemindActivity;
import com.taobao.movie.android.app.profile.ui.EditorUserPhoneActivity;
import com.taobao.movie.android.app.profile.ui.UserProfileActivity;
import com.taobao.movie.android.app.search.MVCommunitySearchViewActivity;
import com.taobao.movie.android.app.search.MVGeneralSearchViewActivity;
import com.taobao.movie.android.app.seat.ui.activity.SelectSeatActivity;
import com.taobao.movie.android.app.settings.privacy.PermissionSettingsActivity;
import com.taobao.movie.android.app.settings.privacy.PrivacySettingsActivity;
import com.taobao.movie.android.app.settings.privacy.UserPrivacySettingsActivity;
import com.taobao.movie.android.app.settings.ui.FeedbackActivity;
import com.taobao.movie.android.app.settings.ui.SettingActivity;
import com.taobao.movie.android.app.share.ShareInit;
import com.taobao.movie.android.app.ui.article.ArticleCommentActivity;
import com.taobao.movie.android.app.ui.article.ArticleFurtherActivity;
import com.taobao.movie.android.app.ui.creatorcomment.CreatorCommentDetailActivity;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailProfileActivity;
import com.taobao.movie.android.app.ui.product.SaleGoodsDetailActivity;
import com.taobao.movie.android.app.ui.product.TicketDetailActivity;
import com.taobao.movie.android.app.ui.profile.voidehistory.VideoHistoryActivity;
import com.taobao.movie.android.app.ui.ranking.FilmRankingActivity;
import com.taobao.movie.android.app.video.combo.VideoComboActivity;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.albumselector.activity.PictureSelectActivity;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.picturepreviewer.PicturePreviewActivity;
import com.taobao.movie.android.common.scan.ScanCodeActivity;
import com.taobao.movie.android.common.sync.XPToast.PaymentResultToastHandler;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.richtext.EmojiParser;
import com.taobao.movie.android.integration.cineaste.service.CineasteExtService;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.OutsideVideo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.profile.service.ProfileExtService;
import com.taobao.movie.android.integration.settings.service.SettingsExtService;
import com.taobao.movie.android.integration.share.service.ShareExtService;
import com.taobao.movie.android.net.mtop.request.BaseRequest;
import com.taobao.movie.android.net.rxjava.RxRequestService;
import com.taobao.movie.android.net.rxjava.RxRequestServiceImpl;
import com.taobao.movie.android.app.home.launch.TppDelegateXRegister;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import com.taobao.movie.android.app.oscar.biz.service.impl.ReportExtServiceImpl;
import com.taobao.movie.android.app.oscar.biz.service.impl.ScheduleExtServiceImpl;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.integration.report.service.ReportExtService;
import com.taobao.movie.android.integration.schedule.service.ScheduleExtService;
import com.taobao.movie.android.music.biz.XiaMiExtService;
import com.taobao.movie.android.music.biz.XiaMiExtServiceImpl;
import com.taobao.movie.android.picviewer.PictureViewActivity;
import com.taobao.movie.android.solid.SolidManager;
import com.taobao.movie.android.utils.DeviceUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.orangeHelper.OrangeFetcher;
import com.taobao.movie.damai.utils.TPPDMTickletUtils;
import com.taobao.update.UpdateManager;
import com.galvemex.android.h5container.ui.GalveMexH5Activity;
import com.ut.device.UTDevice;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.VideoCacheInitializer;
import unnamed.WeiboShareService;
import unnamed.AppContextInitializer;
import unnamed.EmojiRegistry;
import unnamed.DebugLogger2;
import unnamed.CommentCancelCounter;
import unnamed.ApmLogger;
import unnamed.ImInitHelper;
import unnamed.ErrorLogUtils;
import unnamed.ActionUriHelper;
import unnamed.ErrorLogger2;
import unnamed.AppInfoUtil;
import unnamed.ShawshankSdk;
import unnamed.FailureMonitor;
import unnamed.ServiceLocator;
import unnamed.SolidInitListener;
import unnamed.ApmStarter;
import unnamed.ShawshankOscarExtService;
import unnamed.SettingsFeedbackService;
import unnamed.AppDelegateWrapper;
import unnamed.PageIdMap;
import unnamed.MapActionHandler;
import unnamed.RouterConfig;
import unnamed.UpdateRepository;
import unnamed.ItemInfo;
import unnamed.UpdateToastHandler;
import unnamed.UtTracker;
import unnamed.ProfileExtServiceImpl;
import unnamed.UpdateNotifyHandler;
import unnamed.Logger4;
import unnamed.SqmKeeper;
import unnamed.ConfigFlags;
import unnamed.UtAnalyticsInitializer;
import unnamed.AppEnvironment2;
import unnamed.ArtisteService;
import unnamed.DebugExtService;
import unnamed.UtTracker3;
import unnamed.YoukuVideoLauncher;
import unnamed.PopupManager;
import unnamed.CityProvider;
import unnamed.DeviceLevelTracker;
import unnamed.OrangeConfigHolder;
import unnamed.ApmSwitches;
import unnamed.PopupManager2;
import unnamed.DoloresGlobalInterceptor;
import unnamed.ChannelUtil;
import unnamed.CrashBandageLoader;

/**
 * 初始化辅助类
 */
public class ApplicationInitHelp {
    /**
     * Instrumentation hook read at the top of every method in this class. When
     * InstrumentAPI.support reports the method's string key, for example "1" for getInstance or
     * "12" for doApplicationInitMain, the arguments are packed into an Object array and passed to
     * surgeon$dispatch. For instance methods `this` comes first in that array. Whatever the hook
     * returns replaces the method body entirely. The anonymous classes below declare their own
     * field with the same name and their own key numbering, so a key only has to be unique within
     * one class.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Simple class name, used as the log tag when initLater and doJump log caught exceptions
     * through Logger4.logException.
     */
    private static final String TAG = ApplicationInitHelp.class.getSimpleName();
    /**
     * Lazily created shared instance. It stays null until the first getInstance call that is not
     * taken over by the hook.
     */
    private static ApplicationInitHelp applicationInitHelp;

    /**
     * The null test runs before the lock on the class object is taken. Once the field is set,
     * later calls skip the lock and return the stored object directly.
     */
    public static ApplicationInitHelp getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ApplicationInitHelp) surgeon.surgeon$dispatch("1", new Object[0]);
        } else {
            if (applicationInitHelp == null) {
                synchronized (ApplicationInitHelp.class) {
                    applicationInitHelp = new ApplicationInitHelp();
                }
            }
            return applicationInitHelp;
        }
    }

    /**
     * Pure pass-through to PrivacyDialogFragment.hasOpened. doInitApplicationOnCreate does not use
     * this method; it asks MovieApplication.isPrivacyDialogOpen instead to decide whether the
     * update SDK starts there.
     */
    public boolean isPrivacyDialogOpen(Application application) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (Boolean) surgeon.surgeon$dispatch("19", new Object[]{this, application});
        } else {
            return PrivacyDialogFragment.hasOpened(application);
        }
    }

    /**
     * Main-process setup run as a plain sequence: login receiver, app context initializer (given
     * the application context), SQM keeper, the coverage hook, device-level tracking, then popup
     * setup. None of these steps is wrapped in try, so an exception from one skips every later
     * step and propagates to the caller.
     */
    public void doApplicationInitMain(Application application) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, application});
            return;
        }
        LoginHelper.getInstance().registerLoginReceiver();
        AppContextInitializer.init(application.getApplicationContext());
        SqmKeeper.getInstance().register(application);
        // initCoverage has no body of its own beyond the hook check. Unless the hook handles key
        // "21", this call does nothing.
        initCoverage(application);
        DeviceLevelTracker.init5(application);
        popInit(application);
    }

    /**
     * Configures the APM monitor for one process. The static switches are assigned before
     * OtherAppApmInitiator.init runs, so they are already in place when it starts. The whole body
     * sits in a catch of Throwable, so errors as well as exceptions are reported through
     * FailureMonitor and never reach the caller. A monitoring failure therefore does not stop
     * startup.
     */
    public void initApm(Application application, String processName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, application, processName});
            return;
        }
        try {
            // These flags are set unconditionally on every run. ApmSwitches.debugLogEnabled is
            // forced to false even in debuggable builds, while ApmLogger below follows
            // MovieAppInfo.isDebuggable.
            ConfigFlags.pageLoadEnabled = true;
            ApmSwitches.debugLogEnabled = false;
            ConfigFlags.fragmentLoadEnabled = true;
            PageVisibleAlgorithm pageVisibleAlgorithm = PageVisibleAlgorithm.SHADOW;
            int softDowngradeValue = ApmSwitches.softDowngradeValue;
            a_2.c = true;
            ApmLogger.setEnabled(MovieAppInfo.getInstance().isDebuggable());
            // Raw HashMap of string keys for the initiator. appVersion is the package version
            // name, while appBuild comes from getProductVersion2. process is the caller's
            // argument, so each process that calls this reports under its own name.
            HashMap params = new HashMap();
            params.put("deviceId", UTDevice.getUtdid(application));
            params.put("onlineAppKey", MovieAppInfo.getInstance().getAppKey());
            params.put("appVersion", AppInfoUtil.getVersionName(application.getApplicationContext()));
            params.put("appBuild", MovieAppInfo.getInstance().getProductVersion2());
            params.put("ttid", MovieAppInfo.getInstance().getCacheKey());
            params.put("process", processName);
            params.put("channel", MovieAppInfo.getInstance().getChannel2());
            new OtherAppApmInitiator().init(application, params);
            // ApmStarter is started only after the initiator's init has returned without throwing.
            // A failure in init jumps straight to the catch and ApmStarter never starts.
            ApmStarter.INSTANCE.start();
        } catch (Throwable t) {
            // The failure code string is passed through unchanged. initLater reports its own
            // caught exceptions with the same code, so the two sources share one code.
            FailureMonitor.commitFailureWithData("1200013", t);
        }
    }

    /**
     * Early application-level wiring. It resets the crash bandage loader, initialises the video
     * cache and CMS, installs the request task callback and the emoji registry, pins the font
     * scale, and plugs the config fetcher into OrangeConfigHolder. Last, it starts the update SDK,
     * but only when the application reports the privacy dialog as opened. Only the font-scale
     * block is guarded, so an exception from any other step propagates.
     */
    public void doInitApplicationOnCreate(MovieApplication movieApplication) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, movieApplication});
            return;
        }
        CrashBandageLoader.INSTANCE.reset(movieApplication.getApplicationContext());
        VideoCacheInitializer.init3(movieApplication);
        MovieCMSInit.init();
        // tags each outgoing request with the UT page name of the resumed activity
        ShawshankSdk.setTaskCallback(taskWrapper -> {
            // Only requests whose inner object is a BaseRequest are touched. A tpp_page the caller
            // already set is kept, because TextUtils.isEmpty is true only for null or "". If no
            // activity is resumed, or it is not a BaseActivity, the request is left unchanged.
            // Example: with a BaseActivity resumed and tpp_page null, tpp_page becomes that
            // activity's getUTPageName().
            Object obj = taskWrapper.request.request;
            if (obj instanceof BaseRequest) {
                BaseRequest baseRequest = (BaseRequest) obj;
                Activity visibleActivity = MovieAppInfo.getInstance().getResumedActivity();
                if ((visibleActivity instanceof BaseActivity) && TextUtils.isEmpty(baseRequest.tpp_page)) {
                    baseRequest.tpp_page = ((BaseActivity) visibleActivity).getUTPageName();
                }
            }
        });
        // The parser is given EmojiRegistry.INSTANCE as its emoji source.
        EmojiParser.init(EmojiRegistry.INSTANCE);
        // Pins fontScale to 1.0 in the application's Resources configuration. As a result, the
        // system font-size setting does not scale sp-based text resolved through these resources.
        // Any Throwable is swallowed without logging, so on failure text simply follows the system
        // scale.
        try {
            Resources resources = movieApplication.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } catch (Throwable th) {
        }
        // Adapter that lets OrangeConfigHolder read configuration through ConfigUtil. Each of its
        // three methods forwards its arguments unchanged, with no caching, so every call reads
        // ConfigUtil again.
        OrangeConfigHolder.getInstance().setFetcher(new OrangeFetcher() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public <T> T getConfigCenterObj(Class<T> cls, String str) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    return (T) surgeon.surgeon$dispatch("2", new Object[]{this, cls, str});
                } else {
                    return ConfigUtil.getConfigCenterObj(cls, str);
                }
            }

            @Override
            public String getOrangeConfig(String str, String str2) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (String) surgeon.surgeon$dispatch("1", new Object[]{this, str, str2});
                } else {
                    return ConfigUtil.getConfigCenterString(str, str2);
                }
            }

            @Override
            public <T> T getConfigCenterObj(Class<T> cls, String str, String str2) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    return (T) surgeon.surgeon$dispatch("3", new Object[]{this, cls, str, str2});
                } else {
                    return ConfigUtil.getConfigCenterObj(cls, str, str2);
                }
            }
        });
        // The update SDK starts here only after the privacy dialog has opened. initLater calls
        // initUpdateSdk with no such check, so when both methods run with the dialog already
        // opened, the update SDK is initialised twice.
        if (movieApplication.isPrivacyDialogOpen()) {
            initUpdateSdk(movieApplication);
        }
    }

    private void initCoverage(Application application) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, application});
        }
    }

    /**
     * Builds the popup scene-type list from the config-center string array "sceneTypes". It then
     * sets the popup debug flag from isDebuggable, initialises PopupManager with the list, and
     * registers a foreground listener.
     */
    private void popInit(Application application) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, application});
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        String[] configCenterStringArray = ConfigUtil.getConfigCenterStringArray("sceneTypes");
        // Copies only when the array is non-null and has at least one element. Otherwise
        // PopupManager receives an empty list. The copy keeps order and duplicates, so
        // ["a","b","a"] becomes a list of three entries in that order.
        if (!(configCenterStringArray == null || configCenterStringArray.length <= 0)) {
            int i = 0;
            while (i < configCenterStringArray.length) {
                arrayList.add(configCenterStringArray[i]);
                i++;
            }
        }
        DebugLogger2.INSTANCE.setDebugEnabled(MovieAppInfo.getInstance().isDebuggable());
        PopupManager.Companion.getInstance().init(application, arrayList);
        // A new listener instance is created and added on each popInit call. It pushes the app's
        // foreground state into PopupManager2.instance.
        AppForegroundManager.getInstance().addListener(new AppForegroundManager.IAppStateChangeListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAppStateChanged(boolean z) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, z});
                    return;
                }
                // z is true when the app is in the foreground. The flag is handed to PopupManager2
                // before either branch logs. The two Chinese log words read "foreground" and
                // "background".
                Logger4.info("PopupManager", "ApplicationInitHelp onAppStateChanged isAppForceground = " + z);
                PopupManager2.instance.setAppForeground(z);
                StringBuilder stringBuilder;
                if (z) {
                    Logger4.info("PopupManager", "ApplicationInitHelp onAppStateChanged 前台");
                } else {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("ApplicationInitHelp onAppStateChanged ");
                    stringBuilder.append("后台");
                    Logger4.info("PopupManager", stringBuilder.toString());
                }
            }
        });
    }

    /**
     * Applies an instant patch through InstantPatcher, created from the application's base context
     * rather than its application context. Only Exception is caught: the stack trace text is sent
     * to FailureMonitor and the method returns normally. An Error still propagates to the caller.
     */
    public void doApplyPatch(Application application) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, application});
            return;
        }
        try {
            InstantPatcher.create(application.getBaseContext()).applyPatch();
        } catch (Exception e) {
            String traceString = getTraceString(e);
            FailureMonitor.commitFailureWithMessage("1210001", traceString);
        }
    }

    /**
     * Forwards to PrivacyDoubleListDelegate.init. initLater calls prepare() on the same delegate
     * as its first step and reaches this init near its end, so prepare runs before init on that
     * path.
     */
    public void initPrivacyDoubleList(MovieApplication movieApplication) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, movieApplication});
        } else {
            PrivacyDoubleListDelegate.INSTANCE.init(movieApplication);
        }
    }

    /**
     * Teardown on exit: destroys the payment result toast handler, marks the comment cancel
     * counter uninitialised, runs the IM logout hook, and clears MovieCacheSet's memory cache. The
     * steps run in this order with no try, so a throw from one skips the rest.
     */
    public void doExit() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
            return;
        }
        PaymentResultToastHandler.destroy();
        CommentCancelCounter.getInstance().markUninitialized();
        ImInitHelper.getInstance().onLogout();
        MovieCacheSet.clearMemoryCache();
    }

    /**
     * Wires the network layer's global settings into AppEnvironment2. It installs the interceptor,
     * then the key-based config provider below, then the CDN request configurator.
     */
    public void initDoloresConfig() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        AppEnvironment2.setGlobalInterceptor(new DoloresGlobalInterceptor());
        AppEnvironment2.setGlobalConfig(new IGlobalConfig() {
            private static transient ISurgeon $surgeonFlag;
            // Lazy caches for two config values, where null means "not read yet". Once a non-null
            // value is stored, this provider instance keeps returning it and never rereads the
            // config center. A later change to "wuaSwitch" or "dolores_wl_v2" is therefore not
            // seen by this instance.
            String wuaSwitch = null;
            String whiteList = null;

            @Override
            @Nullable
            public String getGlobalConfig(@NonNull Key key, @Nullable String str) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (String) surgeon.surgeon$dispatch("1", new Object[]{this, key, str});
                } else {
                    // Keys are answered in one of three ways. WUA_SWITCH and
                    // DOLORES_API_WHITE_LIST are cached on first read. IS_GET, PROJECT_NAME,
                    // IS_USE_HTTPS, PREFETCH_BLACK_LIST and DO_ON_START_SYNC are computed on every
                    // call. NEED_LOGIN_FOR_ALL_REQ and NEED_HANDLE_NET_WORK_BEFORE are fixed
                    // strings. The str argument is ignored, and any key not listed returns null.
                    switch (key) {
                        case WUA_SWITCH:
                            if (this.wuaSwitch == null) {
                                // If the config center has no "wuaSwitch" value, the default
                                // "none" is what gets cached. Example: first call reads the config
                                // and stores "none"; the second call returns "none" without
                                // reading.
                                this.wuaSwitch = ConfigUtil.getConfigCenterString("wuaSwitch", "none");
                            }
                            return this.wuaSwitch;
                        case IS_GET:
                            // The boolean results are turned into text through String.valueOf, so
                            // the caller receives "true" or "false" rather than a boolean.
                            return String.valueOf(MovieAppInfo.getInstance().getDebugService().isGet());
                        case PROJECT_NAME:
                            return MovieAppInfo.getInstance().getDebugService().getEagleeyexScmProject();
                        case NEED_LOGIN_FOR_ALL_REQ:
                            return "false";
                        case IS_USE_HTTPS:
                            return String.valueOf(MovieAppInfo.getInstance().isUseHttps2());
                        case DOLORES_API_WHITE_LIST:
                            if (this.whiteList == null) {
                                // The default is a JSON array of API names, used when the config
                                // center has no "dolores_wl_v2" value. The resulting list is
                                // logged only on the first read, because later calls find the
                                // field already set.
                                this.whiteList = ConfigUtil.getConfigCenterString("dolores_wl_v2", "[\"mtop.film.MtopShowAPI.getExtendShowById\",\"mtop.film.mtopcommentapi.queryindextabshowcomments\",\"mtop.film.MtopArticleAPI.queryArticleForShow\",\"mtop.film.MtopCommunityAPI.queryIndexDiscussionList\",\"mtop.film.MtopCommunityAPI.queryIndexDiscussionList\",\"mtop.film.MtopCinemaAPI.getCinemaListInPage\",\"mtop.film.MtopSeatAPI.previewScheduleSeat\",\"mtop.film.MtopSeatAPI.getScheduleSeat\",\"mtop.film.MtopScheduleAPI.getNewCinemaSchedules\"]");
                                StringBuilder stringBuilder2 = new StringBuilder();
                                stringBuilder2.append("dolores.whiteList=");
                                stringBuilder2.append(this.whiteList);
                                Logger4.info("DoloresInit", stringBuilder2.toString());
                            }
                            return this.whiteList;
                        case PREFETCH_BLACK_LIST:
                            // Unlike the cached keys, these reads happen on every call and default
                            // to null, so an absent config returns null to the caller.
                            return ConfigUtil.getConfigCenterString("prefetchBlackListV2", null);
                        case NEED_HANDLE_NET_WORK_BEFORE:
                            return "true";
                        case DO_ON_START_SYNC:
                            return ConfigUtil.getConfigCenterString("dolores_doonstart_sync", null);
                        default:
                            return null;
                    }
                }
            }
        });
        // Installed last, after the interceptor and the config provider have been set.
        AppEnvironment2.setCdnRequestConfigurator(new GlobalCDNRequestConfigurator());
    }

    /**
     * Registers the fixed service bindings first, then the debug service, which is added only in
     * debuggable or release-with-popcorn builds.
     */
    public void initExtService(Application application) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, application});
            return;
        }
        registerShawshankService();
        registerDebugService(application);
    }

    /**
     * Sets the upload host on the SendService singleton before init, so init runs with that host
     * already in place. A null login nick becomes "", so init never receives a null nick.
     * getProductVersion2 is passed for two consecutive arguments.
     */
    public void initSendService(Application application, String processName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, application, processName});
            return;
        }
        SendService.getInstance().host = "analytics-upload.example";
        // getLoginInfo() is called twice: once to test userNick for null and once to read it.
        String userNick = LoginHelper.getLoginInfo().userNick == null ? "" : LoginHelper.getLoginInfo().userNick;
        SendService.getInstance().init(application, processName, MovieAppInfo.getInstance().getAppKey(), MovieAppInfo.getInstance().getProductVersion2(), MovieAppInfo.getInstance().getProductVersion2(), userNick);
    }

    /**
     * Deferred startup sequence. It starts with privacy preparation, the patch and UT analytics,
     * then runs per-process init inside a guarded block. After that it runs bootstrap, update SDK,
     * solid, privacy double list, share, the filter bridge and a ticket cache refresh. Only the
     * per-process block is guarded, so an exception thrown by any other step here propagates and
     * skips the steps after it.
     */
    public void initLater(MovieApplication movieApplication) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, movieApplication});
            return;
        }
        // prepare() runs first so the privacy delegate is prepared before initPrivacyDoubleList
        // calls init near the end of this method.
        PrivacyDoubleListDelegate.INSTANCE.prepare();
        doApplyPatch(movieApplication);
        new UtAnalyticsInitializer().initUt(movieApplication);
        String processName;
        try {
            // Per-process dispatch on the current process name. A null or empty name matches both
            // tests, so initMain and initPush both run. Example: a name equal to packageName runs
            // initMain, and initPush runs only if channelProcessName is that same name.
            // initSendService runs in every process.
            processName = MovieAppInfo.getProcessName();
            if (TextUtils.isEmpty(processName) || TextUtils.equals(movieApplication.packageName, processName)) {
                movieApplication.initMain();
            }
            if (TextUtils.isEmpty(processName) || TextUtils.equals(movieApplication.channelProcessName, processName)) {
                movieApplication.initPush();
            }
            movieApplication.initSendService();
        } catch (Exception e) {
            // A failure in any step of the block is reported and logged. The remaining steps in
            // the block are skipped, but execution continues with initBootstrap below.
            FailureMonitor.commitFailureWithData("1200013", e);
            Logger4.logException(TAG, e);
        }
        initBootstrap(movieApplication);
        initUpdateSdk(movieApplication);
        // initSolid and initShare each check for the main process themselves, so in other
        // processes these two calls do nothing.
        initSolid(movieApplication);
        initPrivacyDoubleList(movieApplication);
        initShare(movieApplication);
        // Called through getInstance() rather than on this. When initLater was invoked on the
        // singleton, the two are the same object.
        getInstance().initTppFilterBridge();
        TPPDMTickletUtils.INSTANCE.refreshTicketListCache();
    }

    /**
     * Initialises SolidManager's lazily created instance with SolidInitListener.INSTANCE, but only
     * in the main process as judged by MovieAppInfo.isMainProcess.
     */
    public void initSolid(Application application) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this, application});
        } else if (MovieAppInfo.isMainProcess(application)) {
            SolidManager.Companion.getInstanceLazy().init(application, SolidInitListener.INSTANCE);
        }
    }

    /**
     * Main-process-only share setup. In other processes, and when the hook handles key "25",
     * ShareInit is not touched.
     */
    public void initShare(MovieApplication movieApplication) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this, movieApplication});
        } else if (MovieAppInfo.isMainProcess(movieApplication)) {
            ShareInit.INSTANCE.init(movieApplication);
        }
    }

    /**
     * A new TppComponentBridge is created on each call and handed to CityProvider.INSTANCE.
     */
    public void initTppFilterBridge() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this});
        } else {
            CityProvider.INSTANCE.setComponentBridge(new TppComponentBridge());
        }
    }

    /**
     * Binds each service interface to an implementation purely by class-name strings taken from
     * getName(), always with true as the third argument. There are thirteen bindings. Some
     * implementation names do not follow the interface name; for example, OscarExtService maps to
     * ShawshankOscarExtService and ShareExtService to WeiboShareService. Changing an
     * implementation means changing its class literal here.
     */
    private void registerShawshankService() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        ServiceLocator.registerService(OscarExtService.class.getName(), ShawshankOscarExtService.class.getName(), true);
        ServiceLocator.registerService(CineasteExtService.class.getName(), ArtisteService.class.getName(), true);
        ServiceLocator.registerService(ProfileExtService.class.getName(), ProfileExtServiceImpl.class.getName(), true);
        ServiceLocator.registerService(ShareExtService.class.getName(), WeiboShareService.class.getName(), true);
        ServiceLocator.registerService(RegionExtService.class.getName(), RegionExtServiceImpl.class.getName(), true);
        ServiceLocator.registerService(SettingsExtService.class.getName(), SettingsFeedbackService.class.getName(), true);
        ServiceLocator.registerService(LoginExtService.class.getName(), LoginExtServiceImpl.class.getName(), true);
        ServiceLocator.registerService(RxRequestService.class.getName(), RxRequestServiceImpl.class.getName(), true);
        ServiceLocator.registerService(ProductExtService.class.getName(), ProductExtServiceImpl.class.getName(), true);
        ServiceLocator.registerService(OrderExtService.class.getName(), OrderExtServiceImpl.class.getName(), true);
        ServiceLocator.registerService(ScheduleExtService.class.getName(), ScheduleExtServiceImpl.class.getName(), true);
        ServiceLocator.registerService(ReportExtService.class.getName(), ReportExtServiceImpl.class.getName(), true);
        ServiceLocator.registerService(XiaMiExtService.class.getName(), XiaMiExtServiceImpl.class.getName(), true);
    }

    /**
     * Registers the debug implementation only in debuggable builds or when isReleaseWithPopcorn is
     * true. In every other build no DebugExtService binding is added here.
     */
    private void registerDebugService(Application application) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, application});
        } else if (AppInfoUtil.isDebuggable(application) || MovieAppInfo.isReleaseWithPopcorn()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("invoke registerDebugService isRwp=");
            stringBuilder.append(MovieAppInfo.isReleaseWithPopcorn());
            // Logged through Log.e even though it is informational. It records whether the
            // release-with-popcorn path triggered the registration.
            Log.e("DevMock", stringBuilder.toString());
            try {
                String name = DebugExtService.class.getName();
                // The implementation is named by a concatenated string literal instead of a class
                // literal, so this class holds no compile-time reference to it. Any Exception from
                // the registration is caught and logged under the "DevMock" tag instead of
                // propagating.
                ServiceLocator.registerService(name, "com.taobao.movie.android.app.debug.app" + ".MovieDebugExtServiceImpl", true);
            } catch (Exception e) {
                ErrorLogger2.log(e, ErrorLogUtils.buildErrorMessage(e, "invoke registerDebugService error "), "DevMock");
            }
        }
    }

    /**
     * Renders the throwable's full stack trace, including causes as printStackTrace writes them,
     * into a String by printing into a StringWriter. doApplyPatch and initUpdateSdk send this text
     * to FailureMonitor.
     */
    private String getTraceString(Throwable th) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return (String) surgeon.surgeon$dispatch("18", new Object[]{this, th});
        }
        StringWriter stringWriter = new StringWriter();
        th.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.getBuffer().toString();
    }

    /**
     * Listens for three framework actions through LocalBroadcastManager. Only broadcasts sent
     * through LocalBroadcastManager inside this process reach the receiver, not system-wide
     * broadcasts. Each call registers a new FrameworkStartedReceiver, and nothing here unregisters
     * it.
     */
    public void registerFrameworkStartedReceiver(Application application) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, application});
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alipay.mobile.client.STARTED");
        intentFilter.addAction("com.alipay.mobile.framework.ACTIVITY_RESUME");
        intentFilter.addAction("com.alipay.mobile.framework.USERLEAVEHINT");
        FrameworkStartedReceiver frameworkStartedReceiver = new FrameworkStartedReceiver();
        LocalBroadcastManager.getInstance(application).registerReceiver(frameworkStartedReceiver, intentFilter);
    }

    /**
     * The ItemInfo carries the package name, the current process name and the application start
     * time. The launcher delegates are registered in DelegateRuntime first, so the launcher's tasks
     * find them. The four lifecycle calls follow the application's own order: attachBaseContext,
     * onAttach, onMain, onCreate. Changing the order would hand the delegate calls out of
     * lifecycle sequence.
     */
    public void initBootstrap(MovieApplication movieApplication) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, movieApplication});
        } else {
            TppDelegateXRegister.register(movieApplication);
            ItemInfo itemInfo = new ItemInfo();
            itemInfo.name = movieApplication.packageName;
            // The process name is read again here rather than passed in from initLater.
            itemInfo.value = MovieAppInfo.getProcessName();
            itemInfo.timestamp = movieApplication.sStartTime;
            AppDelegateWrapper build = (AppDelegateWrapper) new AppDelegateWrapper.Builder2(movieApplication, itemInfo).build();
            build.attachBaseContext(movieApplication);
            build.onAttach();
            build.onMain();
            build.onCreate();
        }
    }

    /**
     * Sets up the UT tracker singleton with the app key, an SPM code string and the "Page_"
     * page-name prefix. It then sets the page-id map and a debug flag that follows isDebuggable.
     * Finally it supplies device identifiers through an IConfig.
     */
    public void initUTManagerConfig() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        UtTracker3 utTracker3 = UtTracker3.INSTANCE;
        utTracker3.init(MovieAppInfo.getInstance().getAppKey(), "SPM_A_CODE_PLACEHOLDER", "Page_");
        utTracker3.setPageIdMap(PageIdMap.pageIds);
        utTracker3.setDebug(MovieAppInfo.getInstance().isDebuggable());
        // Each getter forwards to DeviceUtil on every call, with no caching, so the tracker always
        // sees the current value. The @Nullable annotations allow null results.
        utTracker3.setConfig(new IConfig() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            @Nullable
            public String getOaid() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
                } else {
                    return DeviceUtil.getOaid();
                }
            }

            @Override
            @Nullable
            public String getUttid() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
                } else {
                    return DeviceUtil.getUttid();
                }
            }

            @Override
            @Nullable
            public String getAndroidId() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
                } else {
                    return DeviceUtil.getAndroidId();
                }
            }
        });
    }

    /**
     * Sets up the update SDK. It initialises the update repository, fills a RouterConfig with
     * group, channel, app display name and the three UI handler classes, and sets the
     * confirm-dialog activity whitelist. Only then does it make the final UpdateManager call with
     * the config. Any Exception is caught and its stack trace is reported with the same failure
     * code doApplyPatch uses.
     */
    public void initUpdateSdk(Application application) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, application});
            return;
        }
        try {
            UpdateRepository.getInstance(application).init();
            RouterConfig routerConfig = new RouterConfig(application);
            routerConfig.groupName = "UPDATE_GROUP_PLACEHOLDER";
            routerConfig.channelId = ChannelUtil.getChannelId(application.getApplicationContext());
            routerConfig.appName = "淘票票";
            routerConfig.confirmUiClass = MovieUIConfirm.class;
            routerConfig.notifyUiClass = UpdateNotifyHandler.class;
            routerConfig.toastUiClass = UpdateToastHandler.class;
            // The whitelist is the class names of three activities, handed to MovieUIConfirm
            // before the final UpdateManager call. Adding an activity means adding its class name
            // here.
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(MainActivity.class.getName());
            arrayList.add(SettingActivity.class.getName());
            arrayList.add(GalveMexH5Activity.class.getName());
            MovieUIConfirm.setActivityWhitelist(arrayList);
            UpdateManager.f().g(routerConfig, false);
        } catch (Exception e) {
            String traceString = getTraceString(e);
            FailureMonitor.commitFailureWithMessage("1210001", traceString);
        }
    }

    /**
     * Maps the bundle's "action" onto a target activity, edits the bundle for that target, and
     * launches it. Returns false for a rejected ordering type, a "mycomment" request while logged
     * out, or a null context. Returns true when the picture selector, video launcher or map
     * handler takes over. Otherwise returns doJump's result. Each test is written
     * constant.equals(string), so a null action matches nothing and reaches the final else.
     */
    public boolean startPage(Context context, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return (Boolean) surgeon.surgeon$dispatch("16", new Object[]{this, context, bundle});
        }
        String string;
        Intent intent;
        // With no bundle the action stays null and an empty bundle is used, so the call falls
        // through to MainActivity. A non-null bundle without "action" ends up in the same branch.
        if (bundle == null) {
            string = null;
            bundle = new Bundle();
        } else {
            string = bundle.getString("action");
        }
        String string2 = bundle.getString("spm");
        // The SPM is pushed to the tracker before any branch runs, so it is updated even when the
        // method later returns false.
        if (!TextUtils.isEmpty(string2)) {
            UtTracker.INSTANCE.updateSpm(string2);
        }
        if ("ordering".equals(string)) {
            // Only ordering type 0, or a missing key, which getInt reads as 0, is accepted.
            // Example: KEY_ORDER_ORDERING_TYPE = 2 logs "type error" and returns false without
            // opening anything.
            if (bundle.getInt("KEY_ORDER_ORDERING_TYPE", 0) != 0) {
                Logger4.error("OrderUiApp", "type error");
                return false;
            }
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), OrderingNewActivity.class);
        } else if ("nowplayingdetail".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FilmDetailActivity.class);
            // KEY_FILM_LIST_TYPE is written into the bundle, not the intent, and reaches the
            // activity through putExtras below. "nowplayingdetail" writes 0 and "upcomingdetail"
            // writes 1. "showdetail" opens the same activity but keeps whatever value the caller
            // sent.
            bundle.putInt("KEY_FILM_LIST_TYPE", 0);
        } else if ("selectcity".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), RegionListActivity.class);
        } else if ("showdetail".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FilmDetailActivity.class);
        } else if ("ticketremind".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), TicketRemindActivity.class);
        } else if ("upcomingdetail".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FilmDetailActivity.class);
            bundle.putInt("KEY_FILM_LIST_TYPE", 1);
        } else if ("showlist".equals(string) || "nowplayinglist".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), SuitableFilmListActivity.class);
            // The two film-list actions reuse one activity and differ only by the list type
            // written to the bundle: 0 for showing films, 1 for upcoming.
            bundle.putInt("KEY_FILM_LIST_TYPE", 0);
        } else if ("upcominglist".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), SuitableFilmListActivity.class);
            bundle.putInt("KEY_FILM_LIST_TYPE", 1);
        } else if ("selectcinema".equals(string) || "cinemalist".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), CinemaMainActivity.class);
        } else if ("selectschedule".equals(string) || "cinemadetail".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), ScheduleListRootActivity.class);
        } else if ("cinemainfo".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), CinemaDetailActivity.class);
        } else if ("showcommentdetail".equals(string) || "commentdetail".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FilmShowSingleCommentActivity.class);
            // KEY_FROM is set on the intent. "commentid" falls back to "commentId":
            // {commentId:"42"} gives commentid "42". If both keys are absent, "commentid" is
            // stored with a null value.
            intent.putExtra("KEY_FROM", "CommentScheme");
            if (!bundle.containsKey("commentid")) {
                bundle.putString("commentid", bundle.getString("commentId"));
            }
        } else if ("discussdetail".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), DiscussDetailActivity.class);
        } else if ("discussquestion".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), DiscussQuestionDetailActivity.class);
        } else if ("magiccomments".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), ArticleFurtherActivity.class);
            // "type" is set on the intent, but putExtras below runs later. A "type" key already in
            // the bundle would therefore replace "COMMENT".
            intent.putExtra("type", "COMMENT");
        } else if ("addcomment".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FilmShowSingleCommentActivity.class);
        } else if ("commentlist".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FilmTabCommentActivity.class);
        } else if ("cineastedetail".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), ArtistActivity.class);
        } else if ("cineastelist".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), CineasteActivity.class);
        } else if ("filmvideo".equals(string) || "longvideo".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), LongVideoListActivity.class);
        } else if ("artshowroom".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), CommunityFilmHallDetailActivity.class);
        } else if ("articlecomment".equals(string) || "smartvideocommentlist".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), ArticleCommentActivity.class);
            // Same fallback pattern as comments: a missing "articleid" is copied from "id", and
            // becomes null if "id" is absent too.
            if (!bundle.containsKey("articleid")) {
                bundle.putString("articleid", bundle.getString("id"));
            }
        } else if ("imageViewer".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), PictureViewActivity.class);
        } else if ("previewer".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), PicturePreviewActivity.class);
        } else if ("pictureselector".equals(string)) {
            // The picture selector is started directly with the raw context and returns true.
            // Prefetch, putExtras and doJump never run for it. Missing keys fall back to false, -1
            // and -1, and a null request code becomes 0. Example: {maxNum:9, selectedNum:2} uses
            // the five-argument call with a limit of 9; without maxNum the four-argument call is
            // used.
            boolean isSingleChoose = bundle.getBoolean("isSingleChoose", false);
            int selectedNum = bundle.getInt("selectedNum", -1);
            int maxNum = bundle.getInt("maxNum", -1);
            Integer requestCode = ActionUriHelper.INSTANCE.getRequestCode(bundle);
            if (requestCode == null) {
                requestCode = Integer.valueOf(0);
            }
            if (maxNum == -1) {
                PictureSelectActivity.startActivityForResult(context, isSingleChoose, requestCode.intValue(), selectedNum);
            } else {
                PictureSelectActivity.startActivityForResult(context, isSingleChoose, requestCode.intValue(), selectedNum, maxNum);
            }
            return true;
        } else if ("map".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), CinemaListAmapActivity.class);
        } else if ("chatroom".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), ChatActivity.class);
        } else if ("filmfestival".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FestivalCalendarActivity.class);
        } else if ("bindfcode".equals(string) || "exchangefcode".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), CouponBindingActivity.class);
        } else if ("orderdetail".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), TicketDetailActivity.class);
        } else if ("myticket".equals(string) || "seatorder".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MyOrdersActivity.class);
            // The ticket list and unpaid list open the same activity on tabs 0 and 1, with
            // CLEAR_TOP. The four order-list actions below instead set "pageType" in the bundle
            // (sale 1, ipmall 2, nft and vipexpress both 3) and add no flags.
            intent.putExtra("KEY_TAB_IDX", 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if ("unpayticket".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MyOrdersActivity.class);
            intent.putExtra("KEY_TAB_IDX", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if ("saleorderlist".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MyOrdersActivity.class);
            bundle.putInt("pageType", 1);
        } else if ("nftorderlist".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MyOrdersActivity.class);
            bundle.putInt("pageType", 3);
        } else if ("vipexpressorderlist".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MyOrdersActivity.class);
            bundle.putInt("pageType", 3);
        } else if ("orderlistipmall".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MyOrdersActivity.class);
            bundle.putInt("pageType", 2);
        } else if ("myfcode".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MyCouponsActivity.class);
            // Coupon tabs are chosen on the intent: "myfcode" opens tab 0, "myextcoupon" tab 2,
            // and the two "dm" actions tab 1 with sub-tabs 0 and 1. A same-named key in the bundle
            // would override these during putExtras.
            intent.putExtra("KEY_TAB_IDX", 0);
        } else if ("myextcoupon".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MyCouponsActivity.class);
            intent.putExtra("KEY_TAB_IDX", 2);
        } else if ("dmcoupon".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MyCouponsActivity.class);
            intent.putExtra("KEY_TAB_IDX", 1);
            intent.putExtra("KEY_SUB_TAB_IDX", 0);
        } else if ("dmprivilege".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MyCouponsActivity.class);
            intent.putExtra("KEY_TAB_IDX", 1);
            intent.putExtra("KEY_SUB_TAB_IDX", 1);
        } else if ("bindcoupon".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), CouponBindingActivity.class);
        } else if ("redeemfcode".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), PresaleExchangeStub.class);
        } else if ("bindCodeResult".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), BindResultActivity.class);
        } else if ("myprofile".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), UserProfileActivity.class);
        } else if ("creatorcommentdetail".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), CreatorCommentDetailActivity.class);
        } else if ("edituserphone".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), EditorUserPhoneActivity.class);
        } else if ("seatpick".equals(string)) {
            // Only the exact scheduleMode "forSingles" opens OffSingleCheckActivity. A missing or
            // different mode opens the normal seat picker, because the literal is compared against
            // the possibly null value.
            if ("forSingles".equals(bundle.getString("scheduleMode"))) {
                intent = new Intent(MovieAppInfo.getInstance().getApplication(), OffSingleCheckActivity.class);
            } else {
                intent = new Intent(MovieAppInfo.getInstance().getApplication(), SelectSeatActivity.class);
            }
        } else if ("feedback".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FeedbackActivity.class);
        } else if ("liveshow".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), LiveActivity.class);
        } else if ("homepage".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), PersonalActivity.class);
        } else if ("mycomment".equals(string)) {
            // A logged-out user gets false and no page opens. When logged in, userId, mixUserId
            // and the comment anchor are written into the bundle, replacing any same-named values
            // the caller passed.
            if (!LoginHelper.isLoggedIn()) {
                return false;
            }
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), PersonalActivity.class);
            bundle.putString("userId", LoginHelper.getLoginInfo().userId);
            bundle.putString("mixUserId", LoginHelper.getLoginInfo().mixUserId);
            bundle.putString("anchor", PersonalFragment.ANCHOR_COMMENT);
        } else if ("settings".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), SettingActivity.class);
        } else if ("movietopicdiscusslist".equals(string) || "topicdiscusslist".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), DiscussAreaActivity.class);
        } else if ("topicselection".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), DiscussTopicListActivity.class);
        } else if ("mytopiclist".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MineDiscussionActivity.class);
        } else if ("secondfloor".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), HomeSecondFloorActivity.class);
        } else if ("dailycheck".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), DailyCheckActivity.class);
        } else if ("battledetail".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), CommunityBattleDetailActivity.class);
        } else if ("coupondetail".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), DiscountDetailActivity.class);
        } else if ("filmposter".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FilmDetailPictureActivity.class);
        } else if ("goSearch".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MVGeneralSearchViewActivity.class);
        } else if ("scan".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), ScanCodeActivity.class);
        } else if ("smartrelatedvideo".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), ImmerseVideoListActivity.class);
        } else if ("smartvideotopic".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), ImmerseVideoListActivity.class);
        } else if ("smartvideopreview".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), ImmerseVideoListActivity.class);
            intent.putExtra("hotpreview", "hotPreview");
        } else if ("articlefurther".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), ArticleFurtherActivity.class);
        } else if ("linesposter".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), ArticleFurtherActivity.class);
            intent.putExtra("type", "PICTURE");
        } else if ("articletopiclist".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), ArticleFurtherActivity.class);
            intent.putExtra("type", "TOPIC");
        } else if ("youmaylike".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), YouMayLikeActivity.class);
        } else if ("rankingfilmlist".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FilmRankingActivity.class);
        } else if ("salegoodsdetail".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), SaleGoodsDetailActivity.class);
        } else if ("videodetail".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), VideoDetailActivity.class);
        } else if ("discusssns".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), AddDiscussActivity.class);
        } else if ("addquestion".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), AddQuestionActivity.class);
        } else if ("datingselectmovie".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), DateFilmListActivity.class);
        } else if ("suggestdetail".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), CineamReplyActivity.class);
        } else if ("portraitvideo".equals(string) || "quickvideo".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), PortraitVideoActivity.class);
        } else if ("ranklistdetail".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), RankListDetailActivity.class);
        } else if ("myextcoupondetail".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), ExtDiscountDetailActivity.class);
        } else if ("videohistory".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), VideoHistoryActivity.class);
        } else if ("filmcalendar".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), CommunityFilmCalendarActivity.class);
        } else if ("splash".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), SplashActivity.class);
        } else if ("upgrade".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MainActivity.class);
            // Clears "update_ignore_version" in the default cache by writing "", then opens
            // MainActivity. The write happens even if the null-context check below later returns
            // false.
            MovieCacheSet.getDefault().putString("update_ignore_version", "");
        } else if ("videocombo".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), VideoComboActivity.class);
        } else if ("focus".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MyFavorActivity.class);
        } else if ("community".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), CommunityNewHomeActivity.class);
        } else if ("privacy_setting".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), PrivacySettingsActivity.class);
        } else if ("sys_permission".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), PermissionSettingsActivity.class);
        } else if ("personal_privacy_setting".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), UserPrivacySettingsActivity.class);
        } else if ("myfocus".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FollowedActivity.class);
        } else if ("myfans".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FansActivity.class);
        } else if ("wishlist".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), WantedListActivity.class);
        } else if ("watchedlist".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), DoneListActivity.class);
        } else if ("commentandfavour".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MessageCenterActivity.class);
            // The three message-center actions open one activity and differ only by the string
            // contentType "1", "2" or "3" placed in the bundle.
            bundle.putString("contentType", "1");
        } else if ("chatgrouplist".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MessageCenterActivity.class);
            bundle.putString("contentType", "2");
        } else if ("notification".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MessageCenterActivity.class);
            bundle.putString("contentType", "3");
        } else if ("filmPinterest".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FilmPinterestActivity.class);
            // This is the only branch that sets an action on the intent, giving it the literal
            // "filmPinterest" alongside its explicit component.
            intent.setAction("filmPinterest");
        } else if ("profilehighlight".equals(string) || "profiledialog".equals(string) || "profileguide".equals(string) || "profilepublisher".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FilmDetailProfileActivity.class);
        } else if ("searchcinema".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), RemoteSearchActivity.class);
        } else if ("goodspayresult".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), GoodsPayResultActivity.class);
        } else if ("refundresult".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), GoodsRefundResultActivity.class);
        } else if ("cinemalistamap".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), CinemasInCityAmapActivity.class);
        } else if ("youkuvideo".equals(string)) {
            // The full video info is read as a Serializable and cast to OutsideVideo. The launcher
            // is called directly with the raw context and the method returns true, skipping
            // prefetch and doJump. A missing "longVideoType" is passed as 0.
            OutsideVideo outsideVideo = (OutsideVideo) bundle.getSerializable("fullVideoInfo");
            YoukuVideoLauncher.openVideo(context, bundle.getString("showId"), bundle.getString("videoId"), bundle.getInt("longVideoType"), bundle.getString("videoSourceId"), outsideVideo);
            return true;
        } else if ("filmcommenttemplate".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FilmCommentTemplateActivity.class);
        } else if ("promotioninfo".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), SchedulePromotionInfoActivity.class);
        } else if ("communityfilmsearch".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MVCommunitySearchViewActivity.class);
        } else if ("artistalbum".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), ArtisteAlbumActivity.class);
        } else if ("poilist".equals(string)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), POIListActivity.class);
        } else {
            // The fallback for any unknown or missing action is MainActivity with NEW_TASK and
            // CLEAR_TOP.
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // The null-context check comes only after the target was chosen. By this point the SPM
        // update, the bundle edits and any cache write have already happened, and null simply
        // returns false.
        if (context == null) {
            return false;
        }
        // Prefetch receives the action, possibly null, and the bundle after all branch edits,
        // before the intent is launched.
        PrefetchManager.getInstance().prefetch(string, bundle);
        // Copies every bundle entry into the intent. Where the intent already holds an extra with
        // the same key, the bundle's value wins.
        intent.putExtras(bundle);
        // The map handler gets the context, intent, action and a callback that runs doJump. If it
        // returns true, startPage returns true at once, and the page opens only when the handler
        // invokes the callback. Otherwise doJump runs here and its result is returned.
        if (MapActionHandler.handleMapAction(context, intent, string, () -> {
            doJump(context, intent);
            return null;
        })) {
            return true;
        }
        return doJump(context, intent);
    }

    /**
     * Static, so the hook's argument array holds only context and intent, with no instance.
     * Returns true once the start call returns without throwing. Any exception is logged and
     * turned into false.
     */
    public static boolean doJump(@NonNull Context context, @NonNull Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (Boolean) surgeon.surgeon$dispatch("17", new Object[]{context, intent});
        } else {
            // From an Activity, a "Pic_Nav_Request_Code" extra switches the launch to
            // startActivityForResult with that code, so the result comes back to the calling
            // activity. Without that extra a plain startActivity is used.
            if (context instanceof Activity) {
                try {
                    Bundle extras = intent.getExtras();
                    if (extras != null && extras.containsKey("Pic_Nav_Request_Code")) {
                        ((Activity) context).startActivityForResult(intent, extras.getInt("Pic_Nav_Request_Code"));
                    } else {
                        ((Activity) context).startActivity(intent);
                    }
                    return true;
                } catch (Exception e) {
                    Logger4.logException(TAG, e);
                    return false;
                }
            }
            try {
                Context applicationContext = context.getApplicationContext();
                // A non-Activity context has no task to start into, so Android requires
                // FLAG_ACTIVITY_NEW_TASK here. The flag is added to the caller's own intent
                // object, and the start goes through the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                applicationContext.startActivity(intent);
                return true;
            } catch (Exception e2) {
                Logger4.logException(TAG, e2);
                return false;
            }
        }
    }
}
