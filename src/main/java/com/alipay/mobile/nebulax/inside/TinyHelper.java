/*
 * Static entry points let a host app do several jobs: record privacy consent from a remote config
 * switch, launch mini-apps and H5 pages through the framework's application context, trigger
 * app-log uploads, emit two analytics events, and download and install mini-app packages. The
 * install paths build an UpdateAppParam with forced synchronous update on the online query scene
 * and hand it to an updater. A chain of callbacks then takes over: UpdateAppCallbackImpl receives
 * the resolved AppModels, downloadAndInstallApp(List) downloads those that pass the version check,
 * and the main-package and plugin download callbacks start installation, whose results reach the
 * caller's PackageInstallCallback. An optional Bundle carrying "_mp_code" is passed to the updater
 * factory, and the public download methods catch every Throwable and only log it, so callers get
 * no exception back.
 */
package com.alipay.mobile.nebulax.inside;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.multiinstance.InstanceType;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.PackageDownloadCallback;
import com.alibaba.ariver.resource.api.PackageInstallCallback;
import com.alibaba.ariver.resource.api.PluginDownloadCallback;
import com.alibaba.ariver.resource.api.PluginInstallCallback;
import com.alibaba.ariver.resource.api.RVResourceUtils;
import com.alibaba.ariver.resource.api.appinfo.AppUpdaterFactory;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppCallback;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppException;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppParam;
import com.alibaba.ariver.resource.api.models.AppInfoQuery;
import com.alibaba.ariver.resource.api.models.AppInfoScene;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.models.PluginModel;
import com.alibaba.ariver.resource.api.prepare.UpdateMode;
import com.alibaba.ariver.resource.api.proxy.RVAppInfoManager;
import com.alibaba.ariver.resource.api.proxy.RVPluginResourceManager;
import com.alibaba.ariver.resource.api.proxy.RVResourceManager;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.inside.api.model.tinyapp.TinyAppJumpModel;
import com.alipay.android.phone.inside.service.InsideOperationService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.utils.PrivacyUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.mobile.nebula.log.H5LogData;
import com.alipay.mobile.nebula.log.H5LogUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.quinox.utils.ContextHolder;
import com.alipay.tianyan.mobilesdk.coco.OreoServiceUnlimited;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Keep
public class TinyHelper {
    private static final String  TAG  = "TinyHelper";

    /** 是否同意 隐私及其他协议*/
    public static void setUserAgreed(boolean agreed){

        // Agreeing does not switch collection on directly: the config value "ta_disableLogUpload"
        // (default "false") decides. The listener registered here reapplies that value whenever
        // the config changes later. Declining sets the privacy flag to false at once without
        // reading config.
        if (agreed){

            // 支付宝small 隐私协议数据采集开关，打开
            String disableLogUpload = RVProxy.get(RVConfigService.class).getConfig("ta_disableLogUpload", "false", new RVConfigService.OnConfigChangeListener() {
                @Override
                public void onChange(String value) {
                    // Runs on each later change of the config value, so the consent flag keeps
                    // following the remote switch after this call returns.
                    setUserAgreedInner(value);
                }
            });

            // Applies the value read now; the listener only covers changes that happen afterwards.
            setUserAgreedInner(disableLogUpload);

        }else {
            PrivacyUtil.setAgreed(ContextHolder.getContext(),false);
        }

    }

    static void  setUserAgreedInner(String value){
        // Only "yes" or "true", case ignored, disable collection. For example "TRUE" gives
        // disabled, while null, "false" or "1" all set the flag to agreed.
        boolean disableHebe = value != null && (value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("true"));
        if (disableHebe) {
            // 支付宝small 隐私协议数据采集开关，关闭
            PrivacyUtil.setAgreed(ContextHolder.getContext(),false);
        }else {
            PrivacyUtil.setAgreed(ContextHolder.getContext(),true);
        }
    }

