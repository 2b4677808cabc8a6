/*
 * Collects host settings through chained setters, then `setup()` boots the Quinoxless framework
 * with a two-phase listener. `preInit` configures logging, app info and monitoring. `postInit`
 * registers the inside RPC service, loads config, presets Nebula providers and apps, installs
 * cookie adapters, marks the user as agreed and binds monitoring, and its `finally` calls the
 * host's `OnInitListener`. Setters are meant to run before `setup()`, since their values are read
 * during it; `setExtBizInfo` and `setExtDeviceId` also work afterwards by writing straight to the
 * log context. Static helpers cover logout data clearing, entry exposure and click logging, and
 * full-link page tracking.
 */
package com.alipay.mobile.nebulax.inside;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.AppInfoQuery;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.proxy.RVAppInfoManager;
import com.alipay.android.phone.fulllinktracker.api.FullLinkSdk;
import com.alipay.android.phone.fulllinktracker.api.driver.IFLDriverApi;
import com.alipay.android.phone.mobilesdk.monitor.MonitorFactoryBinder;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.base.config.impl.ConfigDataManager;
import com.alipay.mobile.base.loading.DefaultLoadingView;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.encrypt.LogEncryptClient;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.cookie.AlipayCookieManager;
import com.alipay.mobile.cookie.AlipayCookieSyncManager;
import com.alipay.mobile.cookie.IAlipayCookieManager;
import com.alipay.mobile.cookie.IAlipayCookieSyncManager;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.loading.LoadingView;
import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.h5container.service.H5AppCenterService;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.monitor.api.ClientMonitor;
import com.alipay.mobile.monitor.api.ClientMonitorAgent;
import com.alipay.mobile.nebula.appcenter.H5AppDBService;
import com.alipay.mobile.nebula.log.H5LogData;
import com.alipay.mobile.nebula.log.H5LogUtil;
import com.alipay.mobile.nebula.provider.H5AppBizRpcProvider;
import com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5ServiceUtils;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.util.InsideConstants;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebulaappproxy.api.config.H5PresetDefaultConfig;
import com.alipay.mobile.nebulax.inside.provider.InsidePresetProviderImpl;
import com.alipay.mobile.nebulax.inside.rpc.InsideRpcServiceImpl;
import com.alipay.mobile.quinox.utils.ContextHolder;
import com.alipay.mobile.quinox.utils.LogUtil;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * inside tinyapp sdk init class
 */
@Keep
public class TinyInit {
    private static final String TAG = "TinyInit";

    /**
     * Keys under which the SDK version, external biz info and external device id are stored as biz
     * extern params in the log context.
     */
    private static final String LOGGING_PARAM_SDK_VER = "tinyinside";
    private static final String LOGGING_PARAM_BIZ_INFO = "extbizinfo";
    private static final String LOGGING_PARAM_DEVICE_ID = "extdeviceid";

    /**
     * Both keys are removed from `ConfigDataManager` whenever `setUpConfigService` re-initializes
     * the default config.
     */
    private static final String CONFIG_KEY_LAST_LOAD_TIME = "last_load_time";
    private static final String CONFIG_KEY_RESERVE_RESPONSE_TIME = "reserveConfigKeyResponseTime";

    /**
     * Read from manifest meta-data in `setupLogging` and reused by `setupAppInfo`, so
     * `setupLogging` must run first, as it does inside `preInit`.
     */
    private String mBundleId;
    /**
     * Becomes true only at the very end of a successful `setupLogging`; from then on the ext biz
     * info and device id setters bypass the cached fields, which are no longer read.
     */
    private boolean mLoggingInit = false;
    private String mBizInfo = null;
    private String mVersionName = null;
    private String mChannelId = null;
    private String mExtDeviceId = null;
    private LogEncryptClient mLogEncryptClient = null;
    private TraceLogger mTraceLogger = null;

    OnInitListener mOnInitListener = null;

    private H5AppBizRpcProvider mH5AppBizRpcProvider = null;

