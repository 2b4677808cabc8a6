/*
 * Connects a MicroApplication's lifecycle (create, start, restart, stop, destroy) to the NebulaX
 * runtime by building an RVAppRecord and handing it to RVMain. onCreate stores the launch and
 * scene bundles and, once per process and only in the main process, queues an urgent task that
 * warms up the UC service; it must run before onStart, which reads those bundles. onStart checks
 * the start URL, adds values to launchParams, generates the record, registers it in a static
 * start-token map and launches it. onRestart and canRestart use the record to decide whether the
 * running instance is reused and how it is brought forward. onDestroy, the static token helpers
 * and a nested lite-process callback clear that map, which every access guards by synchronizing on
 * the map itself.
 */
package com.alipay.mobile.nebulax.integration.mpaas.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppManager;
import com.alibaba.ariver.app.api.ParamUtils;
import com.alibaba.ariver.app.ipc.IpcServerUtils;
import com.alibaba.ariver.integration.RVMain;
import com.alibaba.ariver.integration.ipc.server.RVAppRecord;
import com.alibaba.ariver.kernel.api.IIpcChannel;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.RVTraceKey;
import com.alibaba.ariver.kernel.common.utils.RVTraceUtils;
import com.alibaba.ariver.kernel.ipc.IpcChannelManager;
import com.alibaba.ariver.resource.api.models.AppInfoScene;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.monitor.NebulaUtil;
import com.alipay.mobile.framework.pipeline.TaskControlManager;
import com.alipay.mobile.framework.service.common.SystemInfoHelperService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.liteprocess.LiteNebulaXCompat;
import com.alipay.mobile.liteprocess.LiteProcess;
import com.alipay.mobile.liteprocess.LiteProcessServerManager;
import com.alipay.mobile.liteprocess.Util;
import com.alipay.mobile.monitor.api.ClientMonitorAgent;
import com.alipay.mobile.monitor.spider.api.Spider;
import com.alipay.mobile.nebula.appcenter.util.H5AppUtil;
import com.alipay.mobile.nebula.performance.PerfTestUtil;
import com.alipay.mobile.nebula.singlepage.SinglePageUtils;
import com.alipay.mobile.nebula.util.H5FlashTinyUtils;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebulacore.wallet.IH5ApplicationDelegate;
import com.alipay.mobile.nebulax.integration.base.api.NXUtils;
import com.alipay.mobile.nebulax.integration.base.points.ActivityRestartPoint;
import com.alipay.mobile.nebulax.integration.base.security.StartUrlChecker;
import com.alipay.mobile.nebulax.integration.internal.Utils;
import com.alipay.mobile.nebulax.integration.mpaas.helper.AppDestroyHelper;
import com.alipay.mobile.nebulax.resource.api.ResourceConst;
import com.alipay.mobile.nebulax.resource.api.appinfo.AppType;
import com.alipay.mobile.nebulax.resource.api.permission.StartParamsControlUtils;
import com.alipay.mobile.nebulax.resource.biz.NebulaXResource;
import com.alipay.mobile.nebula.provider.H5UCProvider;
import com.alipay.mobile.nebula.util.H5ServiceUtils;
import com.alipay.mobile.nebulacore.Nebula;

public class H5ApplicationDelegate implements IH5ApplicationDelegate {

    //是否已启动
    public static boolean sHasStarted = false;

    /**
     * Lets static entry points that only receive a start token (getApplication, moveToIsolate,
     * destroyByAppClient) reach the owning MicroApplication; every read and write holds the lock
     * on this array.
     */
    private static final LongSparseArray<MicroApplication> appsByStartToken = new LongSparseArray<>();
    /**
     * Not synchronized: it is read and set on the thread that calls onCreate, and once set it is
     * never cleared, even if the scheduler service turns out to be missing.
     */
    private static boolean preloadStarted = false;
    /**
     * Assigned only in onStart after the URL check passes; while it is null, onRestart and
     * onDestroy skip their record work and canRestart returns false.
     */
    private RVAppRecord appRecord;