    /**
     * 支付宝内调用小程序，使用支付宝 scheme方式
     */
    public static void startTinyAppByScheme(String appId) {
        // The appId is appended to the query as given, so the caller supplies a value that is
        // already fit for a URI.
        Uri uri = Uri.parse("alipays://platformapi/startapp?appId=" + appId);
        // Looks the scheme service up by its interface name and casts it. The parsed URI is then
        // dispatched through that service rather than started directly.
        SchemeService schemeService = (SchemeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SchemeService.class.getName());
        schemeService.process(uri);
    }

    public static void startH5(String url){
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        // Starts the fixed app id "20000067" with the page address under key "url", passing null
        // as the source app id.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null,"20000067",bundle);
    }

    public static void startTinyApp(String appId){
        // Delegates with a null bundle, so the app starts without extra parameters.
        startTinyApp(appId,null);
    }

    public static void startTinyApp(String appId,Bundle bundle){
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null,appId,bundle);
    }

    public static void startTinyAppForAppxDebug(String appId) {
        Bundle bundle = new Bundle();
        // The single extra "debug" = "framework" is the only start parameter passed for this
        // launch.
        bundle.putString("debug", "framework");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, appId, bundle);
    }

    public static void notifyGoToBackground(){
        // Sends only the client-event name to the logging context, with no extra data.
        LoggerFactory.getLogContext().notifyClientEvent("gotoBackground", null);
    }

    public static void notifyGoToForeground() {
        LoggerFactory.getLogContext().notifyClientEvent("ClientEvent_GotoForeground", null);
    }

    /**
     * 自动登录 小程序
     * @param context
     * @param appId
     * @param aliUid
     * @param authToken
     * @param extraParams 额外扩展支持的参数
     */
    public static void startTinyAppWithAuth(final Context context,final String appId,final String aliUid,final String authToken,final Bundle extraParams){

        // Hands the work to the "URGENT_DISPLAY" executor off the main thread. The method
        // therefore returns at once, and any result or error is only logged by the inner method.
        H5Utils.runNotOnMain("URGENT_DISPLAY", new Runnable() {
            @Override
            public void run() {
                startTinyAppWithAuthInner(context,appId,aliUid,authToken,extraParams);
            }
        });

    }


    /**
     * Takes one of two paths. With no taskId it asks the monitor context for a manual upload of
     * the last day. With a taskId it sends a task to the log monitor service, using the caller's
     * time bounds where they parse.
     */
    public static void uploadAppLog(Context context, String accountName, String userId, String taskId, String fromStr, String toStr) {
        try {
            long cur = System.currentTimeMillis();
            // 24 * 3600 * 1000 = 86,400,000 ms, so the default window starts exactly one day
            // before the current time.
            long oneDayMillis = 24 * 3600 * 1000; // 默认从一天前开始上报
            long from = cur - oneDayMillis;

            // On this path accountName is used, while userId, fromStr and toStr are ignored and
            // the window is always the fixed last day.
            if (TextUtils.isEmpty(taskId)) {
                Bundle bundle = new Bundle();
                bundle.putString("bizType", "h5plugin.uploadLog");
                bundle.putString("taskType", "applog");
                bundle.putString("networkCondition", "any");
                bundle.putLong("fromTime", from);
                bundle.putLong("toTime", cur);
                bundle.putString("accountName", accountName);

                MonitorFactory.getMonitorContext().uploadLogByManualTrigger(bundle, null);
            } else {
                // Builds an explicit Intent aimed at the monitor service class inside the host's
                // own package, with action "<packageName>.push.action.MONITOR_RECEIVED".
                String pkgName = context.getPackageName();
                Intent configReqIntent = new Intent();
                configReqIntent.setPackage(pkgName);
                configReqIntent.setClassName(context, "com.alipay.mobile.logmonitor.ClientMonitorService");
                configReqIntent.setAction(pkgName + ".push.action.MONITOR_RECEIVED");

                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                // The format serves both to check the caller's strings and to format the fallback
                // times, so every bound sent has this shape.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                jsonObject.put("taskId", TextUtils.isEmpty(taskId) ? "manual" : taskId);
                jsonObject.put("type", "applog");
                jsonObject.put("network", "any");
                String fromDate = null;
                // A caller string is kept verbatim only when it parses. DateFormat.parse(String)
                // needs only a valid prefix and is lenient by default, so text with trailing
                // characters or overflowing fields also passes through unchanged.
                if (!TextUtils.isEmpty(fromStr)) {
                    try {
                        dateFormat.parse(fromStr);
                        fromDate = fromStr;
                    } catch (Exception e) {

                    }
                }
                // An empty or unparsable start falls back to one day before now, formatted the
                // same way.
                if (fromDate == null) {
                    fromDate = dateFormat.format(new Date(from));
                }
                String toDate = null;
                if (!TextUtils.isEmpty(toStr)) {
                    try {
                        dateFormat.parse(toStr);
                        toDate = toStr;
                    } catch (Exception e) {

                    }
                }
                // An empty or unparsable end falls back to the current time.
                if (toDate == null) {
                    toDate = dateFormat.format(new Date(cur));
                }
                jsonObject.put("from", fromDate);
                jsonObject.put("to", toDate);

                jsonArray.add(jsonObject);

                // The service receives a JSON array holding this single task object, plus the user
                // id as a separate extra.
                configReqIntent.putExtra("config_msg_tasks", jsonArray.toJSONString());
                configReqIntent.putExtra("config_msg_userid", userId);

                // A null return from startService is treated as a failure to start the service,
                // and it is only logged.
                if (OreoServiceUnlimited.startService(context, configReqIntent) == null) {
                    LoggerFactory.getTraceLogger().error(TAG, "syncRequestLogConfig: start service for diagnose occured error");
                }
            }
        } catch (Throwable e) {
            // Any failure on either path is swallowed here, so callers never learn whether the
            // upload was requested.
            LoggerFactory.getTraceLogger().error(TAG, "uploadAppLog error: " + e);
        }
    }



    // skip main thread.
    static void  startTinyAppWithAuthInner(Context context,String appId,String aliUid,String authToken,Bundle extraParams){

        // Runs on the worker thread given by startTinyAppWithAuth. It fills a jump model with the
        // auth-login switch, app id, user id and token, then starts it through the inside
        // operation service.
        try {
            TinyAppJumpModel jumpModel = new TinyAppJumpModel();

        /*
          授权登录 开关
           */
            jumpModel.setOpenAuthLogin(true);
        /*
          必填，appId信息
           */
            jumpModel.setAppId(appId);

        /*     自动登录需要的2个参数
        aliUid 必填，当前登录用户的aliUid
        authToken，通过prepare得到的token
         */
            jumpModel.setAlipayUserId(aliUid);
            jumpModel.setAuthToken(authToken);


        /*
        扩展参数，可选
         */
            if (extraParams!=null) {
                // Only String values are copied into the jump model, and other types are dropped
                // silently. For example, extras {"page"="x", "count"=3} forward only "page".
                Set<String> keys = extraParams.keySet();
                for (String key : keys) {
                    Object value = extraParams.get(key);
                    if (value instanceof String){
                        jumpModel.putKV(key, (String) value);
                    }
                }
            }

            // The action result is used only for this debug log line, and nothing is returned to
            // the caller.
            H5Log.d(TAG,"openMiniProgramByInside...result="+ InsideOperationService.getInstance().startAction(context, jumpModel).toJsonString());

        }catch (Throwable e){

            H5Log.e(TAG,"openMiniProgramByInside...e="+e);
        }

    }

    public static boolean isAppIdAvailable(String appId) {
        // An unknown app gives false without asking the resource manager. Otherwise availability
        // of the found model decides.
        final AppModel app = RVProxy.get(RVAppInfoManager.class).getAppModel(new AppInfoQuery(appId));
        return app == null ? false : RVProxy.get(RVResourceManager.class).isAvailable(app);
    }

    public static void batchDownloadAndInstallAPApps(final Map<String, String> appIdMap, final PackageInstallCallback downloadCallback) {
        try {
            // A null bundle gives the updater its default instance settings.
            batchDownloadAndInstallApps(appIdMap, downloadCallback, null);
        } catch (Throwable throwable) {
            RVLogger.e(TAG, "downloadApps , ", throwable);
        }
    }

    public static void batchDownloadAndInstallTBApps(final Map<String, String> appIdMap, final PackageInstallCallback downloadCallback) {
        try {
            Bundle bundle = new Bundle();
            // Tagging the bundle with the InstanceType.TAOBAO value is the only difference from
            // the AP batch variant.
            bundle.putString("_mp_code", InstanceType.TAOBAO.getValue());
            batchDownloadAndInstallApps(appIdMap, downloadCallback, bundle);
        } catch (Throwable throwable) {
            RVLogger.e(TAG, "downloadApps , ", throwable);
        }
    }

    private static void batchDownloadAndInstallApps(final Map<String, String> appIdMap, final PackageInstallCallback downloadCallback, Bundle bundle) {
        // No single app id or version is given because the request-apps map carries every id with
        // its version.
        UpdateAppParam param = new UpdateAppParam(null, null);
        param.setForce(true);
        param.setUpdateMode(UpdateMode.SYNC_FORCE);
        param.setQueryScene(AppInfoScene.ONLINE);
        // Versions are normalised first so that every requested app has a version string.
        param.setRequestApps(handleAppVersion(appIdMap));
        // The callback receives the resolved models, and only then do downloads start.
        AppUpdaterFactory.createUpdater(null, bundle).updateApp(param, new UpdateAppCallbackImpl(downloadCallback));
    }

    public static void downLoadAndInstallAPApp(final String appId, final PackageInstallCallback downloadCallback) {
        try {
            // Uses the same "*" placeholder that empty versions are mapped to elsewhere.
            downLoadAndInstallAPApp(appId, "*", downloadCallback);
        } catch (Throwable throwable) {
            RVLogger.e(TAG, "downloadApps , ", throwable);
        }
    }

    public static void downLoadAndInstallAPApp(final String appId,final String version, final PackageInstallCallback downloadCallback) {
        try {
            // A null or empty version becomes "*" before the request is built.
            downloadAndInstallApp(appId, TextUtils.isEmpty(version) ? "*" : version, downloadCallback, null);
        } catch (Throwable throwable) {
            RVLogger.e(TAG, "downLoadAndInstallAPApp, ", throwable);
        }
    }

    public static void downLoadAndInstallTBApp(final String appId, final PackageInstallCallback downloadCallback) {
        try {
            downLoadAndInstallTBApp(appId, "*", downloadCallback);
        } catch (Throwable throwable) {
            RVLogger.e(TAG, "downloadApps , ", throwable);
        }
    }

    public static void downLoadAndInstallTBApp(final String appId,final String version, final PackageInstallCallback downloadCallback) {
        try {
            // The version is normalised here as well as in downloadAndInstallApp, so either entry
            // gives the same request.
            String version_ = TextUtils.isEmpty(version) ? "*" : version;
            Bundle bundle = new Bundle();
            bundle.putString("_mp_code", InstanceType.TAOBAO.getValue());
            downloadAndInstallApp(appId, version_, downloadCallback, bundle);
        } catch (Throwable throwable) {
            RVLogger.e(TAG, "downLoadAndInstallAPApp, ", throwable);
        }
    }

    private static void downloadAndInstallApp(final String appId, String version, final PackageInstallCallback downloadCallback, Bundle bundle) {
        // The check is repeated so that direct callers of this private method get the same "*"
        // fallback.
        version = TextUtils.isEmpty(version) ? "*" : version;
        UpdateAppParam param = new UpdateAppParam(appId, version);
        param.setForce(true);
        param.setUpdateMode(UpdateMode.SYNC_FORCE);
        param.setQueryScene(AppInfoScene.ONLINE);
        // The updater is created with the app id and the optional instance bundle, and the request
        // is forced, synchronous and online.
        AppUpdaterFactory.createUpdater(appId, bundle).updateApp(param, new UpdateAppCallbackImpl(downloadCallback));
    }

    /**
     * Called with the models the updater resolved. Each one is downloaded only if the version
     * check passes, and installation happens later in the download callbacks.
     */
    private static void downloadAndInstallApp(List<AppModel> appModels, PackageInstallCallback downloadCallback) {
        RVResourceManager resourceManager = RVProxy.get(RVResourceManager.class);
        for (AppModel appModel : appModels) {
            // Proceeds only when compareVersion returns exactly 1 for (offered, installed). Any
            // other result skips the app and its plugins, and the caller's callback is never
            // called for it.
            if (RVResourceUtils.compareVersion(appModel.getAppVersion(), resourceManager.getInstalledAppVersion(appModel.getAppId())) == 1) {
                // Requests the main package, and the install is started by the callback's
                // onFinish.
                resourceManager.downloadApp(appModel, true, new InsideMainPkgDownloadCallbackImpl(appModel, downloadCallback));

                // Plugins are requested right after downloadApp returns, not from its callback, so
                // their download does not wait for the main package to finish.
                List<PluginModel> pluginModels = appModel.getAppInfoModel().getPlugins();
                // A null or empty plugin list skips the plugin step entirely.
                if (pluginModels != null && pluginModels.size() > 0) {
                    RVProxy.get(RVPluginResourceManager.class).downloadPlugins(appModel, pluginModels, new InsidePluginDownloadCallback(appModel,
                        pluginModels, new InsidePluginInstallCallback(downloadCallback)));
                }
            }
        }
    }

    /**
     * Copies into a new map, so the caller's map stays unchanged, and replaces null or empty
     * versions with "*". For example {"a"="", "b"="1.2"} becomes {"a"="*", "b"="1.2"}. A null map
     * throws, and the public batch methods catch and log that.
     */
    private static Map<String, String> handleAppVersion(Map<String, String> versionMap ) {

        Map<String, String> _map = new HashMap<String, String>();
        for (String key : versionMap.keySet()) {
            String value = versionMap.get(key);

            _map.put(key, TextUtils.isEmpty(value) ? "*" : value);
        }
        return _map;
    }

    /**
     * 埋点get
     * "eventId", "H5_AL_SESSION_ENTRY_PRESENT"
     */
    public static void logAppPresent(String appId, Map<String,String> extraMap) {

        // An empty or null appId records nothing.
        if (!TextUtils.isEmpty(appId)) {
            final AppModel app = RVProxy.get(RVAppInfoManager.class).getAppModel(AppInfoQuery.make(appId));
            // An app with no local model is logged with an empty version.
            String appVersion = app != null ? app.getAppVersion() : "";

            H5LogData logData = H5LogData.seedId("H5_AL_SESSION_ENTRY_PRESENT").param2();
            // appId and version are added after param2(), and the caller's extra map after
            // param1().
            logData.add("appId", appId).add("version", appVersion).param1().addMapParam(extraMap);

            H5LogUtil.logNebulaTech(logData);
        }
    }

    /**
     * 埋点get
     * "eventId", "H5_AL_SESSION_ENTRY_CLICK"
     *
     */
    public static void logAppClick(String appId,Map<String,String> extraMap) {
        // Same as logAppPresent except for the seed id, with identical empty-appId and unknown-app
        // handling.
        if (!TextUtils.isEmpty(appId)) {
            final AppModel app = RVProxy.get(RVAppInfoManager.class).getAppModel(AppInfoQuery.make(appId));
            String appVersion = app != null ? app.getAppVersion() : "";

            H5LogData logData = H5LogData.seedId("H5_AL_SESSION_ENTRY_CLICK").param2();
            logData.add("appId", appId).add("version", appVersion).param1().addMapParam(extraMap);

            H5LogUtil.logNebulaTech(logData);
        }
    }
    /**
     * Bridges the updater to the download step. On success the resolved models go to
     * downloadAndInstallApp with the stored install callback. On error only a log line is written,
     * and the caller's callback is not told.
     */
    private static class UpdateAppCallbackImpl implements UpdateAppCallback {
        private PackageInstallCallback mInstallCallback;

        public UpdateAppCallbackImpl(PackageInstallCallback callback) {
            this.mInstallCallback = callback;
        }

        @Override
        public void onSuccess(List<AppModel> appModels) {
            RVLogger.d(TAG, "update app success, size: " + appModels.size() + ", " + appModels.toString());
            downloadAndInstallApp(appModels, mInstallCallback);
        }

        @Override
        public void onError(UpdateAppException e) {
            RVLogger.e(TAG, "update app error, ", e);
        }
    }

   /**
    * Handles the main package download. Only onFinish acts, by installing the stored model with
    * the caller's callback. A failure or cancel is logged at most and never reaches the caller.
    */
   private static class InsideMainPkgDownloadCallbackImpl implements PackageDownloadCallback {
        private AppModel mAppModel;
        private PackageInstallCallback mInstallCallback;

        public InsideMainPkgDownloadCallbackImpl(AppModel appModel, PackageInstallCallback callback) {
            this.mAppModel = appModel;
            this.mInstallCallback = callback;
        }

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
        public void onFinish(@Nullable String packagePath) {
            RVLogger.d(TAG, "download main pkg finish " + packagePath);
            // The install is keyed by the stored model, not by packagePath, which may be null.
            RVProxy.get(RVResourceManager.class).installApp(mAppModel, mInstallCallback);
        }

        @Override
        public void onFailed(String appId, int errorId, String message) {
            RVLogger.d(TAG, "download app failed: " + appId + ", " + errorId + ", " + message);
        }

    }

    /**
     * Holds the app, the exact plugin list requested and the install adapter, so the same list can
     * be installed after download.
     */
    private static class InsidePluginDownloadCallback implements PluginDownloadCallback {
        private AppModel mAppModel;
        private List<PluginModel> mPlugins;
        private InsidePluginInstallCallback mInstallCallback;

        public InsidePluginDownloadCallback(AppModel appModel, List<PluginModel> pluginModels, InsidePluginInstallCallback callback) {
            this.mAppModel = appModel;
            this.mPlugins = pluginModels;
            this.mInstallCallback = callback;
        }

        @Override
        public void onSuccess() {
            RVLogger.d(TAG, "download plugins pkg finish");
            // Installs the whole list only after the overall download succeeds. Single-plugin
            // failures are logged, and the overall failure path never starts an install.
            RVProxy.get(RVPluginResourceManager.class).installPlugins(mAppModel, mPlugins, mInstallCallback);
        }

        @Override
        public void onFailed(int errorId, String message) {
            RVLogger.d(TAG, "download plugins pkg failed: " + errorId + ", " + message);
        }

        @Override
        public void onSingleFailed(PluginModel pluginModel, int errorId, String message) {
            RVLogger.d(TAG, "download plugins pkg failed: " + pluginModel.getAppId() + ", " + errorId + ", " + message);

        }
    }

    /**
     * Turns plugin install results into the caller's onResult calls. Each success reports true
     * with the pair's second value as the id, and each failure reports false with the error
     * message in that position. A null caller callback disables all reporting.
     */
    private static class InsidePluginInstallCallback implements PluginInstallCallback {
        private PackageInstallCallback mInstallCallback;

        public InsidePluginInstallCallback(PackageInstallCallback installCallback) {
            this.mInstallCallback = installCallback;
        }

        @Override
        public void onSuccess(List<Pair<PluginModel, String>> installedPairs) {
            // One onResult call is made per non-null pair. For example two installed plugins give
            // two calls with true, while a null or empty list gives none.
            if (mInstallCallback != null && installedPairs != null && !installedPairs.isEmpty()) {
                for (Pair<PluginModel, String> installedPair : installedPairs) {
                    if (installedPair != null) {
                        String pluginId = installedPair.second;
                        mInstallCallback.onResult(true, pluginId);
                    }
                }
            }
        }

        @Override
        public void onFailed(int errorId, String message) {
            if (mInstallCallback != null) {
                // Passes the message where the success path passes the plugin id, so the caller
                // tells the two apart by the boolean.
                mInstallCallback.onResult(false, message);
            }
        }

        @Override
        public void onSingleFailed(PluginModel pluginModel, int errorId, String message) {
            if (mInstallCallback != null) {
                mInstallCallback.onResult(false, message);
            }
        }
    }

}