    /**
     * Replaced as a whole by `setCustomProviders` rather than merged, and handed to the H5
     * provider manager in `preset`.
     */
    private Map<String, Object> mCustomProviders = new HashMap<>();

    private IAlipayCookieManager mCustomCookieManager = null;
    private IAlipayCookieSyncManager mCustomCookieSyncManager = null;

    private InsideUtils.EngineType mEngineType = null;

    /**
     * `setPresetAppList` sets this flag and stores the stream; `preset` hands the stream to an
     * IO-thread task that closes it, then clears the field.
     */
    private boolean mNeedPresetBizApp = false;
    InputStream mPresetAppListStream = null;
    private H5AppCenterPresetProvider mH5AppCenterPresetProvider;

    Application mApplication;

    /**
     * 构造函数
     * @param app 宿主Application
     */
    public TinyInit(Application app) {
        this.mApplication = app;
    }

    /**
     * 设置小程序下载时使用的发布包类型
     * @param provider
     * @return
     */
    public TinyInit setH5AppBizRpcProvider(H5AppBizRpcProvider provider) {
        this.mH5AppBizRpcProvider = provider;
        return this;
    }

    /**
     * 设置版本号
     * @param versionName
     * @return
     */
    public TinyInit setVersionName(String versionName) {
        this.mVersionName = versionName;
        return this;
    }

    /**
     * set External Biz info
     * @param bizInfo
     * @return
     */
    public TinyInit setExtBizInfo(String bizInfo) {
        // Before logging is initialized the value is cached for `setupLogging` to apply;
        // afterwards it goes straight into the log context, because `setupLogging` has already
        // consumed the cached field.
        if (mLoggingInit) {
            LoggerFactory.getLogContext().putBizExternParams(LOGGING_PARAM_BIZ_INFO, bizInfo);
        } else {
            this.mBizInfo = bizInfo;
        }
        return this;
    }

    /**
     * set external device id
     * @param deviceId
     * @return
     */
    public TinyInit setExtDeviceId(String deviceId) {
        // Same caching rule as `setExtBizInfo`; a value set here before logging init takes
        // precedence over the UTDID for the `extdeviceid` param.
        if (mLoggingInit) {
            LoggerFactory.getLogContext().putBizExternParams(LOGGING_PARAM_DEVICE_ID, deviceId);
        } else {
            this.mExtDeviceId = deviceId;
        }
        return this;
    }

    /**
     * set release channel
     * @param channelId
     * @return
     */
    public TinyInit setChannelId(String channelId) {
        this.mChannelId = channelId;
        return this;
    }

    /**
     * set logging encrypt client
     * @param client
     * @return
     */
    public TinyInit setLogEncryptClient(LogEncryptClient client) {
        this.mLogEncryptClient = client;
        return this;
    }

    /**
     * set trace logger impl
     * @param logger
     * @return
     */
    public TinyInit setTraceLogger(TraceLogger logger) {
        this.mTraceLogger = logger;
        return this;
    }

    /**
     * 设置小程序预置信息配置
     * @param provider
     * @return
     */
    public TinyInit setAppCenterPresetProvider(H5AppCenterPresetProvider provider) {
        this.mH5AppCenterPresetProvider = provider;
        return this;
    }

    /**
     * preset app list file InputStream
     * @param stream
     * @return
     */
    public TinyInit setPresetAppList(InputStream stream) {
        mNeedPresetBizApp = true;
        mPresetAppListStream = stream;
        return this;
    }

    /**
     * 设置自定义Provider
     * @param customProviders 自定义Provider
     *                        key: Provider的Class名字
     *                        value：Provider对象
     * @return this
     */
    public TinyInit setCustomProviders(Map<String, Object> customProviders) {
        // Replaces the default empty map entirely; earlier entries are not kept.
        mCustomProviders = customProviders;
        return this;
    }

    /**
     * set init listener(post init)
     * @param listener {@link OnInitListener}
     * @return
     */
    public TinyInit setOnInitListener(OnInitListener listener) {
        this.mOnInitListener = listener;
        return this;
    }

