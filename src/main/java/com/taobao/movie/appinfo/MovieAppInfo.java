/*
 * Holds process-wide app facts in one lazily created instance: the values passed to init
 * (environment, channel, name, version, config, https and spdy flags), cached device and process
 * strings, and the providers other code installs. Most getters call checkInitialized first, so
 * getOrCreate or obtain must run, then init, before they are used; otherwise they throw "not
 * init". Reads go through DebugServiceDelegate, which forwards to a DebugServiceProvider looked up
 * from ServiceLocator and, when none is registered, falls back to the init values or to fixed
 * defaults. An optional ActivityTracker registered in init answers the activity queries.
 */
package com.taobao.movie.appinfo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.domain.MtopRequest;

import unnamed.ErrorLogUtils;
import unnamed.ErrorLogger2;
import unnamed.ServiceLocator;
import unnamed.DisplayUtils6;
import unnamed.AppContext2;
import unnamed.UserInfo;
import unnamed.DebugServiceProvider;

/**
 * 应用主要信息
 */
public class MovieAppInfo {

    /**
     * Filled on the first getProcessName call; a null lookup result is not kept, so it is looked
     * up again next time.
     */
    private static String processName;/** 运行中的进程名称 */
    /**
     * Filled by getOsModel; stays null until that is first called.
     */
    private static String osModel;/** 手机型号 */
    private static String osVersion;/** 操作系统版本 */
    /**
     * The single instance set by getOrCreate or obtain; getInstance throws while it is null.
     */
    private static MovieAppInfo instance;
    /**
     * Optional hook told when the OS model or version is first read and non-empty; static, so it
     * may be set before any instance exists.
     */
    private static IUtAppInfo nt_info;

    private Application application;/** application */
    /**
     * Starts true and is only read and written through isDebugConfigEnabled and
     * setDebugConfigEnabled; nothing else here checks it.
     */
    private boolean debugConfigEnabled = true;
    private boolean initialized;
    private String channel;/** 渠道 */
    private String appName;/** 应用名称 */
    private String appVersion;/** 当前版本 */
    private EnvModeEnum defaultEnvMode;/** 默认环境 */
    /**
     * Created on first need by ensureDebugService, so it stays null until a debug-backed getter
     * runs.
     */
    private DebugServiceDelegate debugService; /** debugService */
    /**
     * Stays null unless init registers it; then the activity queries return null or false and
     * ignoreActivity does nothing.
     */
    private ActivityTracker lifecycleCallbacks;
    private MovieConfig config;
    /**
     * When null, getAppKey returns an empty string.
     */
    private @Nullable
    AppKeyProvider appKeyProvider; /** app keys */
    /**
     * init replaces the list with one holding only the listener passed in, which may itself be
     * null.
     */
    private List<EnvChangedListener> envListeners;
    private LoginInfoProvider loginInfoProvider;
    private NetWorkStatusProvider networkStatusProvider;
    private UrlImageViewDownloader urlImageViewDownloader;
    /**
     * These two flags are used only when no DebugServiceProvider is registered; otherwise the
     * provider's answer wins.
     */
    private boolean useHttps;
    private boolean useSpdy;

    /** app是否处于前台 */
    private boolean appForeground;

    /**
     * Compares the cached process name with the package name. For package "com.x", process "com.x"
     * gives true and "com.x:push" gives false; an unknown (null) process name counts as main,
     * while a null context gives false.
     */
    public static boolean isMainProcess(Context context) {

        if (context == null) {

            return false;
        }

        String processName = getProcessName();
        String packageName = context.getPackageName();

        return processName == null || TextUtils.equals(processName, packageName);
    }

    /**
     * Compares two string literals, so the answer does not depend on any input; it is logged at
     * error level under the DevMock tag, and any exception is logged and yields false.
     */
    public static boolean isReleaseWithPopcorn() {

        try {

            boolean isRwp = TextUtils.equals("releasewithpopcorn", "release");
            Log.e("DevMock", "invoke isReleaseWithPopcorn isRwp=" + isRwp);
            return isRwp;
        } catch (Exception e) {

            ErrorLogger2.log(e, ErrorLogUtils.buildErrorMessage(e, "invoke isReleaseWithPopcorn error "), "DevMock");
            return false;
        }
    }

    public static void setUtAppInfo(IUtAppInfo utAppInfo) {
        nt_info = utAppInfo;
    }