    /**
     * Runs onCreate right after construction so launchParams and sceneParams are already populated
     * when the caller later invokes onStart.
     */
    public static IH5ApplicationDelegate create(MicroApplication application, Bundle bundle) {
        IH5ApplicationDelegate delegate = new H5ApplicationDelegate(application);
        delegate.onCreate(bundle);
        return delegate;
    }

    MicroApplication application;
    String appId;

    /**
     * Taken from the application in onCreate and may be null; startup timestamps and the start
     * token are written into it so later stages can read them.
     */
    private Bundle sceneParams;
    /**
     * Created only when lite-process support is on; onDestroy unregisters it and sets it back to
     * null on the lite-process server handler.
     */
    ApplicationProcessLifeCycleCallback processLifeCycleCallback;

    /**
     * appId is read once here and used later for the URL check, session ids, container checks and
     * prefetch disabling.
     */
    public H5ApplicationDelegate(MicroApplication application) {
        this.application = application;
        this.appId = application.getAppId();
    }

    /**
     * Passed to onCreate; onStart writes the session id and several flags into this same bundle
     * before the record is generated from it.
     */
    Bundle launchParams;

    @Override
    public void onCreate(Bundle launchParams) {
        sHasStarted = true;
        this.launchParams = launchParams;
        // Both elapsedRealtime stamps, nxAppOnCreateTime here and nxAppStartTime in onStart, go
        // into sceneParams, so their difference gives the time between create and start; both are
        // skipped when sceneParams is null.
        sceneParams = application.getSceneParams();

        Spider.getInstance().start("BIZ_NEBULAX_STARTUP");
        if (sceneParams != null) {
            RVTraceUtils.asyncTraceBegin(RVTraceKey.RV_preparePhase_before);
            sceneParams.putLong("nxAppOnCreateTime", SystemClock.elapsedRealtime());
        }

        // The last status is filled only while it is still 0, so the first value observed in the
        // process is kept and later onCreate calls leave it alone.
        if (H5Flag.ucPreloadStatusLast == 0) {
            H5Flag.ucPreloadStatusLast = H5Flag.ucPreloadStatus;
        }

        // 主进程中只做一次：在高优先级线程上预加载 UC 服务
        if (ProcessUtils.isMainProcess() && !H5Flag.ucReady && !preloadStarted) {
            preloadStarted = true;

            TaskScheduleService scheduleService = (TaskScheduleService) Utils.findServiceByInterface(TaskScheduleService.class.getName());
            if (scheduleService != null) {
                scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new Runnable() {

                    @Override
                    public void run() {
                        RVTraceUtils.traceBeginSection("NXApplicationDelegate_advanceRun");
                        long currentTime = SystemClock.elapsedRealtime();
                        // Calling getUcService here forces the service to be obtained on the
                        // urgent thread instead of later on the startup path; the elapsed time is
                        // only logged.
                        H5ServiceUtils.getUcService();
                        LoggerFactory.getTraceLogger().debug("NebulaX.AriverInt:H5ApplicationDelegate", "try preload UcService cost: " + (SystemClock.elapsedRealtime() - currentTime));
                        //NebulaX : 如果App被拉起后，提早fire h5使用的UC。
                        String disableAdvanceUcInitVal = RVProxy.get(RVConfigService.class).getConfigWithProcessCache("ta_disable_advance_ucinit", null);
                        // Only the exact config value "yes" disables the early init; a missing
                        // value leaves it enabled.
                        if (!TextUtils.equals(disableAdvanceUcInitVal, "yes")){
                            // Ids longer than 8 characters that may use multiple processes fire
                            // the init only when the provider reports UC not yet unzipped;
                            // otherwise the app may run in a lite process and nothing is fired.
                            // Shorter ids fire unconditionally. Example: an id of 16 characters
                            // with multi-process allowed and UC already unzipped takes the "don't
                            // fire" branch; an 8-character id such as "12345678" fails the length
                            // test and fires at once.
                            if (appId.length() > 8 && MpaasClientStarter.canUseMultiProcess(appId, H5ApplicationDelegate.this.launchParams)) {
                                H5UCProvider h5UCProvider = (H5UCProvider) H5Utils.getProvider(H5UCProvider.class.getName());
                                if (h5UCProvider != null && !h5UCProvider.isUcUnzipped()) {
                                    LoggerFactory.getTraceLogger().debug("NebulaX.AriverInt:H5ApplicationDelegate", " uc not unzip \uff0cfire uc ");
                                    Nebula.getService().fireUrgentUcInit();
                                }else{
                                    LoggerFactory.getTraceLogger().debug("NebulaX.AriverInt:H5ApplicationDelegate", "maybe is lite process app .  don't fire ");
                                }
                            } else {
                                LoggerFactory.getTraceLogger().debug("NebulaX.AriverInt:H5ApplicationDelegate", "advance fire urgent uc init ");
                                Nebula.getService().fireUrgentUcInit();
                            }
                        }
                        RVTraceUtils.traceEndSection("NXApplicationDelegate_advanceRun");
                    }
                });
            }
        }
    }



    @Override
    public void onStart() {
        // The outer try/finally closes the trace section on every path, including the early return
        // after a rejected URL.
        try {
            PerfTestUtil.traceBeginSection("NXApplicationDelegate_onStart");
            String url = BundleUtils.getString(launchParams, "url", null);
            // A rejected URL destroys the application before any record exists, so appRecord stays
            // null and the later lifecycle methods do nothing with it.
            if (!StartUrlChecker.isStartUrlAllowed(appId, url)) {
                application.destroy(null);
                return;
            }

            // Bundle.deepCopy exists only from API 26, so older devices never store
            // nxOriginStartupParams; any failure of the copy is logged and startup continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    Bundle deepCopyParams = launchParams.deepCopy();
                    sceneParams.putParcelable("nxOriginStartupParams", deepCopyParams);
                } catch (Throwable t) {
                    RVLogger.e("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate deepCopy exception!", t);
                }
            }

            // Runs before the record is generated so nxNavigationBarStatus is present in the
            // launch params the record is built from.
            putNavigationBarStatus();

            if (sceneParams != null) {
                sceneParams.putLong("nxAppStartTime", SystemClock.elapsedRealtime());
            }
            application.setIsPrevent(true);
            // These writes change launchParams in place, so they must happen before the record is
            // generated at the end of this method.
            launchParams.putString("enablePolyfillWorker", "true");

            //没有 sessionId 时生成一个
            if (TextUtils.isEmpty(launchParams.getString("sessionId"))) {
                // Example: appId "abc" and a hash code of 12345 give "session_abc_12345"; an
                // existing non-empty sessionId is kept unchanged.
                String sessionId = "session_" + appId + "_" + application.hashCode();
                launchParams.putString("sessionId", sessionId);
            }

            //极速小程序标志
            if (H5FlashTinyUtils.isInWhiteList(appId) && NebulaUtil.isStartFromExternal(launchParams)) {
                // Marked only when the app is on the flash-tiny whitelist and the launch came from
                // outside the app.
                launchParams.putString("flashTinyApp", "YES");
            }

            //开关打开，且是极速小程序
            if (NebulaUtil.containFlashStartFlag(launchParams) && H5FlashTinyUtils.isFeatureOn("pkgfb", false)) {
                launchParams.putString("canFallbackCdn", "YES");
            }

            // Container apps get their start params checked at trust_none as WEB_H5, using "url"
            // or, if that is null, the "u" param, and the params are then logged as JSON under
            // "extern".
            if (appId != null && ResourceConst.containerAppSet.contains(appId)) {
                StartParamsControlUtils.checkStartParams(launchParams, appId, url != null ? url : BundleUtils.getString(launchParams, "u"), StartParamsControlUtils.PermissionTrustLevel.trust_none, AppType.WEB_H5.toString());
                StartParamsControlUtils.loggerParams("extern", BundleUtils.toJSONObject(launchParams));
            }

            // start and end bracket record generation and launch; the inner finally calls end even
            // if generation or startApp throws.
            TaskControlManager.getInstance().start();
            try {
                RVAppRecord appRecord = RVAppRecord.generate(appId, BundleUtils.clone(launchParams), BundleUtils.clone(sceneParams));
                this.appRecord = appRecord;
                // The record's start token is mirrored into sceneParams so later stages can read
                // it from the scene bundle.
                if (sceneParams != null) {
                    sceneParams.putLong("startToken", appRecord.getStartToken());
                }

                if(Util.needSupportLiteProcess()){
                    // The callback is bound to this record's token, so removal of the lite process
                    // that owns the token destroys this application.
                    processLifeCycleCallback = new ApplicationProcessLifeCycleCallback(this.appRecord.getStartToken(), application);
                    LiteProcessServerManager.g().registerProcessLifeCycleCallback(processLifeCycleCallback);
                }

                // Registered before RVMain.startApp so lookups by token already resolve while the
                // app is starting.
                setAppRecord(application, appRecord);

                RVMain.startApp(Utils.getApplicationContext(), appRecord);
            } finally {
                TaskControlManager.getInstance().end();
            }
        } finally {
            PerfTestUtil.traceEndSection("NXApplicationDelegate_onStart");
        }
    }

    /**
     * First registration wins: if the token is already mapped, the existing application is kept
     * and the new one ignored. appRecord must be non-null because its token is read.
     */
    static void setAppRecord(MicroApplication mApplication, @NonNull RVAppRecord appRecord) {
        synchronized (appsByStartToken) {
            RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate addAppRecord " + mApplication.getAppId() + ", startToken:" + appRecord.getStartToken());
            if (appsByStartToken.get(appRecord.getStartToken()) == null) {
                appsByStartToken.put(appRecord.getStartToken(), mApplication);
            }
        }
    }

    /**
     * Does nothing in inside mode, when launchParams is null or when the system-info service is
     * missing; the status is stored only if the service returns a non-null result.
     */
    private void putNavigationBarStatus() {
        boolean inside = InsideUtils.isInside();
        if (inside) {
            return;
        }

        SystemInfoHelperService systemInfoHelperService = (SystemInfoHelperService) H5Utils.findServiceByInterface(SystemInfoHelperService.class.getName());
        if (launchParams == null || systemInfoHelperService == null) {
            return;
        }

        SystemInfoHelperService.NavigationBarStatus nbs = systemInfoHelperService.isNavigationBarExist();
        if (nbs != null) {
            launchParams.putInt("nxNavigationBarStatus", nbs.status);
        }
    }

    /**
     * Tags client monitoring with "appId<<<flag", for example "abc<<<restart"; empty app ids are
     * skipped and any exception is swallowed so monitoring cannot break a restart.
     */
    static void recordStartOrRestart(RVAppRecord appRecord, String flag) {
        try {
            String appId = appRecord.getAppId();
            if (!TextUtils.isEmpty(appId)) {
                ClientMonitorAgent.putLinkedExtParam("nebula_start_or_restart",
                        appId + "<<<" + flag);
            }
        } catch (Throwable ignored) {
            // nop
        }
    }

    @Override
    public void onRestart(Bundle restartParams) {
        if (appRecord != null) {
            RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate onRestart " + appId + ", startToken:" + appRecord);
            if (!appRecord.isReceivedRemoteReady()) {
                RVLogger.w("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate restartApp but receivedRemoteReady false! not do anything");
                return;
            }
            Bundle mSceneParam = application.getSceneParams();
            // The application may have no scene bundle; an empty one is used so the start token
            // can still be attached below.
            if(mSceneParam==null){
                mSceneParam = new Bundle();
            }
            long startToken = appRecord.getStartToken();
            App app = RVProxy.get(AppManager.class).findAppByToken(startToken);
            // Here the current instance is destroyed and a fresh start is issued through
            // Utils.startApp with the same source id, app id and restartParams.
            if (app != null && AppType.valueOf(app.getAppType()) == AppType.NATIVE_CUBE && "20000067".equals(app.getAppId())) {
                application.destroy(null);
                Utils.startApp(application.getSourceId(), app.getAppId(), restartParams);
            }else if (H5AppUtil.isH5ContainerAppId(appId) && BundleUtils.contains(restartParams, "url") && RVProxy.get(RVConfigService.class).getConfigBoolean("ariver_restartWithUrl", true)){
                RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "H5Application.onRestart restartWithUrl");
                SinglePageUtils.startPage(LauncherApplicationAgent.getInstance().getApplicationContext(), application, restartParams);
            } else {
                // The new scene and start params replace the record's values so the relaunched
                // activity reads the restart values instead of the original launch ones.
                mSceneParam.putLong("startToken", appRecord.getStartToken());
                appRecord.setSceneParams(mSceneParam);
                appRecord.setStartParams(restartParams);

                Class activityClz = appRecord.getActivityClz();
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();

                // One bundle carries startParams, sceneParams, the FROM_BASE_ACTIVITY value and
                // the clear-top flag; it is passed to whichever of the relaunch paths below is
                // taken.
                Bundle bundleForRestart = new Bundle();
                bundleForRestart.putParcelable("startParams", restartParams);
                bundleForRestart.putString("enablePolyfillWorker", "true");
                bundleForRestart.putParcelable("sceneParams", mSceneParam);
                String fromBaseActivity = LiteNebulaXCompat.getFromBaseActivity();
                Bundle liteProcessParams = new Bundle();
                liteProcessParams.putString("FROM_BASE_ACTIVITY", fromBaseActivity);
                bundleForRestart.putParcelable("LITE_PROCESS_PARAMS", liteProcessParams);
                bundleForRestart.putString("CLEAR_TOP_APP_WHEN_RESTART", "true");
                RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate onRestart activityClz: " + activityClz);

                // For lite-process activities the current logging info is added to restartParams,
                // as a string under logging_info_of_refer_tiny_app when config
                // h5_pass_logging_with_string is "yes", or else as a Parcelable under
                // current_logging_info unless that key is already present. Any exception is only
                // logged.
                if (NXUtils.isLiteProcessActivity(activityClz)) {
                    try {
                        boolean isPassingWithString = "yes".equalsIgnoreCase(RVProxy.get(RVConfigService.class).getConfigWithProcessCache("h5_pass_logging_with_string", ""));
                        if (isPassingWithString) {
                            restartParams.putString("logging_info_of_refer_tiny_app", LoggerFactory.getLogContext().getCurrentLoggingInfo().toString());
                        } else {
                            if (!BundleUtils.contains(restartParams, "current_logging_info")) {
                                Parcelable info = LoggerFactory.getLogContext().getCurrentLoggingInfo();
                                RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate onRestart getCurrentLoggingInfo for lite activity " + activityClz);
                                restartParams.putParcelable("current_logging_info", info);
                            } else {
                                RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate onRestart contains currentLoggingInfo not get.");
                            }
                        }
                    } catch (Exception e) {
                        RVLogger.w("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate adding refer logger occurs error " + e);
                    }
                } else {
                    RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate onRestart getCurrentLoggingInfo not get.");
                }

                // The lite-process path is tried first, with FROM_TINY_APP_ID defaulting to "";
                // when it handles the restart, only the monitoring tag is recorded and the
                // fallbacks below are skipped.
                if (LiteNebulaXCompat.restartAppIfNeeded(restartParams.getString("FROM_TINY_APP_ID", ""),
                        appRecord.getAppId(), bundleForRestart)) {
                    recordStartOrRestart(appRecord, "restart");
                    RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate restartApp with LiteNebulaXCompat.restartAppIfNeeded: " + appRecord.getRunningTaskInfo());

                } else {
                    // nullable() yields null when no extension is registered; doRestart returning
                    // true means the extension has handled the restart.
                    ActivityRestartPoint activityRestartPoint = ExtensionPoint.as(ActivityRestartPoint.class).nullable().create();

                    if (null != activityRestartPoint && activityRestartPoint.doRestart(app, bundleForRestart)) {

                        // 已经处理过
                    } else if (appRecord.isTaskRoot() && appRecord.getRunningTaskInfo() != null) {
                        // Compares the class of the current top activity with the top activity of
                        // this record's task; any failure, such as no top activity, counts as
                        // false.
                        boolean topIsItSelf;
                        try {
                            String topActivityName = ((Activity) Util.getMicroAppContext().getTopActivity().get()).getClass().getName();
                            topIsItSelf = TextUtils.equals(topActivityName, appRecord.getRunningTaskInfo().topActivity.getClassName());
                        } catch (Throwable e) {
                            RVLogger.e("NebulaX.AriverInt:H5ApplicationDelegate", "topIsItSelf error ignore");
                            topIsItSelf = false;
                        }

                        RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate restartApp with moveTaskToFront: " + appRecord.getRunningTaskInfo() + " topIsItSelf: " + topIsItSelf);
                        // The fifth argument is true only when another activity is on top and a
                        // base activity name was found.
                        Util.moveTaskToFront(
                                Utils.getActivityManager(),
                                (Activity) Util.getMicroAppContext().getTopActivity().get(),
                                appRecord.getRunningTaskInfo(),
                                true,
                                !topIsItSelf && fromBaseActivity != null,
                                bundleForRestart,
                                false);
                    } else {
                        RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate restartApp with startActivity");
                        // Fallback start: CLEAR_TOP with SINGLE_TOP reuses an existing instance of
                        // the activity and clears what sits above it. The class loader is set so
                        // extras holding this module's classes can be unparcelled, and the second
                        // setClass sets the component again with the record's activity class.
                        Intent intent = new Intent();
                        intent.setClass(microApplicationContext.getApplicationContext(), activityClz);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtras(bundleForRestart);
                        intent.putExtra("START_ACTIVITY_NOT_CLEAR_FLAGS", true);
                        intent.setExtrasClassLoader(H5ApplicationDelegate.class.getClassLoader());
                        intent.setClass(Utils.getApplicationContext(), appRecord.getActivityClz());
                        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startActivity(application, intent);
                    }
                }
            }
        }
    }

    @Override
    public boolean canRestart(Bundle params) {
        if (appRecord != null) {
            if (!appRecord.isReceivedRemoteReady()) {
                RVLogger.w("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate canRestartApp appRecord receivedRemoteReady false! LastStartClientTimeStamp: " + appRecord.getLastStartClientTimeStamp());
                // If the remote is not ready yet, the app is given 3 seconds from the last client
                // start. Example: last start at 10,000 ms and now 12,500 gives 2,500, so it
                // returns true; at 13,500 the gap is 3,500, so destroy is posted to the main
                // thread and it returns false.
                if (SystemClock.elapsedRealtime() - appRecord.getLastStartClientTimeStamp() > 3 * 1000) {
                    ExecutorUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            application.destroy(null);
                        }
                    });
                    return false;
                } else {
                    return true;
                }
            }

            // forceRestart skips every remaining check, including the task and scene checks.
            if (BundleUtils.getBoolean(params, "forceRestart", false)) {
                return true;
            }

            ActivityManager.RunningTaskInfo tempTaskInfo = Utils.getTopTask();
            // A record that is not the task root is reused only when its task is the current top
            // task; if either task is unknown, this check is skipped.
            if (!appRecord.isTaskRoot() && tempTaskInfo != null
                    && appRecord.getRunningTaskInfo() != null && appRecord.getRunningTaskInfo().id != tempTaskInfo.id) {
                RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate canRestartApp not in same task");
                return false;
            }

            // Clear-top is on by default and is turned off by a boolean false or the string
            // "false"; when it is off the method falls through to false.
            if (BundleUtils.getBoolean(params, "appClearTop", true)
                    && !"false".equalsIgnoreCase(BundleUtils.getString(params, "appClearTop"))) {
                boolean isRemoteFinishing = false;
                // A RemoteException counts as finishing, so an unreachable client also blocks
                // reuse; with no channel for the token the remote counts as not finishing.
                IIpcChannel ipcChannel = IpcChannelManager.getInstance().getClientChannel(appRecord.getStartToken());
                if (ipcChannel != null) {
                    try {
                        isRemoteFinishing = ipcChannel.isFinishing();
                    } catch (RemoteException e) {
                        RVLogger.e("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate canRestartApp isRemoteFinishing error!", e);
                        isRemoteFinishing = true;
                    }
                }
                if (isRemoteFinishing) {
                    RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate canRestartApp isRemoteFinishing, cannot restart");
                    return false;
                }
                // Reuse requires the same start scene as the original launch; AppInfoScene values
                // are compared by identity.
                AppInfoScene startScene = AppInfoScene.extractScene(appRecord.getStartParams());
                AppInfoScene curStartScene = AppInfoScene.extractScene(params);
                if (startScene != curStartScene) {
                    return false;
                }
                ParamUtils.unify(params, "canDestroy", false);
                boolean canDestroy = BundleUtils.getBoolean(params, "canDestroy", false);
                // With canDestroy the old instance is destroyed on the main thread and the method
                // returns false, so the caller starts a new one.
                if (canDestroy) {
                    RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate canRestartApp canDestroy true, start multi app");
                    ExecutorUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            application.destroy(null);
                        }
                    });
                } else {
                    // startMultApp accepts the string "YES" in any case or a boolean true; either
                    // one returns false so a separate instance is started.
                    boolean startMultApp = "YES".equalsIgnoreCase(BundleUtils.getString(params, "startMultApp"))
                            || BundleUtils.getBoolean(params, "startMultApp", false);
                    RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate canRestartApp startMultApp: " + startMultApp);
                    if (!startMultApp) {
                        return true;
                    }
                }
            } else {
                RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate canRestartApp clearTop false, cannot restart");
            }
        }
        return false;
    }

    @Override
    public void onDestroy(Bundle destroyBundle) {
        // Prefetch is disabled for appId even when no record was ever created, for example after a
        // rejected start URL.
        NebulaXResource.disablePrefetch(appId);
        if (appRecord != null) {
            boolean isDestroyFromClient = BundleUtils.getBoolean(destroyBundle, "DESTROY_TRIGGER_BY_CLIENT", false);
            RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate onDestroy RVAppRecord with startToken: " + appRecord.getStartToken() + ", triggerByClient: " + isDestroyFromClient);
            // A destroy that came from the client already has DESTROY_TRIGGER_BY_CLIENT set, so
            // the client is not sent a finish message back.
            if (!isDestroyFromClient) {
                Bundle bundle = new Bundle();
                bundle.putString("finishReason", "DestroyApp");
                IpcServerUtils.sendMsgToClient(appRecord.getAppId(), appRecord.getStartToken(), 4, bundle);
            }
            AppDestroyHelper.onAppDestroyed(application);
            synchronized (appsByStartToken) {
                // Removing the token keeps static lookups from returning an application that is
                // being destroyed.
                appsByStartToken.remove(appRecord.getStartToken());
            }
        }

        if (Util.needSupportLiteProcess()) {
            // Unregistration runs on the lite-process server handler, and the field is cleared
            // there so a second post finds null and does nothing.
            LiteProcessServerManager.g().postOnServerHandler(new Runnable() {
                @Override
                public void run() {
                    if (processLifeCycleCallback != null) {
                        LiteProcessServerManager.g().unRegisterProcessLifeCycleCallback(processLifeCycleCallback);
                        processLifeCycleCallback = null;
                    }
                }
            });
        }
    }

    @Override
    public void onStop() {
        RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "H5ApplicationDelegate onStop RVAppRecord: " + appRecord);
    }

    @Nullable
    public static MicroApplication getApplication(long appToken) {
        synchronized (appsByStartToken) {
            return appsByStartToken.get(appToken);
        }
    }

    /**
     * Does nothing when the micro-application context or the mapping is missing; the isolate move
     * runs while the map lock is held.
     */
    static void moveToIsolate(long startToken) {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        if (microApplicationContext != null) {
            synchronized (appsByStartToken) {
                MicroApplication microApplication = appsByStartToken.get(startToken);
                if (microApplication != null) {
                    RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "moveToIsolate: " + microApplication.getAppId());
                    microApplicationContext.moveToIsolate(microApplication);
                }
            }
        }
    }

    /**
     * The entry is removed under the lock, but destroy runs after the lock is released. The
     * DESTROY_TRIGGER_BY_CLIENT flag is the value onDestroy checks to skip sending a finish
     * message back to the client.
     */
    static void destroyByAppClient(long startToken) {
        MicroApplication destroyApp = null;
        synchronized (appsByStartToken) {
            destroyApp = appsByStartToken.get(startToken);
            if (destroyApp != null) {
                appsByStartToken.remove(startToken);
            }
        }

        RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "destroyByAppClient startToken: " + startToken + ", application: " + destroyApp);
        if (destroyApp != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("DESTROY_TRIGGER_BY_CLIENT", true);
            destroyApp.destroy(bundle);
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Example output: {IH5ApplicationDelegate@appId=abc@application=<app>@hash=12345}.
        return "{IH5ApplicationDelegate@appId=" + appId + "@application=" +
                application + "@hash=" + hashCode() +
                "}";
    }

    /**
     * Keeps the start token and application captured at onStart; only process removal and process
     * kill lead to any action, and the add, hide and show events are ignored.
     */
    static class ApplicationProcessLifeCycleCallback implements LiteProcessServerManager.ProcessLifeCycleCallback{

        private long startToken;
        private MicroApplication application;

        public ApplicationProcessLifeCycleCallback(long startToken, MicroApplication application){
            this.startToken = startToken;
            this.application = application;
        }

        @Override
        public void onProcessAdd(@NonNull LiteProcess liteProcess) {

        }

        @Override
        public void onProcessRemove(@NonNull LiteProcess liteProcess) {
            //销毁 Application
            RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "onProcessRemove: " + liteProcess.getLpid());
            // Acts only on NebulaX processes with a non-negative start token; the process is
            // removed from the recent-task list before any destroy.
            if (liteProcess.isNebulaX
                    && liteProcess.getStartToken() >= 0
                    ) {
                LiteNebulaXCompat.removeFromRecentTasksList(liteProcess);

                Bundle bundle = new Bundle();
                bundle.putBoolean("DESTROY_TRIGGER_BY_CLIENT", true);
                // Destroys when the process's own token matches, or when this token is among the
                // process's mini-service tokens; the bundle marks the destroy as client-triggered
                // so onDestroy sends nothing back.
                if (liteProcess.getStartToken() == startToken) {
                    RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "onProcessRemove, find application: " + liteProcess.getStartToken() + " " +application);
                    application.destroy(bundle);
                } else if (liteProcess.miniServiceStartTokens.contains(startToken)) {
                    RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "onProcessRemove, find miniService: " + liteProcess.getStartToken() + " " +application);
                    application.destroy(bundle);
                }
            }
        }

        @Override
        public void onProcessHide(@NonNull LiteProcess liteProcess) {

        }

        @Override
        public void onProcessShow(@NonNull LiteProcess liteProcess) {

        }

        @Override
        public void onProcessKilled(@NonNull LiteProcess process) {
            RVLogger.d("NebulaX.AriverInt:H5ApplicationDelegate", "onProcessKilled: " + process.getLpid());
            // A killed process is handled exactly like a removed one.
            onProcessRemove(process);
        }
    }
}