    /**
     * set cookie manager adapter impl
     * @param cookieManager
     * @return
     */
    public TinyInit setCookieManager(IAlipayCookieManager cookieManager) {
        mCustomCookieManager = cookieManager;
        return this;
    }

    /**
     * set cookie sync manager adapter impl
     * @param cookieSyncManager
     * @return
     */
    public TinyInit setCookieSyncManager(IAlipayCookieSyncManager cookieSyncManager) {
        mCustomCookieSyncManager = cookieSyncManager;
        return this;
    }

    /**
     * set web engine type
     * @param type
     * @return
     */
    public TinyInit setEngineType(InsideUtils.EngineType type) {
        this.mEngineType = type;
        return this;
    }

    /**
     * Public entry point, intended for `Application.onCreate` after all setters have been called.
     */
    public void setup() {
        setupInternal();
    }

    /**
     * set up inside, to be invoked at application-onCreate
     */
    private void setupInternal() {
        // Fails fast, since every later step needs the host Application.
        if (mApplication == null) {
            throw new RuntimeException("application null");
        }

        // Runs before the framework is set up so `InsideConstants.VERSION` and the debug flag are
        // already in place.
        setupInsideEnv(mApplication);

        //init init-inside-type method
        initInsideType();

        loadPerfLib(mApplication);

        // Context holder and engine type are set ahead of `QuinoxlessFramework.setup`.
        ContextHolder.setContext(mApplication);
        InsideUtils.setEngineType(mEngineType);
        QuinoxlessFramework.setup(mApplication, new QuinoxlessFramework.OnInitListener() {
            @Override
            public void preInit() {
                // Errors here are logged and swallowed. A missing bundle id makes `setupLogging`
                // throw, which skips `setupAppInfo` and `setupMonitor` and leaves `mLoggingInit`
                // false.
                try {
                    setupLogging();
                    setupAppInfo();
                    setupMonitor();
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }

            @Override
            public void postInit() {
                // Unlike `preInit`, failures here are logged and rethrown; the `finally` block
                // still runs the host listener whether or not these steps succeed.
                try {
                    registerInsideRpcImpl(mApplication);
                    setUpConfigService(mApplication);
                    setupNebula();
                    setCustomCookieManager();
                    // agree
                    TinyHelper.setUserAgreed(true);
                    MonitorFactoryBinder.bind(mApplication);
                    ClientMonitorAgent.preInitForApplication(mApplication);// 监控SDK初始化
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                    throw e;
                } finally {
                    if (mOnInitListener != null) {
                        mOnInitListener.postInit();
                    }
                }
            }
        });
        LauncherApplicationAgent.getInstance();
    }

    /**
     * 动态配置信息
     * @param context
     */
    private void setupInsideEnv(Application context) {
        InsideConstants.VERSION = getInsideSdkVersion();
        boolean isDebug;
        try { // 该版本是否是debug版本
            // Tests the `FLAG_DEBUGGABLE` bit of the app's `ApplicationInfo`; any failure reading
            // it is treated as a release build.
            isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable ignore) {
            isDebug = false;
        }
        LogUtil.setDebug(isDebug);
    }

    private String getInsideSdkVersion() {
        String ret;
        try {
            // Loads `BuildConfig` by name and reads its static field, hence `get(null)`. On any
            // failure it logs the error and falls back to the literal version string.
            ret = (String) getClass().getClassLoader().loadClass(
                    "com.alipay.mobile.nebulax.inside.BuildConfig")
                    .getField("INSIDE_SDK_VERSION").get(null);
        } catch (Throwable throwable) {
            ret = "10.1.98";
            RVLogger.e(TAG, "getInsideSdkVersion : ", throwable);
        }
        return ret;
    }

    final void setCustomCookieManager() {
        // Each adapter is installed only when the host supplied one; otherwise the cookie
        // singletons are left untouched.
        if (mCustomCookieManager != null) {
            AlipayCookieManager.getInstance().setCustomCookieManager(mCustomCookieManager);
        }
        if (mCustomCookieSyncManager != null) {
            AlipayCookieSyncManager.get().setCustomCookieSyncManager(mCustomCookieSyncManager);
        }
    }

    /**
     * Re-seeds default config when it was never initialized or the package's last update time
     * differs from the stored one. For example, stored 4000 and package 5000 means re-seed and
     * store 5000. If the package time can't be read it is -1; after the first run stores -1, later
     * runs match and skip re-seeding.
     */
    final void setUpConfigService(Application context) {
        final AppInfo appInfo =
                AppInfo.createInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (configService == null) {
            H5Log.e(TAG, "failed get config service");
        } else {
            //app refresh，初始化默认配置
            SharedPreferences sharedPreferences = context.getSharedPreferences("inside_config", Context.MODE_PRIVATE);
            boolean defaultConfigInited = sharedPreferences.getBoolean("default_config_inited", false);
            long lastUpdateTime = sharedPreferences.getLong("default_config_last_update", -1L);
            long packageLastUpdateTime = getPackageLastUpdateTime(context);
            if (!defaultConfigInited || packageLastUpdateTime != lastUpdateTime) {//先初始化默认配置，如果获取到就会替换默认配置
                //需要在app第一次更新的时候在这里初始化默认配置，而且需要清空存储的时间
                H5PresetDefaultConfig.initDefaultConfig();
                //保存一个升级的时间，如果升级了，就会重新初始化下默认的配置
                sharedPreferences.edit().putLong("default_config_last_update", packageLastUpdateTime)
                        .putBoolean("default_config_inited", true).apply();
                // After defaults are re-seeded, the stored load-time keys are dropped along with
                // them.
                ConfigDataManager.getInstance(context).removeKey(CONFIG_KEY_RESERVE_RESPONSE_TIME, null);
                ConfigDataManager.getInstance(context).removeKey(CONFIG_KEY_LAST_LOAD_TIME, null);
            }

            H5Log.d(TAG, "setUpConfigService " + appInfo.getProductID());
            // Config is loaded on every start, whether or not defaults were just re-seeded.
            configService.loadConfig();
        }
    }

    /**
     * 注册inside专有实现
     * @param context
     */
    final void registerInsideRpcImpl(Application context) {
        // Builds a non-lazy service description that maps the `RpcService` interface to
        // `InsideRpcServiceImpl`.
        ServiceDescription serviceDescription = new ServiceDescription();
        serviceDescription.setInterfaceClass(RpcService.class.getName());
        serviceDescription.setClassName(InsideRpcServiceImpl.class.getName());
        serviceDescription.setClassLoader(serviceDescription.getClassLoader());
        serviceDescription.setLazy(false);
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent
                .getInstance().getMicroApplicationContext();
        // Any existing `RpcService` registration is removed first, so the inside implementation
        // instance replaces it rather than coexisting with it.
        microApplicationContext.unregisterService(RpcService.class.getName());
        microApplicationContext.registerService(serviceDescription, new InsideRpcServiceImpl(context));
    }

    /**
     * Sets the product id to the bundle id plus `_android` (bundle `demo` gives `demo_android`),
     * matching the product id given to logging. Nothing changes when the bundle id is empty, which
     * happens only if `setupLogging` did not get that far.
     */
    final void setupAppInfo() {
        final AppInfo appInfo =
                AppInfo.createInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
        if (!TextUtils.isEmpty(mBundleId)) {
            appInfo.setProductID(mBundleId + "_android");
        }
    }

    /**
     * `LoggerFactory` must be initialized first, since every log-context call below depends on it.
     */
    final void setupLogging() {
        LoggerFactory.init(mApplication);

        // Bundle id comes from the manifest meta-data `nebulamng_bundleid`; it is required, and
        // its absence aborts the rest of this method.
        mBundleId = H5Utils.getStringValueFromMetaData(mApplication, "nebulamng_bundleid");
        if (TextUtils.isEmpty(mBundleId)) {
            throw new RuntimeException("nebulamng_bundleid not set");
        }
        if (H5Utils.isDebug()) {
            String logBundleId = "get config nebulamng_bundleid" + mBundleId;
        }
        String productId = mBundleId + "_android";
        if (!TextUtils.isEmpty(productId)) {
            if (H5Utils.isDebug()) {
                String logProductId = "get config productId" + productId;
            }
            LoggerFactory.getLogContext().setProductId(productId);
        }

        if (!TextUtils.isEmpty(mVersionName)) {
            LoggerFactory.getLogContext().setProductVersion(mVersionName);
        }

        // The SDK version param is always written, unlike the optional values that follow.
        LoggerFactory.getLogContext().putBizExternParams(LOGGING_PARAM_SDK_VER, InsideUtils.getVersion());
        if (!TextUtils.isEmpty(mExtDeviceId)) {
            LoggerFactory.getLogContext().putBizExternParams(LOGGING_PARAM_DEVICE_ID, mExtDeviceId);
        }
        if (!TextUtils.isEmpty(mBizInfo)) {
            LoggerFactory.getLogContext().putBizExternParams(LOGGING_PARAM_BIZ_INFO, mBizInfo);
        }

        // Device id rules: a host-supplied ext device id wins for the `extdeviceid` param,
        // otherwise the UTDID (possibly empty) is used. The log context's own device id is always
        // the UTDID. With ext id `abc`: `extdeviceid=abc`, `deviceId=utdid`; without one, both are
        // the UTDID.
        String utdid = getUtdid(H5Utils.getContext());
        if (TextUtils.isEmpty(mExtDeviceId)) {
            LoggerFactory.getLogContext().putBizExternParams(LOGGING_PARAM_DEVICE_ID, utdid);
        }
        LoggerFactory.getLogContext().setDeviceId(utdid);//设置deviceId

        if (!TextUtils.isEmpty(mChannelId)) {
            LoggerFactory.getLogContext().setChannelId(mChannelId);
        }
        if (mLogEncryptClient != null) {
            LoggerFactory.getLogContext().setLogEncryptClient(mLogEncryptClient);
        }

        // Turns on native crash capture in the logging context.
        LoggerFactory.getLogContext().traceNativeCrash(null, null, true);// 捕获nativeCrash

        // Reports the client launch event once logging is configured.
        LoggerFactory.getLogContext().notifyClientEvent("ClientEvent_ClientLaunch", null);

        // The custom trace logger is installed last, so trace logging earlier in this method, such
        // as in `getUtdid`, still uses the previous logger.
        if (mTraceLogger != null) {
            LoggerFactory.setTraceLogger(mTraceLogger);
        }

        mLoggingInit = true;
    }

    /**
     * Calls `UTDevice.getUtdid` through reflection. Returns an empty string when the context is
     * null, or logs and returns an empty string when the class or call fails.
     */
    private static String getUtdid(Context context) {
        String ret = "";
        if (context != null) {
            TraceLogger logger = LoggerFactory.getTraceLogger();
            try {
                Method getUtdidMethod = Class.forName("com.ut.device.UTDevice")
                        .getMethod("getUtdid", Context.class);
                ret = (String) getUtdidMethod.invoke(null, context);
            } catch (Exception e) {
                ret = "";
                logger.info(TAG, "[*] UTDID error。");
            }
            H5Log.d(TAG, "inside getUtdid " + ret);
        }
        return ret;
    }

    final void setupMonitor() {
        // Creates device and client monitor instances during `preInit`, ahead of the
        // `ClientMonitorAgent` pre-init done in `postInit`.
        DeviceInfo.createInstance(mApplication);
        ClientMonitor.createInstance(mApplication);
    }

    final void setupNebula() {
        LoggerFactory.getTraceLogger().info(TAG, "setupNebula");
        LoggerFactory.getTraceLogger().info(TAG, "preset");
        // Presets run before the RPC provider override and the loading view factory below.
        preset();

        H5Service h5Service = (H5Service) LauncherApplicationAgent
                .getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());

        // The host's RPC provider, if any, replaces the registered `H5AppBizRpcProvider` entry.
        if (mH5AppBizRpcProvider != null) {
            h5Service.getProviderManager().setProvider(H5AppBizRpcProvider.class.getName(), mH5AppBizRpcProvider);
        }

        try {
            // Each loading view is built on a `MyContextWrapper` so `DefaultLoadingView` takes its
            // resources from the adapter bundle; a failure to install the factory is logged and
            // does not stop setup.
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().getLoadingPageManager()
                    .setDefaultLoadingViewFactory(new LoadingView.Factory() {
                @Override
                public LoadingView createLoadingView(String s, String s1, Bundle bundle) {
                    ContextWrapper ctxWrapper = new MyContextWrapper(H5Utils.getContext());
                    return new DefaultLoadingView(ctxWrapper);
                }
            });
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
        }
        LoggerFactory.getTraceLogger().info(TAG, "setupNebula end");
    }

