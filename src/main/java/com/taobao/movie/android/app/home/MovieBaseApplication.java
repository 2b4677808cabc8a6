/*
 * Abstract base application that connects the app's service layer during onCreate and chooses, per
 * process, which startup paths run. initCornerStone installs implementations into the app's own
 * proxies and the library's proxies and registers navigator interceptors. onCreate then sets up
 * the view and data frameworks, publishes this instance to global holders and registers the
 * network receiver. When the privacy flag allows, it calls the subclass's initSendService and then
 * initMain or initPush, depending on the current process name. The flag is read once from the
 * abstract isPrivacyDialogOpen and kept in a public field. Methods with bodies offer the call to
 * the ISurgeon in $surgeonFlag first and skip their code when it is dispatched.
 */
package com.taobao.movie.android.app.home;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.ixtanix.commonbusiness.dynamicx.DynamicXInit;

import com.alibaba.pictures.cornerstone.APPClient;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.responsive.ResponsiveManager;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.AopEntry;
import com.velnotor.onearch.adapter.ComponentTypeMapper;
import com.velnotor.onearch.adapter.state.StateViewManager;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
import com.taobao.movie.android.app.home.launch.TppH5DelegateX;
import com.taobao.movie.android.app.oscar.ui.community.CommunityNewHomeActivity;
import com.taobao.movie.android.app.share.ShareManagerImpl;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.Native2TargetInterceptor;
import com.taobao.movie.android.integration.orange.OrangeConstants;
import com.taobao.movie.android.integration.youkuad.YoukuAdManager;
import com.taobao.movie.android.onearch.core.TppRemoteDataLoader;
import com.taobao.movie.android.sdk.infrastructure.MovieApplicationResponsable;
import com.taobao.movie.android.utils.DeviceUtil;
import com.taobao.movie.android.utils.GlobalAppUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.NetWorkReceiver;
import com.taobao.movie.shawshank.time.TimeSyncer;
import com.youku.arch.v3.OneContext;
import com.youku.arch.v3.data.Repository;

import mtopsdk.common.util.RemoteConfig;

import unnamed.AppEntry;
import unnamed.AppEnvironment;
import unnamed.ApplicationCreateHook;
import unnamed.ApplicationHolder;
import unnamed.CommunityFragmentCreator;
import unnamed.ComponentTypeTransfer;
import unnamed.ConfirmDialogHandler;
import unnamed.CornerstoneServiceImpl;
import unnamed.CornerstoneServiceProxy;
import unnamed.DefaultNavigatorInterceptor;
import unnamed.DefaultStateViewDelegate;
import unnamed.DialogNav;
import unnamed.DialogNavigator;
import unnamed.FailureMonitor;
import unnamed.H5RouteInterceptor;
import unnamed.LogUtil;
import unnamed.LoginManager;
import unnamed.LoginManagerProxy;
import unnamed.MovieAppBridge;
import unnamed.NavigatorImpl;
import unnamed.NavigatorProxy;
import unnamed.OfflineInterceptor;
import unnamed.PermissionBuilder;
import unnamed.ProcessHelper;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;
import unnamed.PushHelper;
import unnamed.QrCodeGenerator;
import unnamed.QrCodeProxy;
import unnamed.RegionInfoImpl;
import unnamed.RegionInfoProxy;
import unnamed.ResponsiveConfig;
import unnamed.ShareManagerFacade;
import unnamed.StringConcatUtil;
import unnamed.VideoHelperHolder;
import unnamed.VideoHelperImpl;