    /**
     * Synchronized so concurrent first calls build only one instance; the application argument is
     * kept only by the call that creates it, and later arguments are ignored.
     */
    @NonNull
    public static synchronized MovieAppInfo getOrCreate(@NonNull Application application) {

        if (instance == null) {
            instance = new MovieAppInfo(application);
        }
        return instance;
    }

    /**
     * Behaves as getOrCreate: creates on the first call, otherwise returns the existing instance
     * without using the argument.
     */
    @NonNull
    public static synchronized MovieAppInfo obtain(@NonNull Application application) {

        if (instance == null) {
            instance = new MovieAppInfo(application);
        }
        return instance;
    }

    /**
     * Guards values that only exist after init; throws a plain RuntimeException rather than
     * returning defaults.
     */
    private void checkInitialized() {

        if (!initialized) {
            throw new RuntimeException("not init");
        }
    }

    /**
     * Asks the provider for the key of the current environment, so the key follows a debug
     * environment override from getEnvMode2.
     */
    @NonNull
    public String getAppKey() {

        checkInitialized();

        return this.appKeyProvider != null ? this.appKeyProvider.getAppKeyByEnvMode(getEnvMode2()) : "";
    }

    /**
     * Returns the application held by AppContext2, not the one passed to getOrCreate; the call
     * still fails before init.
     */
    @NonNull
    public Application getApplication() {

        checkInitialized();

        return AppContext2.getApplication();
    }

    /** 当前渠道 */
    @NonNull
    public String getChannel2() {

        checkInitialized();

        ensureDebugService();
        String value = debugService.getChannel();

        // An empty or null provider channel falls back to the init channel, so a provider can only
        // override with a non-empty value.
        return !TextUtils.isEmpty(value) ? value : this.channel;
    }

    /**
     * The delegate's field initializer does the ServiceLocator lookup, so the lookup happens once,
     * on this first creation.
     */
    private void ensureDebugService() {

        if (debugService == null) {
            debugService = new DebugServiceDelegate();
        }
    }

    /** 环境 */
    @NonNull
    public EnvModeEnum getEnvMode2() {

        checkInitialized();

        ensureDebugService();
        EnvModeEnum value = debugService.getEnvMode();

        // A null provider answer, or no provider at all, yields the environment passed to init.
        return value != null ? value : this.defaultEnvMode;
    }

    /**
     * Every call after the first returns the same delegate.
     */
    @NonNull
    public DebugServiceDelegate getDebugService() {

        checkInitialized();

        ensureDebugService();

        return debugService;
    }

    @NonNull
    public UserInfo getLoginInfo2() {
        // Needs no init. Without a provider each call returns a new, empty UserInfo, so changes
        // made to it are not kept.
        return this.loginInfoProvider != null ? this.loginInfoProvider.getLoginInfo() : new UserInfo();
    }

    /** 手机型号 */
    @NonNull
    public String getOsModel() {

        // Cached statically after the first non-null read; nt_info is notified only on that read
        // and only when the model is non-empty.
        if (osModel == null) {
            osModel = Build.getMODEL();
            if (nt_info != null && !TextUtils.isEmpty(osModel)) {
                nt_info.utOSModel();
            }
        }
        return osModel;
    }

    /** 操作系统版本 */
    @NonNull
    public String getOsVersion() {

        // Same caching and notification rule as getOsModel, with the value taken from
        // DisplayUtils6.
        if (osVersion == null) {
            osVersion = DisplayUtils6.getOsVersion();
            if (nt_info != null && !TextUtils.isEmpty(osVersion)) {
                nt_info.utOSVersion();
            }
        }

        return osVersion;
    }

    @NonNull
    public String getProductVersion2() {

        checkInitialized();
        ensureDebugService();

        // The provider's product version wins when non-empty; otherwise the version passed to init
        // is used.
        String value = debugService.getProductVersion();
        if (!TextUtils.isEmpty(value)) {
            return value;
        }

        return this.appVersion;
    }

    public String getPayCodeOrDefault(String defaultVid) {

        checkInitialized();
        ensureDebugService();

        // Example: a provider pay code of "" or null with defaultVid "v1" returns "v1"; a provider
        // code "p2" returns "p2". The provider is asked twice, once to test and once to return.
        return !TextUtils.isEmpty(debugService.getPayCode()) ? debugService.getPayCode() : defaultVid;
    }

    /**
     * 运行中的进程名称
     */
    public static String getProcessName() {

        // Unlike most getters this needs no init.
        if (processName == null) {
            processName = AppContext2.getProcessName();
        }
        return processName;
    }