    private void initInsideType() {
        // Caches the inside type in a static field once per setup.
        InsideUtils.INSIDE_TYPE = InsideUtils.getInsideType();
    }

    /**
     * 预置信息
     * 1. preset h5app-provider
     * 2. preset home app list
     * 3. preset amr resources
     */
    private void preset() {
        // Without `H5Service` none of the presets can be applied, so the method logs and returns
        // early.
        H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());

        if (null == h5Service) {
            H5Log.e(TAG, "h5Service == null");
            return;
        }
        // Custom providers are handed over before the preset provider entry is set below.
        h5Service.getProviderManager().setCustomProviders(mCustomProviders);

        // preset h5app-provider
        if (mH5AppCenterPresetProvider != null) {
            // 替换默认Provider
            LoggerFactory.getTraceLogger().info(TAG, "preset custom H5AppCenterPresetProvider");
            // A host-supplied preset provider replaces the default; otherwise
            // `InsidePresetProviderImpl` is registered.
            h5Service.getProviderManager().setProvider(H5AppCenterPresetProvider.class.getName(), mH5AppCenterPresetProvider);
        } else {
            // 如果不设置，使用内置Provider
            LoggerFactory.getTraceLogger().info(TAG, "preset InsidePresetProviderImpl");
            h5Service.getProviderManager().setProvider(H5AppCenterPresetProvider.class.getName(), new InsidePresetProviderImpl());
        }