public abstract class MovieBaseApplication extends Application
        implements MovieNavigator.ApplicaitonStartPage, MovieApplicationResponsable, DeviceUtil.IUtDeviceUtil,
        MovieAppInfo.IUtAppInfo {
    private static transient ISurgeon $surgeonFlag;
    private static final String TAG = "MovieBaseApplication";
    /**
     * Set in the constructor, so getInstance returns this application even before
     * attachBaseContext or onCreate. It holds the most recently constructed instance.
     */
    private static Application mInstance;
    /**
     * Package name plus ":channel", or null when packageName is empty. onCreate compares it with
     * the current process name to decide whether initPush runs.
     */
    public String channelProcessName;
    /**
     * The default handler as it stood partway through onCreate; initPush reinstalls it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Stays true until onCreate replaces it with the answer from isPrivacyDialogOpen(). True lets
     * the gated startup steps run.
     */
    public boolean isPrivacyDialogOpen = true;
    /**
     * Filled from getPackageName in onCreate and null before that point.
     */
    public String packageName;

    public MovieBaseApplication() {
        mInstance = this;
    }

    /**
     * Runs first in onCreate, so every proxy below already has its implementation before
     * OneContext and the later steps start.
     */
    private void initCornerStone() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        AppEntry appEntry = AppEntry.INSTANCE;
        appEntry.init(this, APPClient.TPP.getClientName());
        // Cornerstone gets the same app, channel and default groups: MovieCacheSet's KV store,
        // MoImageDownloader and Dolores read its application.
        Cornerstone.INSTANCE.init(this, APPClient.TPP.getClientName());
        Cornerstone.INSTANCE.setDefaultGroupName("android_movie_config");
        Cornerstone.INSTANCE.setDefaultKVGroupName("AppHall.cache");
        appEntry.setDefaultNotifyGroup("android_movie_config");
        // The high-priority keys are attached to the notify groups before any later reads from
        // them, such as the ad switches in initYoukuAd.
        AppEntry.getNotifyGroups()
                .setHighPriorityKeys(OrangeConstants.HIGH_PRIORITY_ORANGE_KEY_SETS);
        appEntry.setDefaultAbGroup("AppHall.cache");
        // One RegionInfoImpl and one LoginManagerImpl object back both the app's proxies and the
        // library's proxies, so both sides act on the same instances.
        RegionInfoImpl regionInfoImpl = new RegionInfoImpl();
        RegionInfoProxy.INSTANCE.setImpl(regionInfoImpl, null);
        LoginManagerImpl loginManagerImpl = new LoginManagerImpl();
        LoginManagerProxy.instance.setImpl(loginManagerImpl, loginManagerImpl);
        // Cornerstone's own region, login and navigator proxies (UserProfileWrapper, MoviePageRouter and others) hold the same implementations.
        com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy.INSTANCE.setImpl(regionInfoImpl);
        com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy.INSTANCE.setService(loginManagerImpl);
        ShareManagerFacade.INSTANCE.setImpl(new ShareManagerImpl(), null);
        AppEnvironment.INSTANCE.setImpl(new MovieAppBridge(), null);
        CornerstoneServiceProxy.INSTANCE.setImpl(new CornerstoneServiceImpl(), null);
        QrCodeProxy.INSTANCE.setImpl(new QrCodeGenerator(), null);
        // A single NavigatorImpl serves both navigator proxies, but interceptors are registered
        // only on the app's proxy.
        NavigatorImpl navigatorImpl = new NavigatorImpl();
        NavigatorProxy navigatorProxy = NavigatorProxy.INSTANCE;
        navigatorProxy.setImpl(navigatorImpl, null);
        com.alibaba.pictures.cornerstone.proxy.NavigatorProxy.INSTANCE.setService(navigatorImpl);
        // Interceptors go in the order shown: three with 0 as the first argument and the offline
        // one with 1. H5RouteInterceptor is added last, after the dialog navigator is set.
        navigatorProxy.registerNavigatorInterceptor(0, new Native2TargetInterceptor());
        navigatorProxy.registerNavigatorInterceptor(0, new DefaultNavigatorInterceptor());
        navigatorProxy.registerNavigatorInterceptor(1, new OfflineInterceptor());
        DialogNav.instance.setImpl(new DialogNavigator(), null);
        navigatorProxy.registerNavigatorInterceptor(0, new H5RouteInterceptor());
        TppH5DelegateX.Companion.installLateInitHandler();
        CommunityNewHomeActivity.Companion.setFragmentCreator(new CommunityFragmentCreator());
        VideoHelperHolder.instance.setVideoHelper(new VideoHelperImpl());
        DynamicXInit.init();
        PermissionBuilder.Companion.addPermissionListener(new ConfirmDialogHandler("", ""));
        RemoteConfig.getInstance().removeWifiInfo = true;
    }

    private void initYoukuAd() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Each switch is on only when its value is exactly "1", and a missing key defaults to "1".
        // For example, an absent youku_ad_enable enables ads, while "0" or "true" disables them.
        boolean z = "1".equals(AppEntry.getNotifyGroups().getString("youku_ad_enable", "1"));
        boolean z2 = "1".equals(AppEntry.getNotifyGroups().getString("youku_ad_splash_enable", "1"));
        boolean z3 = "1".equals(AppEntry.getNotifyGroups().getString("youku_ad_uni_ua_enable", "1"));
        YoukuAdManager instance = YoukuAdManager.getInstance();
        instance.setAdEnable(z);
        instance.setSplashAdEnable(z2);
        instance.setUniversalUserAgentEnable(z3);
        // The flags are applied before init so that init sees them.
        instance.init(this);
    }

    private boolean isMainProcess() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue();
        }
        String mainProcessName = ProcessHelper.getMainProcessName();
        String currentProcessName = ProcessHelper.getCurrentProcessName();
        return currentProcessName != null && currentProcessName.equals(mainProcessName);
    }

    public static Application getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (Application) iSurgeon.surgeon$dispatch("1", new Object[0]);
        }
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context context) {
        // This runs before the dispatch check, so it still happens when the rest of the method is
        // dispatched.
        AopEntry.init(context);
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, context});
            return;
        }
        super.attachBaseContext(context);
    }

    @Override
    public void exit() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        // Besides stopping time syncing, exit leaves user_leave_hint = true in the default cache
        // set.
        TimeSyncer.uninit(this);
        MovieCacheSet.getDefault().putBoolean("user_leave_hint", true);
    }

    /**
     * onCreate calls this once to fill the isPrivacyDialogOpen field.
     */
    public abstract boolean isPrivacyDialogOpen();

    @Override
    public void onCreate() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Loads AsyncTask's class on the thread running onCreate so its static setup happens
        // there. Any failure is ignored.
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable unused) {
        }
        initCornerStone();
        OneContext.init(this);
        StateViewManager.Companion.getInstance().register(new DefaultStateViewDelegate());
        ComponentTypeMapper.INSTANCE.register(new ComponentTypeTransfer());
        Repository.Companion.setRemoteDataLoader(new TppRemoteDataLoader());
        this.packageName = getPackageName();
        // The abstract method is called once here; the rest of this method reads the cached field.
        this.isPrivacyDialogOpen = isPrivacyDialogOpen();
        ApplicationHolder.setApplication(this);
        GlobalAppUtil.setApplication(this);
        MovieNavigator.setStartPage(this);
        DeviceUtil.setUtDeviceUtil(this);
        MovieAppInfo.setUtAppInfo(this);
        // Captured after initCornerStone and before initExtService and super.onCreate. initPush
        // later puts this handler back, replacing any default handler installed in between.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        ApplicationInitHelp.getInstance().initExtService(getInstance());
        super.onCreate();
        // A failure while registering the connectivity receiver or in PushHelper.init is reported
        // to FailureMonitor and does not stop startup.
        try {
            NetWorkReceiver netWorkReceiver = NetWorkReceiver.getInstance(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(netWorkReceiver, intentFilter);
            PushHelper.init(this);
        } catch (Exception e) {
            FailureMonitor.commitFailureWithData("1200014", e);
        }
        ApplicationCreateHook.run();
        if (this.isPrivacyDialogOpen) {
            initSendService();
        }
        // For example, package "a.b" gives "a.b:channel", while an empty package name gives null.
        this.channelProcessName = !TextUtils.isEmpty(this.packageName) ? StringConcatUtil.concat("", this.packageName, ":channel").toString() : null;
        if (this.isPrivacyDialogOpen) {
            // If the process name is empty, both initMain and initPush run. In process "a.b" only
            // initMain runs, in "a.b:channel" only initPush runs, and in any other process neither
            // runs.
            String processName = MovieAppInfo.getProcessName();
            try {
                if (TextUtils.isEmpty(processName) || TextUtils.equals(this.packageName, processName)) {
                    initMain();
                }
                if (TextUtils.isEmpty(processName) || TextUtils.equals(this.channelProcessName, processName)) {
                    initPush();
                }
            } catch (Exception e2) {
                FailureMonitor.commitFailureWithData("1200013", e2);
                LogUtil.error(TAG, e2);
            }
        }
        // The H5 init runs here only when isExpected reports h5_delay_init_opt_flag as "on" and
        // the privacy flag is true. A debug line is logged first.
        if (AppEntry.getNotifyGroups().isExpected("h5_delay_init_opt_flag", "on", false) && this.isPrivacyDialogOpen) {
            LogUtil.debug("Launcher=", "H5\u5ef6\u8fdf\u521d\u59cb\u5316\u964d\u7ea7\u5f00\u5173\u6253\u5f00");
            new TppH5DelegateX(this).initH5();
        }
    }

    /**
     * Called from onCreate only in the main-package process, or when the process name is empty,
     * and only with the privacy flag true.
     */
    protected void initMain() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // The request layer first, as the .kt copy of this class does: the STARTED broadcast's
        // receiver syncs the server time through it.
        ShawshankFacade.getInstance().init();
        // The ad switches read here come from the notify groups configured in initCornerStone.
        initYoukuAd();
        LoginManager.getInstance().init();
        // This is a local broadcast, delivered inside this process only to receivers already
        // registered. LoginManager is initialized before it goes out, and ResponsiveManager after.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.alipay.mobile.client.STARTED"));
        ResponsiveManager.Companion.getInstance().init(new ResponsiveConfig());
    }

    public void initPush() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        PushHelper.init(this);
        // Restores the handler saved in onCreate, discarding any default handler set by the init
        // steps in between.
        Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
    }

    /**
     * onCreate calls this only when the privacy flag is true, after ApplicationCreateHook.run.
     */
    public abstract void initSendService();

    /**
     * MovieNavigator reaches this through the MovieNavigator.setStartPage(this) call in onCreate.
     */
    public abstract boolean startPage(Context context, Bundle bundle);
}
