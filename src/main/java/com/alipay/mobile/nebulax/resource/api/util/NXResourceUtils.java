/*
 * Static helpers for the resource layer: reading switches through RVConfigService, caching
 * process-wide facts (root status, debug flag, user id, cacheable resource names), joining paths,
 * turning server JSON into AppModel objects, and driving app-info updates. Each update method
 * follows the same flow. It builds an UpdateAppParam, gets an IAppUpdater from AppUpdaterFactory,
 * and on success hands the selected AppModels to RVResourceManager for download and, optionally,
 * install. It then forwards the list or error to the caller's callback. The static caches fill
 * lazily on first use and last for the process; only the user id can be reset. fromJSON/fromString
 * and fromStringV1 read two different JSON shapes, and each records the scene in the model's
 * extend infos.
 */
package com.alipay.mobile.nebulax.resource.api.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.ariver.app.api.EntryInfo;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVAccountService;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.PatternUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.PackageDownloadCallback;
import com.alibaba.ariver.resource.api.appinfo.AppUpdaterFactory;
import com.alibaba.ariver.resource.api.appinfo.IAppUpdater;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppCallback;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppException;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppParam;
import com.alibaba.ariver.resource.api.models.AppInfoModel;
import com.alibaba.ariver.resource.api.models.AppInfoQuery;
import com.alibaba.ariver.resource.api.models.AppInfoScene;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.models.ContainerModel;
import com.alibaba.ariver.resource.api.models.PermissionModel;
import com.alibaba.ariver.resource.api.models.TemplateConfigModel;
import com.alibaba.ariver.resource.api.models.TemplateExtModel;
import com.alibaba.ariver.resource.api.proxy.RVAppInfoManager;
import com.alibaba.ariver.resource.api.proxy.RVResourceManager;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.utils.ClientEnvUtils;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulax.resource.api.NXResourceBizProxy;
import com.alipay.mobile.nebulax.resource.api.appinfo.AppInfoUtil;
import com.alipay.mobile.network.ccdn.api.CCDN;
import com.alipay.mobile.network.ccdn.api.CCDNContext;
import com.alipay.mobile.network.ccdn.api.PackageService;
import com.alipay.mobile.network.ccdn.api.TinyAppInfo;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NXResourceUtils {
    /**
     * Null until isRooted first runs; after that it holds that answer for the rest of the process.
     */
    private static Boolean rootedCache;

    /**
     * "dummy_userid" is the sentinel for "not resolved yet": getUserId repeats the lookup while
     * this value is held, and resetUserIdCache puts it back.
     */
    private static String userIdCache = "dummy_userid";

    /**
     * Null until isDebug first runs; after that it pins the answer for the process.
     */
    private static Boolean debugCache;

    /**
     * Filled by getCacheResources; being public and mutable, callers can also add to or read it
     * directly.
     */
    public static final Set<String> CACHE_RESOURCES = new HashSet<>();

    /**
     * Set before loading starts, so a failed config read is never retried and later calls return
     * whatever was added.
     */
    private static boolean cacheResourcesLoaded = false;

    /**
     * Loads once. The first call adds "tabBar.json" plus every string in the "h5_cacheResList"
     * config array; later calls return the same set without rereading config. For example, config
     * ["a.js","b.css"] gives {tabBar.json, a.js, b.css}, and duplicates collapse because the
     * result is a set.
     */
    public static Set<String> getCacheResources() {
        if (cacheResourcesLoaded) {
            return CACHE_RESOURCES;
        }

        // The flag is flipped before the read so that an exception still marks loading as done;
        // the set then holds only "tabBar.json".
        cacheResourcesLoaded = true;
        CACHE_RESOURCES.add("tabBar.json");

        try {
            RVConfigService nebulaConfigService = RVProxy.get(RVConfigService.class);
            JSONArray cacheResListArray = nebulaConfigService.getConfigJSONArray("h5_cacheResList");
            if (cacheResListArray != null && cacheResListArray.size() > 0) {
                int size = cacheResListArray.size();
                for (int i = 0; i < size; i++) {
                    CACHE_RESOURCES.add(cacheResListArray.getString(i));
                }
            }
        } catch (Throwable t) {
            RVLogger.e("NXResourceUtils", "read h5_cacheResList exception", t);
        }

        return CACHE_RESOURCES;
    }

    /**
     * 根据用户配置是否删除旧包
     *
     * @param oldVersion
     * @return
     */
    public static boolean canDeleteOldPkgByFullInstall(String oldVersion) {
        // Each entry of "h5_keepLastInstallation" is used as a regex and tried with find() against
        // oldVersion, so a partial match is enough; the first hit turns the answer to false and
        // stops the loop. A missing provider or array keeps the default true, and entries for
        // which PatternUtils returns null are skipped. For example, pattern "^1\.2" with
        // oldVersion "1.2.7" gives false.
        boolean canDelete = true;
        H5ConfigProvider h5ConfigProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        if (h5ConfigProvider != null) {
            JSONArray array = h5ConfigProvider.getConfigJSONArray("h5_keepLastInstallation");
            if (array != null) {
                final int size = array.size();
                for (int i = 0; i < size; i++) {
                    Pattern pattern = PatternUtils.compile(array.getString(i));
                    if (pattern != null) {
                        Matcher matcher = pattern.matcher(oldVersion);
                        if (matcher != null && matcher.find()) {
                            canDelete = false;
                            RVLogger.d("NebulaX.AriverRes", "canDeleteOldPkgByFullInstall but match h5_keepLastInstallation!");
                            break;
                        }
                    }
                }
            }
        }
        return canDelete;
    }

    public static Context getAppContext() {
        // Depends on an RVEnvironmentService registered with RVProxy; isInWifi, getClientVersion
        // and isDebug all get their context here.
        return RVProxy.get(RVEnvironmentService.class).getApplicationContext();
    }

    /**
     * 是否是公共资源应用
     *
     * @param appId
     * @return
     */
    public static boolean isCommonResource(String appId) {
        // A fixed set of three app ids; any other value, null included, gives false.
        return "68687209".equals(appId) || "66666692".equals(appId) || "20000196".equals(appId);
    }

    /**
     * Converts an exact enum constant name. valueOf is case-sensitive and throws on null or
     * unknown names, which is swallowed so the result falls back to ONLINE; a lowercase or unknown
     * name therefore yields ONLINE, never null.
     */
    public static AppInfoScene parseScene(String scene) {
        AppInfoScene appInfoScene = null;
        try {
            appInfoScene = AppInfoScene.valueOf(scene);
        } catch (Throwable e) {
        }

        if (appInfoScene == null) {
            appInfoScene = AppInfoScene.ONLINE;
        }
        return appInfoScene;
    }

    /**
     * 根据id获取EntryInfo
     *
     * @param appId
     * @return
     */
    public static EntryInfo getEntryInfoByAppInfo(String appId) {
        // Looks the app up by id alone through RVAppInfoManager; returns null when no AppModel is
        // known, otherwise delegates to the AppModel overload.
        RVAppInfoManager manager = RVProxy.get(RVAppInfoManager.class);
        AppModel app = manager.getAppModel(AppInfoQuery.make(appId));
        return (app == null) ? null : getEntryInfoByAppInfo(app);
    }

    /**
     * Copies name, logo, description and slogan into a new EntryInfo and marks it offline.
     * appModel must carry a non-null AppInfoModel, since getAppInfoModel() is dereferenced four
     * times.
     */
    @NonNull
    public static EntryInfo getEntryInfoByAppInfo(@NonNull AppModel appModel) {
        EntryInfo entryInfo = new EntryInfo();
        entryInfo.title = appModel.getAppInfoModel().getName();
        entryInfo.iconUrl = appModel.getAppInfoModel().getLogo();
        entryInfo.desc = appModel.getAppInfoModel().getDesc();
        entryInfo.slogan = appModel.getAppInfoModel().getSlogan();
        entryInfo.isOffline = true;
        return entryInfo;
    }

    /**
     * 判断某个字段是否在多开关配置里
     *
     * @param configKey
     * @param value
     */
    public static boolean valueInConfigList(String configKey, String value, boolean dafaultVal) {
        // Reads the config string under configKey. Empty or missing keeps dafaultVal, "none" (any
        // case) gives false, "all" (any case) gives true, and anything else is a substring test.
        // For example, list "a1,b2" with value "b2" gives true and with "c3" gives false; because
        // contains() is used, a value that appears inside another entry also matches.
        boolean enable = dafaultVal;
        String list = RVProxy.get(RVConfigService.class).getConfig(configKey, "");
        if (!TextUtils.isEmpty(list)) {
            if ("none".equalsIgnoreCase(list)) {
                enable = false;
            } else if ("all".equalsIgnoreCase(list)) {
                enable = true;
            } else {
                enable = list.contains(value);
            }
        }
        return enable;
    }

    /**
     * 拼接2个路径
     *
     * @param path1 路径1
     * @param path2 路径2
     * @return path1/path2
     */
    public static String combinePath(String path1, String path2) {
        // Joins the two parts with exactly one slash at the seam and covers all four slash
        // combinations. A null or empty path1 returns path2 unchanged, which may be null; an empty
        // path2 only ensures path1 ends with '/'.
        String path = path1;
        if (path1 == null || path1.length() == 0) {
            path = path2;
        } else {
            int len1 = path1.length();
            if (path2 == null || path2.length() == 0) {
                if (path1.charAt(len1 - 1) != '/') {
                    // eg: app + null = app/
                    path = path1 + '/';
                }
            } else if (path1.charAt(len1 - 1) == '/') {
                // eg: app/ + /res = app/res
                if (path2.charAt(0) == '/') {
                    // Drops path1's trailing slash and keeps path2's leading one: "app/" + "/res"
                    // gives "app/res". Only one slash is trimmed, so "app//" + "/res" gives
                    // "app//res".
                    path = path1.substring(0, len1 - 1) + path2;
                } else {
                    path = path1 + path2;
                }
            } else {
                // eg: app + /res = app/res
                if (path2.charAt(0) == '/') {
                    path = path1 + path2;
                } else {
                    // Neither side has a slash at the seam, so one is inserted: "app" + "res"
                    // gives "app/res".
                    path = path1 + '/' + path2;
                }
            }
        }
        return path;
    }

    /**
     * 当前网络是否处于wifi环境
     *
     * @return 是否在wifi环境
     */
    @SuppressLint("MissingPermission")
    public static boolean isInWifi() {
        // Without an application context the answer is false rather than an exception.
        Context context = NXResourceUtils.getAppContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = null;
        try {
            // An exception from the connectivity query is logged and treated like having no active
            // network, so the method returns false.
            ni = cm.getActiveNetworkInfo();
        } catch (Throwable t) {
            RVLogger.e("NebulaX.AriverRes", "get network info exception.", t);
        }
        if (ni != null) {
            // Ethernet counts the same as Wi-Fi; mobile and every other network type fall through
            // to false.
            switch (ni.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                case ConnectivityManager.TYPE_ETHERNET:
                    return true;
            }
        }
        return false;
    }

    public static boolean enableResAccMode() {
        // Any value other than exactly "no", including a missing value or a null from an absent
        // config service, turns the mode on.
        return !"no".equals(getConfigWithProcessCache("h5_nbresmode"));
    }

    public static boolean isRooted() {
        // Computed once per process. It first reads the "ro.secure" system property by reflection
        // on android.os.SystemProperties, where "0" means rooted. If that does not settle it as
        // rooted (property "1", another value, or a reflection failure), it checks for an su
        // binary in /system/bin or /system/xbin.
        if (rootedCache == null) {
            Boolean isRooted = false;
            Object secure = null;
            try {
                secure = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, "ro.secure");
            } catch (Throwable t) {
                RVLogger.e("root", "root " + t.getMessage());
            }

            // A value of "1" only confirms false, so the su file check below still runs in that
            // case.
            if (secure != null && "1".equals(secure)) {
                isRooted = false;
            } else if (secure != null && "0".equals(secure)) {
                isRooted = true;
            }
            if (!isRooted) {
                isRooted = (new File("/system/bin/su")).exists() || (new File("/system/xbin/su")).exists();
            }
            rootedCache = isRooted;
        }
        return rootedCache;
    }

    public static String getClientVersion() {
        // Prefers the product version from the logging context. When that is empty it falls back
        // to the package's versionName, and when that lookup throws it falls back to "1.0.0".
        // Nothing is cached, so each call repeats the lookup.
        String clientVersion = LoggerFactory.getLogContext().getProductVersion();
        if (TextUtils.isEmpty(clientVersion)) {
            try {
                clientVersion = getAppContext().getPackageManager()
                        .getPackageInfo(getAppContext().getPackageName(), 0).versionName;
            } catch (Exception e) {
                RVLogger.e("getClientVersion error", e);
                clientVersion = "1.0.0";
            }
        }
        return clientVersion;
    }

    /**
     * 获取开关
     *
     * @param config key
     * @return Value
     */
    @Nullable
    public static String getConfigWithProcessCache(String config) {
        // Returns null only when no RVConfigService is registered; otherwise it returns the
        // service's process-cached value, with "" as the default.
        RVConfigService service = RVProxy.get(RVConfigService.class);
        return service != null ? service.getConfigWithProcessCache(config, "") : null;
    }

    /**
     * 获取开关
     *
     * @param config key
     * @return Value
     */
    @Nullable
    public static String getConfig(String config) {
        // Same null contract as getConfigWithProcessCache, but it calls the service's plain
        // getConfig.
        RVConfigService service = RVProxy.get(RVConfigService.class);
        return service != null ? service.getConfig(config, "") : null;
    }

    /**
     * 获取开关
     *
     * @param config   key
     * @param listener 改变监听。从某个值变成另一个值时，回调
     * @return Value
     */
    @Nullable
    public static String getConfig(String config, RVConfigService.OnConfigChangeListener listener) {
        // The listener is handed to the service together with the "" default; the null contract
        // matches the other getConfig overloads.
        RVConfigService service = RVProxy.get(RVConfigService.class);
        return service != null ? service.getConfig(config, "", listener) : null;
    }

    public static boolean enablePreInstall(AppModel appModel) {
        // Pre-install is on only when the app's extend infos hold "preset" equal to 1; fromJSON
        // copies that key there from the server's top-level "preset" field.
        return appModel != null && JSONUtils.getInt(appModel.getExtendInfos(), "preset") == 1;
    }

    public static void resetUserIdCache() {
        // Restores the sentinel so the next getUserId call repeats the lookup.
        userIdCache = "dummy_userid";
    }

    public static String getUserId() {
        // Resolution happens only while the sentinel is held. When ClientEnvUtils.isAppInside() is
        // true, a fixed id string is cached. Otherwise the account service is asked, and a missing
        // service or empty id keeps the sentinel so the next call tries again. Once a real id is
        // cached, it stays until resetUserIdCache.
        if ("dummy_userid".equals(userIdCache)) {
            if (ClientEnvUtils.isAppInside()){
                userIdCache = "arome_static_userid";
            }else {
                RVAccountService accountService = RVProxy.get(RVAccountService.class);
                String userId = accountService != null ? accountService.getUserId() : null;
                userIdCache = TextUtils.isEmpty(userId) ? "dummy_userid" : userId;
            }
        }

        // Logging is gated on isDebug, which itself caches its flag on first use.
        if (isDebug()) {
            RVLogger.d("NebulaX.AriverRes", "getUserId: " + userIdCache);
        }

        return userIdCache;
    }

    public static boolean isNebulaApp(String appId) {
        NXResourceBizProxy proxy = RVProxy.get(NXResourceBizProxy.class);
        // With no NXResourceBizProxy registered, every app id, null included, is treated as true.
        return proxy == null || proxy.isNebulaApp(appId);
    }

    public static boolean isDebug() {
        // Read once from the FLAG_DEBUGGABLE bit of the application info; any failure, such as a
        // missing context, is logged and pinned to false for the process.
        if (debugCache == null) {
            try {
                int flag = getAppContext().getApplicationInfo().flags;
                debugCache = (flag & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            } catch (Throwable t) {
                RVLogger.e("NebulaX.AriverRes", "isDebug error", t);
                debugCache = false;
            }
        }
        return debugCache;
    }

    /**
     * 全量资源包更新
     */
    public static void updateAllApp(final boolean downloadOnSuccess) {
        // The param and updater are built with no app id, unlike the per-app overloads below, and
        // no request map or force flag is set. On success with downloadOnSuccess, each returned
        // app is checked against AppInfoUtil.needDownloadApp for "full_rpc_scene" and downloaded
        // without foreground priority. Errors are only logged, and there is no caller callback.
        final UpdateAppParam param = new UpdateAppParam(null, null);
        final IAppUpdater appUpdater = AppUpdaterFactory.createUpdater(null, null);
        if (appUpdater != null) {
            appUpdater.updateApp(param, new UpdateAppCallback() {
                @Override
                public final void onSuccess(List<AppModel> list) {
                    if (downloadOnSuccess && list != null) {
                        for (final AppModel item : list) {
                            // One task per returned app is queued on the IDLE executor, so the
                            // needDownloadApp check and the download are deferred rather than run
                            // inside onSuccess.
                            ExecutorUtils.execute(ExecutorType.IDLE, new Runnable() {
                                @Override
                                public void run() {
                                    if (AppInfoUtil.needDownloadApp(item, "full_rpc_scene")) {
                                        RVProxy.get(RVResourceManager.class).downloadApp(item, false, null);
                                    }
                                }
                            });
                        }
                    }
                }

                @Override
                public final void onError(UpdateAppException e) {
                    RVLogger.e("AriverRes", "updateAllApp", e);
                }
            });
        }
    }

    public static void updateApp(final Set<String> iAppIds, final boolean foreground, boolean forceUpdate, final boolean downloadOnSuccess, @Nullable final UpdateAppCallback callback) {
        // A null set ends the call without touching the callback; an empty set still sends a
        // request with an empty map.
        if (iAppIds == null) {
            return;
        }
        final Map<String, String> requestApps = new HashMap<>();
        // Each requested id is paired with the version string that NXResourceBizProxy reports for
        // it, and the pairs form the request map.
        for (String appId : iAppIds) {
            requestApps.put(appId, RVProxy.get(NXResourceBizProxy.class).getWalletConfigVersion(appId));
        }
        final UpdateAppParam param = new UpdateAppParam(null, null);
        param.setRequestApps(requestApps);
        param.setForce(forceUpdate);
        final IAppUpdater appUpdater = AppUpdaterFactory.createUpdater(null, null);
        // When the factory returns no updater, the method ends and the callback is never called.
        if (appUpdater != null) {
            appUpdater.updateApp(param, new UpdateAppCallback() {
                @Override
                public final void onSuccess(List<AppModel> list) {
                    if (list != null) {
                        for (AppModel item : list) {
                            // An app is downloaded when downloadOnSuccess is set and either
                            // needDownloadApp passes or the app was one of those requested, so
                            // requested apps download even if the check says no. No install
                            // follows here.
                            if (downloadOnSuccess && (AppInfoUtil.needDownloadApp(item) || iAppIds.contains(item.getAppId()))) {
                                RVProxy.get(RVResourceManager.class).downloadApp(item, foreground, null);
                            }
                        }
                    }

                    // The caller gets the full returned list, including apps that were not
                    // downloaded, once the downloadApp calls have returned.
                    if (callback != null) {
                        callback.onSuccess(list);
                    }
                }

                @Override
                public final void onError(UpdateAppException e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            });
        }
    }

    public static void updateApp(String appId, final boolean foreground, final boolean forceUpdate, final boolean downloadOnSuccess, @Nullable final UpdateAppCallback callback) {
        // Same as the six-argument form, with installOnSuccess false.
        updateApp(appId, foreground, forceUpdate, downloadOnSuccess, false, callback);
    }

    public static boolean preDownloadCCDN(String appId, String version, String mainUrl) {
        // On unless the process-cached "h5_enableCcdnPrefecth" switch is "NO" in any case; its
        // default is "YES". Returns true only when a CCDN package service exists, reports this app
        // and version enabled, and has prefetch called on it. A switched-off state or any
        // exception gives false, and the seven-argument updateApp then does its normal download.
        String enable = RVProxy.get(RVConfigService.class).getConfigWithProcessCache("h5_enableCcdnPrefecth", "YES");
        if (!"NO".equalsIgnoreCase(enable)) {
            // 提前缓存 ccdn 包
            try {
                PackageService packageService;
                CCDNContext ccdnContext = CCDN.createContext();
                TinyAppInfo tinyAppInfo = new TinyAppInfo(appId, version);
                tinyAppInfo.setEntryUrl(mainUrl);
                packageService = ccdnContext.getPackageService(true);
                if (packageService != null && packageService.isEnabled(tinyAppInfo)) {
                    RVLogger.d("NebulaX.AriverRes", "preDownload hit ccdn: " + appId);
                    // The true result reports only that prefetch was called, not that it
                    // completed; it is what makes the seven-argument updateApp skip its own
                    // download.
                    packageService.prefetch(tinyAppInfo);
                    return true;
                }
            } catch (Throwable t) {
                // The throwable is not passed to the logger, so only this message is recorded.
                RVLogger.e("NebulaX.AriverRes", "preDownload ccdn exception! ignore this.");
            }
        }
        return false;
    }

    public static void updateApp(String appId, final boolean foreground, final boolean forceUpdate, final boolean downloadOnSuccess, boolean installOnSuccess, @Nullable final UpdateAppCallback callback) {
        // Same as the seven-argument form, with no Bundle for the updater factory.
        updateApp(appId, foreground, forceUpdate, downloadOnSuccess, installOnSuccess, null, callback);
    }
    public static void updateAppAsyncInstall(final String appId, final boolean foreground, final boolean forceUpdate, final boolean downloadOnSuccess, final boolean installOnSuccess, Bundle bundle,
                                             @Nullable final UpdateAppCallback callback, final int delaySeconds) {
        // An empty or null appId returns without calling the callback. NXResourceBizProxy must be
        // registered, because its version for this app goes into the request. Unlike updateApp
        // below, a CCDN prefetch here never replaces the normal download. Install after a finished
        // download is deferred by delaySeconds on H5Utils' scheduled executor.
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        NXResourceBizProxy proxy = RVProxy.get(NXResourceBizProxy.class);
        String walletVersion = proxy.getWalletConfigVersion(appId);
        // A Throwable is created only so its stack trace shows the calling path in the log;
        // nothing is thrown.
        RVLogger.d("NebulaX.AriverRes", "updateAppAsyncInstall! send rpc appId:" + appId + " walletConfigNebulaVersion:" + walletVersion + " by stack: " + Log.getStackTraceString(new Throwable("Just Print!")));
        final UpdateAppParam param = new UpdateAppParam(appId, walletVersion);
        param.setForce(forceUpdate);
        // The appId and bundle both go to the factory, which chooses the updater used for this
        // request.
        final IAppUpdater appUpdater = AppUpdaterFactory.createUpdater(appId, bundle);
        if (appUpdater != null) {
            appUpdater.updateApp(param, new UpdateAppCallback() {
                @Override
                public final void onSuccess(List<AppModel> list) {
                    if (list != null) {
                        for (final AppModel item : list) {
                            if (downloadOnSuccess && (AppInfoUtil.needDownloadApp(item) || TextUtils.equals(item.getAppId(), appId))) {
                                // This final copy is captured by the download callback, so the
                                // delayed install uses the model that was downloaded.
                                final AppModel appModel = item;
                                // Any value other than "yes" (case-insensitive) skips the
                                // prefetch. The prefetch result is ignored, and the normal
                                // download below runs either way.
                                if ("yes".equalsIgnoreCase(RVProxy.get(RVConfigService.class).getConfigWithProcessCache("h5_preDownloadCCDNInUpdate", "yes"))) {
                                    preDownloadCCDN(appModel.getAppId(), appModel.getAppVersion(), appModel.getAppInfoModel().getPackageUrl());
                                }
                                RVProxy.get(RVResourceManager.class).downloadApp(item, foreground, new PackageDownloadCallback() {
                                    @Override
                                    public void onPrepare(String appId) {

                                    }

                                    @Override
                                    public void onProgress(String appId, int progress) {

                                    }

                                    @Override
                                    public void onCancel(String appId) {

                                    }

                                    @Override
                                    public void onFinish(@Nullable String appId) {
                                        // Only onFinish acts. Prepare, progress, cancel and
                                        // failure are ignored, so a failed download never installs
                                        // and nothing reports it to the caller.
                                        if (installOnSuccess) {
                                            // delaySeconds is in seconds; for example, 5 runs
                                            // installApp about five seconds after onFinish.
                                            // Without a scheduled executor, no install happens at
                                            // all.
                                            ScheduledThreadPoolExecutor executor = H5Utils.getScheduledExecutor();
                                            if (executor != null) {
                                                executor.schedule(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        RVProxy.get(RVResourceManager.class).installApp(appModel, null);
                                                    }
                                                }, delaySeconds, TimeUnit.SECONDS);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailed(String appId, int error, String message) {

                                    }
                                });
                            }
                        }
                    }

                    // Runs right after the loop, before any download finishes or any scheduled
                    // install runs.
                    if (callback != null) {
                        callback.onSuccess(list);
                    }
                }

                @Override
                public final void onError(UpdateAppException e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            });
        }
    }
    public static void updateApp(final String appId, final boolean foreground, final boolean forceUpdate, final boolean downloadOnSuccess, final boolean installOnSuccess, Bundle bundle,
                                 @Nullable final UpdateAppCallback callback) {
        // Same preconditions as updateAppAsyncInstall: an empty appId returns silently, and
        // NXResourceBizProxy must be registered.
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        NXResourceBizProxy proxy = RVProxy.get(NXResourceBizProxy.class);
        String walletVersion = proxy.getWalletConfigVersion(appId);
        RVLogger.d("NebulaX.AriverRes", "updateApp! send rpc appId:" + appId + " walletConfigNebulaVersion:" + walletVersion + " by stack: " + Log.getStackTraceString(new Throwable("Just Print!")));
        final UpdateAppParam param = new UpdateAppParam(appId, walletVersion);
        param.setForce(forceUpdate);
        final IAppUpdater appUpdater = AppUpdaterFactory.createUpdater(appId, bundle);
        if (appUpdater != null) {
            appUpdater.updateApp(param, new UpdateAppCallback() {
                @Override
                public final void onSuccess(List<AppModel> list) {
                    if (list != null) {
                        for (final AppModel item : list) {
                            // Same selection rule as updateAppAsyncInstall: downloadOnSuccess plus
                            // either needDownloadApp or a match with the requested appId. Here the
                            // CCDN prefetch is attempted without checking
                            // "h5_preDownloadCCDNInUpdate".
                            if (downloadOnSuccess && (AppInfoUtil.needDownloadApp(item) || TextUtils.equals(item.getAppId(), appId))) {
                                final AppModel appModel = item;
                                // An item taken by the CCDN prefetch skips the normal download.
                                // The remaining list items are still processed and the caller's
                                // callback.onSuccess is still called.
                                if (preDownloadCCDN(appModel.getAppId(), appModel.getAppVersion(), appModel.getAppInfoModel().getPackageUrl())) {
                                    RVLogger.d("NXResourceUtils", "only download CCDN");
                                    continue;
                                }
                                RVProxy.get(RVResourceManager.class).downloadApp(item, foreground, new PackageDownloadCallback() {
                                    @Override
                                    public void onPrepare(String appId) {

                                    }

                                    @Override
                                    public void onProgress(String appId, int progress) {

                                    }

                                    @Override
                                    public void onCancel(String appId) {

                                    }

                                    @Override
                                    public void onFinish(@Nullable String appId) {
                                        // The install runs immediately, on the thread that
                                        // delivers onFinish, with no delay.
                                        if (installOnSuccess) {
                                            RVProxy.get(RVResourceManager.class).installApp(appModel, null);
                                        }
                                    }

                                    @Override
                                    public void onFailed(String appId, int error, String message) {

                                    }
                                });
                            }
                        }
                    }

                    // Runs after the loop has started the downloads, not after they or any
                    // installs have finished.
                    if (callback != null) {
                        callback.onSuccess(list);
                    }
                }

                @Override
                public final void onError(UpdateAppException e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            });
        }
    }

    public static AppModel fromStringV1(String str, AppInfoScene appInfoScene) {
        // The V1 shape stores appInfo, container and permission as nested JSON strings, each
        // parsed into its own model, plus an extendInfo object. A null string gives null; any
        // other input yields a non-null AppModel, and parts whose key is missing or empty stay
        // unset.
        if (str == null) {
            return null;
        }
        JSONObject json = JSONUtils.parseObject(str);
        AppModel object = new AppModel();
        String appInfoStr = JSONUtils.getString(json, "appInfo");
        if (!TextUtils.isEmpty(appInfoStr)) {
            object.setAppInfoModel(JSONUtils.parseObject(appInfoStr.getBytes(), AppInfoModel.class));
        }
        String containerInfoStr = JSONUtils.getString(json, "container");
        if (!TextUtils.isEmpty(containerInfoStr)) {
            object.setContainerInfo(JSONUtils.parseObject(containerInfoStr.getBytes(), ContainerModel.class));
        }
        JSONObject jsonObject = JSONUtils.getJSONObject(json, "extendInfo", null);
        if (jsonObject != null) {
            // The scene is stored as the enum value itself. It is added only when extendInfo
            // exists; without that object, the model gets neither extend infos nor a scene.
            jsonObject.put("scene", appInfoScene);
            object.setExtendInfos(jsonObject);
        }

        String permissionStr = JSONUtils.getString(json, "permission");
        if (!TextUtils.isEmpty(permissionStr)) {
            object.setPermissionModel(PermissionModel.generateFromJSON(permissionStr.getBytes()));
        }
        return object;
    }

    public static AppModel fromString(String str, @Nullable AppInfoScene appInfoScene) {
        // Parses the text and delegates; a null or empty parsed object becomes null through
        // fromJSON's first check.
        JSONObject json = JSONUtils.parseObject(str);
        return fromJSON(json, appInfoScene);
    }

    public static AppModel fromJSON(JSONObject json, @Nullable AppInfoScene appInfoScene) {
        // Null or empty JSON gives null. Otherwise the result always has an AppInfoModel, a
        // ContainerModel and extend infos set.
        if (json == null || json.isEmpty()) {
            return null;
        }
        AppModel object = new AppModel();

        AppInfoModel appInfoModel = new AppInfoModel();
        // Flat server keys map to AppInfoModel fields, for example "app_desc" to desc, "icon_url"
        // to logo and "package_nick" to developer version. "release_type" defaults to "ONLINE"
        // when absent.
        appInfoModel.setName(JSONUtils.getString(json, "name"));
        appInfoModel.setDesc(JSONUtils.getString(json, "app_desc"));
        appInfoModel.setLogo(JSONUtils.getString(json, "icon_url"));
        appInfoModel.setFallbackBaseUrl(JSONUtils.getString(json, "fallback_base_url"));
        appInfoModel.setVhost(JSONUtils.getString(json, "vhost"));
        appInfoModel.setMainUrl(JSONUtils.getString(json, "main_url"));
        appInfoModel.setPackageSize(JSONUtils.getString(json, "size"));
        appInfoModel.setPackageUrl(JSONUtils.getString(json, "package_url"));
        appInfoModel.setAppId(JSONUtils.getString(json, "app_id"));
        appInfoModel.setVersion(JSONUtils.getString(json, "version"));
        appInfoModel.setStatus(JSONUtils.getString(json, "release_type", "ONLINE"));
        appInfoModel.setDeveloperVersion(JSONUtils.getString(json, "package_nick"));
        appInfoModel.setSubType(JSONUtils.getInt(json, "subType"));

        ContainerModel containerModel = new ContainerModel();
        // The server's extend_info object is written to below, so the returned extend infos hold
        // its keys plus preset, appChannel, appType and scene. A new empty object stands in when
        // it is absent, so those four keys are always present.
        JSONObject extendInfoJson = JSONUtils.getJSONObject(json, "extend_info", null);
        if (extendInfoJson == null) {
            extendInfoJson = new JSONObject();
        }
        // launchParams, which may be null, goes to the container and also feeds the sub-package
        // and template lookups below.
        JSONObject launchParams = JSONUtils.getJSONObject(extendInfoJson, "launchParams", null);
        containerModel.setLaunchParams(launchParams);
        containerModel.setDownloadType(JSONUtils.getInt(json, "download_type"));
        object.setContainerInfo(containerModel);

        // "subPackageUrls" wins over "subPackages"; when neither exists, the app info gets no
        // sub-packages.
        JSONObject subPackages = JSONUtils.getJSONObject(launchParams, "subPackageUrls", null);
        if (subPackages == null) {
            subPackages = JSONUtils.getJSONObject(launchParams, "subPackages", null);
        }
        if (subPackages != null) {
            appInfoModel.setSubPackages(subPackages);
        }
        object.setAppInfoModel(appInfoModel);
        // Copies the top-level "preset" into extend infos, where enablePreInstall reads it.
        extendInfoJson.put("preset", JSONUtils.getInt(json, "preset"));
        String templateId = JSONUtils.getString(launchParams, "templateAppId");
        String templateConfigJsonStr = JSONUtils.getString(extendInfoJson, "templateConfig");
        // A non-empty "templateConfig" string takes precedence and is parsed into a
        // TemplateExtModel. Only without it does a "templateConfigUrl" key produce a config that
        // carries the URL instead. The template id is set only when launchParams has a non-empty
        // "templateAppId". With neither key, the app has no template config.
        if (!TextUtils.isEmpty(templateConfigJsonStr)) {
            TemplateConfigModel templateConfigModel = new TemplateConfigModel();
            TemplateExtModel ext = JSONUtils.parseObject(templateConfigJsonStr.getBytes(), TemplateExtModel.class);
            if (!TextUtils.isEmpty(templateId)) {
                templateConfigModel.setTemplateId(templateId);
            }
            templateConfigModel.setExtModel(ext);
            appInfoModel.setTemplateConfig(templateConfigModel);
        } else if (JSONUtils.contains(extendInfoJson, "templateConfigUrl")) {
            TemplateConfigModel templateConfigModel = new TemplateConfigModel();
            if (!TextUtils.isEmpty(templateId)) {
                templateConfigModel.setTemplateId(templateId);
            }
            templateConfigModel.setExtUrl(JSONUtils.getString(extendInfoJson, "templateConfigUrl"));
            appInfoModel.setTemplateConfig(templateConfigModel);
        }
        extendInfoJson.put("appChannel", JSONUtils.getInt(json, "app_channel"));
        extendInfoJson.put("appType", JSONUtils.getInt(json, "app_type"));
        // A null scene becomes ONLINE, the same fallback parseScene uses.
        if (appInfoScene == null) {
            appInfoScene = AppInfoScene.ONLINE;
        }
        extendInfoJson.put("scene", appInfoScene);
        object.setExtendInfos(extendInfoJson);
        return object;
    }
}