        // App presets run only when `setPresetAppList` was called.
        if (mNeedPresetBizApp) { // 设置过才需要预置
            final H5AppCenterService appCenterService = (H5AppCenterService) LauncherApplicationAgent
                    .getInstance().getMicroApplicationContext()
                    .findServiceByInterface(H5AppCenterService.class.getName());
            if (appCenterService != null) {
                // preset h5-app
                appCenterService.loadPresetApp(PresetAmrHelper.listArmFiles(mApplication, "nebulaPreset"));

                // preset home app list
                final InputStream presetAppListStream = mPresetAppListStream;
                try {
                    ExecutorUtils.runNotOnMain(ExecutorType.IO, new Runnable() {
                        @Override
                        public void run() {
                            try {
                                appCenterService.loadPresetAppList(presetAppListStream);
                            } finally {
                                try {
                                    presetAppListStream.close();
                                } catch (Throwable t) {
                                    LoggerFactory.getTraceLogger().error(TAG, t);
                                }
                            }
                        }
                    });
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().error(TAG, t);
                } finally {
                    // The field is cleared whether or not scheduling succeeded, so the stream is
                    // never handed out twice.
                    mPresetAppListStream = null;
                }
            }
        }
    }

    /**
     * Loads the native `perf` library; any failure is ignored and setup continues.
     */
    private static void loadPerfLib(Context context) {
        try {
            LoggingUtil.loadLibrary(context, "perf");
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Resets the app DB for an account switch and clears all its tables, logging the elapsed
     * milliseconds. It does nothing when no DB service is available.
     */
    public static void logout() {
        H5AppDBService h5AppDBService = H5ServiceUtils.getAppDBService();
        if (h5AppDBService != null) {
            long start = System.currentTimeMillis();
            h5AppDBService.onSwitchAccount();
            h5AppDBService.clearAllTable(null);
            H5Log.d(TAG, "clearAllTable elapse " + (System.currentTimeMillis() - start));
        }
    }

    /**
     * Returns the installed package's last update time, or -1 when the context is null or the
     * lookup fails.
     */
    private static long getPackageLastUpdateTime(Context ctx) {
        long lastUpdateTime = -1L;
        if (ctx != null) {
            final String packageName = ctx.getPackageName();
            PackageInfo packageInfo;
            try {
                packageInfo = ctx.getPackageManager().getPackageInfo(packageName, 0);
                lastUpdateTime = packageInfo.lastUpdateTime;
            } catch (Throwable e) {
                RVLogger.e(TAG, "getPackageLastUpdateTime ", e);
            }
        }
        return lastUpdateTime;
    }

    /**
     * Looks up the app's version, falling back to an empty string when no model is found. It logs
     * under the exposure seed with appId and version in `param2` and the caller's params in
     * `param1`.
     */
    public static void logAppPresent(String appId, Map<String, String> params) {
        String version = "";
        AppModel appModel = RVProxy.get(RVAppInfoManager.class).getAppModel(AppInfoQuery.make(appId));
        if (appModel != null) {
            version = appModel.getAppVersion();
        }

        H5LogUtil.logNebulaTech(
                H5LogData.seedId("H5_AL_SESSION_ENTRY_PRESENT").param2().add("appId", appId).add(
                        "version", version).param1().addMapParam(params));
    }

    /**
     * Same as `logAppPresent` but under the click seed.
     */
    public static void logAppClick(String appId, Map<String, String> params) {
        String version = "";
        AppModel appModel = RVProxy.get(RVAppInfoManager.class).getAppModel(AppInfoQuery.make(appId));
        if (appModel != null) {
            version = appModel.getAppVersion();
        }

        H5LogUtil.logNebulaTech(
                H5LogData.seedId("H5_AL_SESSION_ENTRY_CLICK").param2().add("appId", appId).add(
                        "version", version).param1().addMapParam(params));
    }

    /**
     * 启动外部fullLink
     * @param object 页面对象
     */
    public static void initFullLink(Object object) {
        // `object` must be non-null. The page link id comes from the instance and the link id from
        // its class; it starts a parasitic page linking the two, then reports page creation under
        // the class name.
        IFLDriverApi driverApi = FullLinkSdk.getDriverApi();
        String pageFlId = FullLinkSdk.getDriverApi().getLinkIdByObject(object);// 作为拟寄生空间标识
        String flid = driverApi.getLinkIdByObject(object.getClass());
        String pageId = object.getClass().getName();
        driverApi.startNewParasiticPage(pageFlId, flid);
        driverApi.getSync().pageCreate(pageId, flid);
    }

    /**
     * Context wrapper with theme id -1 that serves resources from the
     * `com-mpaas-nebula-adapter-commonbizadapter` bundle instead of the base context.
     */
    public static class MyContextWrapper extends ContextThemeWrapper {
        private Resources resources;
        public MyContextWrapper(Context base) {
            super(base, -1);
        }

        @Override
        public Resources getResources() {
            // Resources are fetched once and cached; if the lookup returns null, the next call
            // tries again.
            if (resources == null) {
                H5Log.d("wpsss ctWrapper");
                resources = LauncherApplicationAgent.getInstance().getBundleContext()
                        .getResourcesByBundle("com-mpaas-nebula-adapter-commonbizadapter");
            }
            return resources;
        }
    }

    /**
     * Host callback invoked from the `finally` of `postInit`, after success or failure.
     */
    public interface OnInitListener {
        void postInit();
    }
}