    /**
     * Throws instead of creating, so code that runs before getOrCreate or obtain fails here.
     */
    public static synchronized MovieAppInfo getInstance() {

        if (instance == null) {
            throw new RuntimeException("not init");
        }
        return instance;
    }

    /** The same as getInstance. */
    public static MovieAppInfo requireInstance() {
        return getInstance();
    }

    /**
     * Passes the class to the tracker's finishActivities; without a tracker this does nothing.
     */
    public void ignoreActivity(Class activityClass) {

        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.finishActivities(activityClass);
        }
    }

    /**
     * False when no tracker was registered.
     */
    public boolean isActivityIgnored(Class clazz) {

        return lifecycleCallbacks != null && lifecycleCallbacks.hasActivity(clazz);
    }

    /**
     * Must run after getOrCreate or obtain; calling it again replaces every value, resets the
     * listener list and registers another tracker.
     */
    public void init(boolean mainProcess, @NonNull EnvModeEnum envMode, @NonNull String channel, @NonNull String appName, @NonNull String appVerison, boolean useHttps, boolean useSpdy, boolean ignoreActivityLifecycleCallback, @NonNull MovieConfig config, @Nullable AppKeyProvider appKeyProvider, EnvChangedListener listener) {
        this.defaultEnvMode = envMode;
        this.channel = channel;
        this.appName = appName;
        this.appVersion = appVerison;
        this.config = config;
        this.appKeyProvider = appKeyProvider;
        this.envListeners = new ArrayList<>();
        this.envListeners.add(listener);
        this.useHttps = useHttps;
        this.useSpdy = useSpdy;

        // The tracker is skipped only when the caller asks to ignore callbacks and this is not the
        // main process: ignore=true with mainProcess=false skips it, while mainProcess=true always
        // registers it.
        if (!ignoreActivityLifecycleCallback || mainProcess) {
            lifecycleCallbacks = new ActivityTracker();
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        // Set before the debug service call below, since getDebugService throws while this is
        // false.
        this.initialized = true;

        // A non-main process starts the debug provider only when isReleaseWithPopcorn returns
        // true.
        if (mainProcess || MovieAppInfo.isReleaseWithPopcorn()) {
            getDebugService().onApplicationCreate(application);
        }
    }

    public boolean isDebugConfigEnabled() {
        return debugConfigEnabled;
    }

    /** app是否在前台 */
    public boolean isAppForeground() {
        return appForeground;
    }

    /**
     * 是否debug模式
     */
    public boolean isDebuggable() {

        // Needs init even though the answer comes from AppContext2.
        checkInitialized();

        return AppContext2.isDebuggable();
    }

    /** 网络是否使用https */
    public boolean isUseHttps2() {

        checkInitialized();

        ensureDebugService();
        // With no provider this is the useHttps flag passed to init.
        return debugService.isUseHttps();
    }

    /** 网络是否使用spdy */
    public boolean isUseSpdy2() {

        checkInitialized();

        ensureDebugService();
        // With no provider this is the useSpdy flag passed to init.
        return debugService.isUseSpdy();
    }

    /**
     * Private so instances come only from getOrCreate or obtain; the application kept here is used
     * by init to register the tracker and start the debug service.
     */
    private MovieAppInfo(@NonNull Application application) {
        this.application = application;
    }

    /**
     * Stores the flag first, then forwards it to the provider; before init getDebugService throws,
     * after the flag is already stored.
     */
    public void setAppForeground2(boolean isAppForeground) {
        this.appForeground = isAppForeground;
        getDebugService().setAppForeground(this.appForeground);
    }

    public void setDebugConfigEnabled(boolean enabled) {
        this.debugConfigEnabled = enabled;
    }

    public void setLoginInfoProvider(LoginInfoProvider loginInfoProvider) {
        this.loginInfoProvider = loginInfoProvider;
    }

    public void setNetWorkStatusProvider(NetWorkStatusProvider provider) {
        this.networkStatusProvider = provider;
    }

    /**
     * Not needed for init; getUrlImageViewDownloader and its two aliases return whatever was set
     * last, or null.
     */
    public void setUrlImageViewDownloader(UrlImageViewDownloader downloader) {
        this.urlImageViewDownloader = downloader;
    }

    /** The picture downloader the app set at start; null before that. */
    @Nullable
    public UrlImageViewDownloader getUrlImageViewDownloader() {
        return urlImageViewDownloader;
    }

    @Nullable
    public UrlImageViewDownloader getImageDownloader() {
        return urlImageViewDownloader;
    }

    @Nullable
    public UrlImageViewDownloader getUrlDownloader() {
        return urlImageViewDownloader;
    }

    @NonNull
    public MovieConfig getMovieConfig2() {

        checkInitialized();

        ensureDebugService();
        // With no provider this is the config passed to init.
        return debugService.getMovieConfig();
    }

    @Nullable
    public Activity getResumedActivity() {
        // Null when init registered no tracker; otherwise whatever the tracker reports as its top
        // activity.
        return lifecycleCallbacks == null ? null : lifecycleCallbacks.getTopActivity();
    }

    @Nullable
    public Activity getStartedActivity() {
        // Null when no tracker was registered.
        return lifecycleCallbacks == null ? null : lifecycleCallbacks.getFirstUnfinishedActivity();
    }

    @NonNull
    public String getCacheKey() {
        checkInitialized();
        // Joins channel, appName and product version with no separator: channel "c1", name
        // "movie", version "9.0" give "c1movie9.0". The channel part is the init value, not the
        // provider override, while the version can come from the provider.
        return channel + appName + getProductVersion2();
    }

    // The names other classes call for the getters above: each one answers as the getter it names.

    @NonNull
    public Context getContext() {
        // Throws before init, as getApplication does.
        return getApplication();
    }

    @Nullable
    public Activity getTopActivity() {
        return getResumedActivity();
    }

    @Nullable
    public Activity getVisibleActivity() {
        return getResumedActivity();
    }

    @Nullable
    public Activity getCurrentActivity() {
        return getResumedActivity();
    }

    /** The user's settings (picture switch and the like), which the debug service answers. */
    @NonNull
    public DebugServiceDelegate getSettings() {
        return getDebugService();
    }

    @NonNull
    public DebugServiceDelegate getAppSettings() {
        return getDebugService();
    }

    @NonNull
    public EnvModeEnum getEnvMode() {
        return getEnvMode2();
    }

    @NonNull
    public EnvModeEnum getEnvModeEnum() {
        return getEnvMode2();
    }

    @NonNull
    public EnvModeEnum getEnv() {
        return getEnvMode2();
    }

    /** The channel from init (the ttid), or the debug override. */
    @NonNull
    public String getChannel() {
        return getChannel2();
    }

    @NonNull
    public String getTtid() {
        return getChannel2();
    }

    @NonNull
    public String getChannelId() {
        return getChannel2();
    }

    /** The version passed to init. */
    public String getAppVersion() {
        // Reads the field directly: needs no init, returns null before init, and ignores the
        // provider override that getProductVersion applies.
        return this.appVersion;
    }

    public String getVersionName() {
        return this.appVersion;
    }

    public String getVersion() {
        return this.appVersion;
    }

    @NonNull
    public String getProductVersion() {
        return getProductVersion2();
    }

    public boolean isUseHttps() {
        return isUseHttps2();
    }

    public boolean isUseSpdy() {
        return isUseSpdy2();
    }

    public boolean isDebug() {
        return isDebuggable();
    }

    public boolean isForeground() {
        return isAppForeground();
    }

    @NonNull
    public MovieConfig getMovieConfig() {
        return getMovieConfig2();
    }

    @NonNull
    public UserInfo getLoginInfo() {
        return getLoginInfo2();
    }

    /** The signed-in user's id; null when nobody is signed in. */
    @Nullable
    public String getUserId() {
        // Without a login provider this reads a new, empty UserInfo.
        return getLoginInfo2().userId;
    }

    @NonNull
    public Context getApplicationContext() {
        return getApplication();
    }

    /**
     * Both calls carry no value, only the fact that the OS model or version has been read.
     */
    public interface IUtAppInfo {

        void utOSModel();

        void utOSVersion();
    }

    /**
     * Called by getAppKey with the current environment, which may be the debug override.
     */
    public interface AppKeyProvider {

        String getAppKeyByEnvMode(EnvModeEnum envMode);
    }

    public interface LoginInfoProvider {

        UserInfo getLoginInfo();

        String getAlipayUserId();
    }

    public interface UrlImageViewDownloader {
        interface downloadResultListener {
            void onResult(Bitmap bitmap);
        }

        void download(Context context, String url, int width, int height, downloadResultListener listener);

        void download(Context context, String url, int width, int height, Bitmap.Config config, downloadResultListener listener);

        void download(Context context, String url, downloadResultListener listener);
    }

    /**
     * Implemented by NetWorkReceiver, whose isWifi returns its last cached state.
     */
    public interface NetWorkStatusProvider {
        boolean isWifi();
    }

    /**
     * Inner (non-static) class, so its fallbacks read the enclosing instance's config, useHttps
     * and useSpdy. Each method forwards to the provider when one is present; otherwise getters
     * return null, false, 0 or the init value, and setters and events do nothing. isH5PluginEnable
     * and isPictureSwitchOn instead default to true.
     */
    public class DebugServiceDelegate implements IMovieDebugService {
        /**
         * Looked up once when the delegate is built; a provider registered later is not seen by
         * this delegate.
         */
        @Nullable
        private DebugServiceProvider delegate = (DebugServiceProvider) ServiceLocator.getService(DebugServiceProvider.class.getName());

        @Override
        public boolean downgradePayTool() {
            return delegate != null && delegate.downgradePayTool();
        }

        @Nullable
        @Override
        public String getChannel() {
            return delegate == null ? null : delegate.getChannel();
        }

        @Nullable
        @Override
        public String getEagleeyexScmProject() {
            return delegate == null ? null : delegate.getEagleeyexScmProject();
        }

        @Override
        public EnvModeEnum getEnvMode() {
            return delegate == null ? null : delegate.getEnvMode();
        }

        @NonNull
        @Override
        public MovieConfig getMovieConfig() {
            // Falls back to the config passed to init, which is null if init has not run.
            return delegate == null ? config : delegate.getMovieConfig();
        }

        @Nullable
        @Override
        public String getPayCode() {
            return delegate == null ? null : delegate.getPayCode();
        }

        @Nullable
        @Override
        public String getPicAcutance() {
            return delegate == null ? null : delegate.getPicAcutance();
        }

        @Nullable
        @Override
        public String getPicQuality() {
            return delegate == null ? null : delegate.getPicQuality();
        }

        @Nullable
        @Override
        public String getProductVersion() {
            return delegate == null ? null : delegate.getProductVersion();
        }

        @Override
        public boolean gotoPay(String payUrl, MovieDebugCallback listener) {
            return delegate != null && delegate.gotoPay(payUrl, listener);
        }

        @Override
        public boolean isDamaiDebugConfigEnable() {
            return delegate != null && delegate.isDamaiDebugConfigEnable();
        }

        @Override
        public boolean isGet() {
            return delegate == null ? false : delegate.isGet();
        }

        /**
         * No provider means the H5 plugin counts as enabled.
         */
        @Override
        public boolean isH5PluginEnable() {
            if (delegate == null) {
                return true;
            }

            boolean isH5PluginEnable = delegate.isH5PluginEnable();
            // isDebuggable calls checkInitialized, so a disabled plugin reported before init
            // throws here rather than returning false.
            if (!isH5PluginEnable && isDebuggable()) {
                //只在debug环境提供Toast提醒
                Toast.makeText(getApplication(), "提示：H5容器插件处于关闭状态", Toast.LENGTH_SHORT).show();
            }
            return isH5PluginEnable;
        }

        @Override
        public boolean isLeakCanaryWatchOn() {
            return delegate == null ? false : delegate.isLeakCanaryWatchOn();
        }

        @Override
        public boolean isPictureSwitchOn() {
            // Pictures stay on when no provider is registered.
            return delegate == null ? true : delegate.isPictureSwitchOn();
        }

        @Override
        public boolean isPioneer() {
            return delegate == null ? false : delegate.isPioneer();
        }

        @Override
        public boolean isStrictMode() {
            return delegate == null ? false : delegate.isStrictMode();
        }

        @Override
        public boolean isUseHttps() {
            // Without a provider this is the flag passed to init, false before init.
            return delegate == null ? useHttps : delegate.isUseHttps();
        }

        @Override
        public boolean isUseProjectName() {
            return delegate == null ? false : delegate.isUseProjectName();
        }

        @Override
        public boolean isUseSpdy() {
            return delegate == null ? useSpdy : delegate.isUseSpdy();
        }

        @Override
        public boolean needShowVideoDebug() {
            return delegate != null && delegate.needShowVideoDebug();
        }

        @Override
        public void onActivityCreate(@NonNull Activity activity, @NonNull Bundle savedInstanceState) {
            if (delegate != null) {
                delegate.onActivityCreate(activity, savedInstanceState);
            }
        }

        /**
         * Does nothing, even when a provider is present; back presses are not forwarded.
         */
        @Override
        public void onActivityBackPressed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityDestroy(@NonNull Activity activity) {
            if (delegate != null) {
                delegate.onActivityDestroy(activity);
            }
        }

        @Override
        public void onActivityResume(@NonNull Activity activity) {
            if (delegate != null) {
                delegate.onActivityResume(activity);
            }
        }

        @Override
        public void onAppDestroy() {
            if (delegate != null) {
                delegate.onAppDestroy();
            }
        }

        @Override
        public void onApplicationCreate(Application application) {
            if (delegate != null) {
                delegate.onApplicationCreate(application);
            }
        }

        @Override
        public void reportMtopResult(@NonNull MtopRequest mtopRequest, @NonNull Object proxyResult) {
            if (delegate != null) {
                delegate.reportMtopResult(mtopRequest, proxyResult);
            }
        }

        @Override
        public void setApiVersion(@NonNull Object version) {
            if (delegate != null) {
                delegate.setApiVersion(version);
            }
        }

        @Override
        public void setAppForeground(boolean isAppForeground) {
            if (delegate != null) {
                delegate.setAppForeground(isAppForeground);
            }
        }

        @Override
        public void setDamaiDebugConfigEnable(boolean debugConfigEnable) {
            if (delegate != null) {
                delegate.setDamaiDebugConfigEnable(debugConfigEnable);
            }
        }

        @Override
        public void setDowngradePayTool(boolean downgradePayTool) {
            if (delegate != null) {
                delegate.setDowngradePayTool(downgradePayTool);
            }
        }

        @Override
        public void setEnvMode(Context context, EnvModeEnum envMode) {
            if (delegate != null) {
                delegate.setEnvMode(context, envMode);
            }
        }

        @Override
        public void setIsGet(boolean isGet) {
            if (delegate != null) {
                delegate.setIsGet(isGet);
            }
        }

        @Override
        public void setIsPioneer(boolean isPioneer) {
            if (delegate != null) {
                delegate.setIsPioneer(isPioneer);
            }
        }

        @Override
        public void setProjectName(String projectName) {
            if (delegate != null) {
                delegate.setProjectName(projectName);
            }
        }

        @Override
        public void setSpmTag(@NonNull View view, @NonNull String spmTag) {
            if (delegate != null) {
                delegate.setSpmTag(view, spmTag);
            }
        }

        @Override
        public void setUseHttps(boolean useHttps) {
            if (delegate != null) {
                delegate.setUseHttps(useHttps);
            }
        }

        @Override
        public void setUseProjectName(boolean useProjectName) {
            if (delegate != null) {
                delegate.setUseProjectName(useProjectName);
            }
        }

        @Override
        public void setUseSpdy(boolean useSpdy) {
            if (delegate != null) {
                delegate.setUseSpdy(useSpdy);
            }
        }

        @Override
        public void setVideoSystemPlayer(int value) {
            if (delegate != null) {
                delegate.setVideoSystemPlayer(value);
            }
        }

        @Override
        public void toggleDebugLayer(boolean open) {
            if (delegate != null) {
                delegate.toggleDebugLayer(open);
            }
        }

        @Override
        public int videoPlayerType() {
            // 0 is what callers get when no provider is registered.
            return delegate == null ? 0 : delegate.videoPlayerType();
        }

        @Override
        public boolean doSomething(@NonNull Context context) {
            return delegate != null && delegate.doSomething(context);
        }

        /**
         * Crash and log text for the debug panel (LogUtil). The debug provider has no such channel,
         * so the text is dropped here.
         */
        public void sendCrashToDebug(String text) {
        }

        /**
         * Drops the text, as sendCrashToDebug does.
         */
        public void sendLogToDebug(String text) {
        }

        @Override
        public void clearAppData(Context context) {
            if (delegate != null) {
                delegate.clearAppData(context);
            }
        }
    }

    /**
     * Handed through gotoPay to the provider; without a provider gotoPay returns false and the
     * callback goes nowhere.
     */
    public interface MovieDebugCallback {
        void onPaySuccess(String message);

        void onPayFailed(String message);
    }

    /**
     * One is passed to init and kept in envListeners.
     */
    public interface EnvChangedListener {
        void onEnvChanged(boolean isH5Plug, boolean isUseHttps);
    }
}
