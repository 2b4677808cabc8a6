/*
 * Picks and launches the Activity that hosts a mini app or H5 page when the runtime asks to start
 * a client, and builds the prepare controller used before launch. startClient checks the record
 * against the live MicroApplication and adjusts the fullscreen and transparent params. It then
 * takes one of three routes, each resolving an Activity class through getActivityClz: a lite
 * process named by the start params, a lite process taken from the ready pool, or the main
 * process. It then adds animation and timing data, notifies the static StartCallback, and starts
 * the Activity either over IPC into the lite process or directly through the
 * MicroApplicationContext. needUseLiteProcess and canUseMultiProcess combine config switches,
 * start params and app model data to choose the route, and createPrepareController returns either
 * a MainPrepareController with three interceptors or null after setting the app type.
 */
package com.alipay.mobile.nebulax.integration.mpaas.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.ParamUtils;
import com.alibaba.ariver.app.api.activity.ActivityAnimBean;
import com.alibaba.ariver.app.api.activity.StartAction;
import com.alibaba.ariver.app.api.activity.StartClientBundle;
import com.alibaba.ariver.app.ipc.ClientMsgReceiver;
import com.alibaba.ariver.app.ipc.IpcServerUtils;
import com.alibaba.ariver.integration.ipc.server.RVAppRecord;
import com.alibaba.ariver.integration.proxy.RVClientStarter;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.RVTraceUtils;
import com.alibaba.ariver.resource.api.models.AppInfoScene;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.prepare.PrepareCallback;
import com.alibaba.ariver.resource.api.prepare.PrepareContext;
import com.alibaba.ariver.resource.api.prepare.PrepareController;
import com.alibaba.ariver.resource.api.prepare.StepInterceptor;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.utils.ClientEnvUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.monitor.NebulaUtil;
import com.alipay.mobile.framework.app.stack.AppExtInfo;
import com.alipay.mobile.h5container.service.H5EventHandlerService;
import com.alipay.mobile.liteprocess.LiteNebulaXCompat;
import com.alipay.mobile.liteprocess.LiteProcess;
import com.alipay.mobile.liteprocess.LiteProcessActivity;
import com.alipay.mobile.liteprocess.Util;
import com.alipay.mobile.nebula.appcenter.util.H5AppUtil;
import com.alipay.mobile.nebula.performance.PerfTestUtil;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5InsideCustomProvider;
import com.alipay.mobile.nebula.util.H5DomainUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulacore.api.UCInitPolicy;
import com.alipay.mobile.nebulax.integration.base.api.KeepAliveUtil;
import com.alipay.mobile.nebulax.integration.base.config.FastConfigList;
import com.alipay.mobile.nebulax.integration.internal.Utils;
import com.alipay.mobile.nebulax.integration.internal.proxy.FullLinkProxy;
import com.alipay.mobile.nebulax.integration.mpaas.activity.NebulaActivity;
import com.alipay.mobile.nebulax.integration.mpaas.activity.NebulaTransActivity;
import com.alipay.mobile.nebulax.integration.mpaas.animation.NXActivityAnimProxy;
import com.alipay.mobile.nebulax.resource.advice.NebulaPrepareInterceptor;
import com.alipay.mobile.nebulax.resource.advice.tiny.NebulaTinyCheckAppXInterceptor;
import com.alipay.mobile.nebulax.resource.advice.tiny.TinyDevModeInterceptor;
import com.alipay.mobile.nebulax.resource.api.ResourceConst;
import com.alipay.mobile.nebulax.resource.api.appinfo.AppType;
import com.alipay.mobile.nebulax.resource.api.cube.CubeUtils;
import com.alipay.mobile.nebulax.resource.api.paladin.PaladinUtils;
import com.alipay.mobile.nebulax.resource.biz.MainPrepareController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Keep
public class MpaasClientStarter implements RVClientStarter {
    private static final String TAG = "NebulaX.AriverInt:ClientStarter";

    /**
     * Process-wide hook, null until setStartCallback is called; a later call replaces the earlier
     * callback. startClient calls it with the chosen Activity class before the Activity is
     * started.
     */
    private static StartCallback sStartCallback = null;

    public static void setStartCallback(StartCallback sStartCallback) {
        MpaasClientStarter.sStartCallback = sStartCallback;
    }

    /**
     * Returns null and starts nothing when no matching MicroApplication is found; otherwise
     * returns the Activity class it started. Both the intent and the startParams bundle are
     * changed in place.
     */
    @Override
    public Class<? extends Activity> startClient(Context ctx, final RVAppRecord record, Intent intent) {

        // determine which instance to handle.
        final MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Lookup by the record's appId; null means the app has exited. The value is later replaced
        // by the start-page lookup or by the direct application.
        MicroApplication application = microApplicationContext.findAppById(record.getAppId());

        // The intent must carry a StartClientBundle under "ariverStartBundle"; without it the next
        // line throws NullPointerException. startParams is the bundle's own field, so the puts
        // made on it below also change startClientBundle.startParams.
        final StartClientBundle startClientBundle = intent.getParcelableExtra("ariverStartBundle");
        final Bundle startParams = startClientBundle.startParams;

        String startScene = BundleUtils.getString(startParams, "startScene");
        String startAppId =  BundleUtils.getString(startParams, "microApplicationAppId");
        boolean isStartFromStartPage = "startPage".equals(startScene);

        // Application registered for this record's start token, if any. When it is present, the
        // token match below is skipped and it becomes the target of startActivity.
        MicroApplication directMicroApplication = H5ApplicationDelegate.getApplication(record.getStartToken());

        setupForEdge(record, startClientBundle, directMicroApplication);

        // A start-page launch resolves the app through the "microApplicationAppId" param, falling
        // back to the top application. Any other launch needs the app to still be alive.
        if (isStartFromStartPage) {
            application = findApplicationForStartPage(microApplicationContext, startAppId);
            if (application == null) {
                RVLogger.w(TAG, startAppId + " startClient fromStartPage cannot find MircoApplication!");
                return null;
            }
        } else {
            // do not trigger startClient when MicroApplication exited
            if (application == null) {
                RVLogger.w(TAG, "startClient but already exited!");
                return null;
            } else if (null == directMicroApplication) {
                // Without a direct application, the app's scene "startToken" must equal the
                // record's token. For example, 42 against 43 returns null because the app belongs
                // to a different launch. A missing token reads as -1, which rejects unless the
                // record's token is also -1.
                long findStartToken = BundleUtils.getLong(application.getSceneParams(), "startToken", -1);
                if (findStartToken != record.getStartToken()) {
                    RVLogger.w(TAG, "startClient but already exited, startToken not match! find: " + findStartToken + " current: " + record.getStartToken());
                    return null;
                }
            }
        }

        // Wall-clock timestamp and appId travel with the intent to the started Activity.
        intent.putExtra("EXTRA_INTENT_TIME_STAMP", System.currentTimeMillis());
        intent.putExtra("appId", record.getAppId());

        boolean transparent = BundleUtils.getBoolean(startParams, "transparent", false);
        boolean fullScreen = BundleUtils.getBoolean(startParams, "fullscreen",
                false);
        String h5Url = BundleUtils.getString(startParams, "url");
        // Fullscreen is turned off for H5-container apps whose url is external, meaning not on the
        // provider's own domains and not in h5_enableFullscreenList. Without a config provider,
        // isExternal stays false and fullscreen is kept.
        if (fullScreen && !TextUtils.isEmpty(h5Url) && H5AppUtil.isH5ContainerAppId(record.getAppId())) {
            H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
            boolean isExternal = false;
            if (configProvider != null) {
                isExternal = !configProvider.isAliDomains(h5Url) && !H5DomainUtil.isSomeDomainInternal(h5Url, configProvider.getConfig("h5_enableFullscreenList"));
            }
            if (isExternal) {
                fullScreen = false;
                // Written back so that later readers of startParams see the downgrade, not only
                // this local.
                startParams.putBoolean("fullscreen", false);
            }
        }
        // Fullscreen forces "transparent" to true in startParams. startInLiteProcess reads
        // "transparent" again from startParams and sees this value; the step-3 and main-process
        // routes use the local read above.
        if (fullScreen) {
            startParams.putBoolean("transparent", true);
            RVLogger.d(TAG, "fullScreen true,put transparent ");
        }

        Class<? extends Activity> activityClass;
        boolean isActivityNoneLiteProcess = false;
        LiteProcess liteProcess = null;
        // A positive result is the lpid of an already created lite process that the start or scene
        // params ask for; zero or less moves on to the other routes.
        int startAppInJsonConfig = LiteNebulaXCompat.needStartAppInLite(startParams, record.getSceneParams());
        if (startAppInJsonConfig > 0) {
            //若start参数中有此标志位强制要求在提前创建的LPid中打开
            RVLogger.d(TAG, "startClient got startAppInLiteStep3 " + record.getAppId());
            // Sets the record's Activity class here because startInLiteProcessStep3 does not set
            // it itself.
            activityClass = startInLiteProcessStep3(record, intent, startAppInJsonConfig, transparent);
            record.setActivityClz(activityClass);
        } else if (needUseLiteProcess(record, startClientBundle.startParams)) {
            RVLogger.d(TAG, "startClient useLiteProcess " + record.getAppId());
            // Marks the intent only when called in the main process, because start params differ
            // between processes.
            if (ProcessUtils.isMainProcess()) {
                //startParam is different between different processes, add flag if current in mainProcess.
                intent.putExtra("START_APP_WITHOUT_ADVICE", true);
            }

            H5ApplicationDelegate.recordStartOrRestart(record, "start");

            //Add refer logging info extra.
            try {
                // If h5_pass_logging_with_string is "yes", the logging info is stored as a string.
                // Otherwise the Parcelable object is stored, unless the caller already supplied
                // one. Any exception, including a failed cast, is only logged. Both keys are
                // removed from startParams after the Activity starts.
                String sPassLoggingWithStr = RVProxy.get(RVConfigService.class).getConfigWithProcessCache("h5_pass_logging_with_string", "");
                if ("yes".equalsIgnoreCase(sPassLoggingWithStr)) {
                    startParams.putString("logging_info_of_refer_tiny_app", LoggerFactory.getLogContext().getCurrentLoggingInfo().toString());
                } else if (!BundleUtils.contains(startParams, "current_logging_info")) {
                    Object obj = LoggerFactory.getLogContext().getCurrentLoggingInfo();
                    RVLogger.d(TAG, "startClient getCurrentLoggingInfo "+obj);
                    startParams.putParcelable("current_logging_info", (Parcelable) obj);
                } else {
                    RVLogger.d(TAG, "startClient contains currentLoggingInfo not get.");
                }
            } catch (Exception e) {
                RVLogger.w(TAG, " adding refer logger occurs error " + e);
            }
            // Gives the lite process taken from the pool and the Activity class for it; see
            // startInLiteProcess for how the class depends on whether the process's IPC channel is
            // ready.
            Pair<LiteProcess, Class<? extends Activity>> activityPair = startInLiteProcess(startClientBundle.startParams, record, intent);
            liteProcess = activityPair.first;
            activityClass = activityPair.second;
            RVLogger.d(TAG, "startClient choose LiteProcess : " + liteProcess + " to start!");
            // True when the chosen class is not a LiteProcessActivity type; together with a
            // non-null liteProcess, this decides whether the IPC start path is tried below.
            isActivityNoneLiteProcess = !LiteProcessActivity.class.isAssignableFrom(activityClass);
        } else {
            // In the app-inside environment, the old app is destroyed before a new one starts.
            if (ClientEnvUtils.isAppInside()) {
                // destoryOldTinyAppInside before startApp inside
                KeepAliveUtil.destroyOldAppInside();
                // With no live top Activity, the start context becomes the application context.
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity
                // context; setFlags also replaces any flags already set.
                if (null==microApplicationContext.getTopActivity() || null==microApplicationContext.getTopActivity().get()
                        || microApplicationContext.getTopActivity().get().isFinishing()) {
                    RVLogger.d(TAG, "startClient use appContext because no active activity!");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    microApplicationContext.setStartActivityContext(LauncherApplicationAgent.getInstance().getApplicationContext());
                }
            }
            // 检测当前top的activity是否在finishing，若是需要设置FLAG_ACTIVITY_MULTIPLE_TASK
            if (microApplicationContext.getTopActivity() != null && microApplicationContext.getTopActivity().get() != null
                    && microApplicationContext.getTopActivity().get().isFinishing()
                    && RVProxy.get(RVConfigService.class).getConfigBoolean("ariver_startActivityAddMultiTask", true)) {
                // Added when the top Activity is finishing and ariver_startActivityAddMultiTask
                // allows it, which is the default.
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
            // Runs on the URGENT_DISPLAY executor, so startClient does not wait for it and its
            // work may overlap the Activity start.
            ExecutorUtils.execute(ExecutorType.URGENT_DISPLAY, new Runnable() {
                @Override
                public void run() {
                    preStartForMainProcess(record, startClientBundle);
                }
            });

            RVLogger.d(TAG, "startClient useMainProcess " + record.getAppId());
            // lpid 0 selects the main-process Activity classes.
            activityClass = getActivityClz(startParams, 0, transparent);
            record.setActivityClz(activityClass);
        }

        String landscape = BundleUtils.getString(startParams, "landscape");
        if (!TextUtils.isEmpty(landscape)) {
            intent.putExtra("transLandscape", landscape);
        }
        // The Activity class is set only after every route has finished choosing it.
        intent.setClass(ctx, activityClass);

        ActivityAnimBean activityAnimBean = RVProxy.get(NXActivityAnimProxy.class).getAnimBean(ctx, record, startParams);
        // Flash-start launches get zero enter and exit animations.
        if (NebulaUtil.containFlashStartFlag(startParams)) {
            RVLogger.d(TAG, "getAnimBean remove enter anim by startFromExternal!");
            activityAnimBean.enter = 0;
            activityAnimBean.exit = 0;
        }
        startClientBundle.sceneParams.putParcelable("ariverActivityAnimBean", activityAnimBean);
        // elapsedRealtime is monotonic, so intervals measured from it are not affected by
        // wall-clock changes.
        startClientBundle.sceneParams.putLong("startActivityTimeStamp", SystemClock.elapsedRealtime());
        intent.putExtra("transAnimate", BundleUtils.getBoolean(startParams, "transAnimate", false));

        if (null != sStartCallback) {
            sStartCallback.onStartClient(activityClass);
        }

        // The record is bound to the found app except for start-page launches, where the app may
        // be the top application rather than the one the record belongs to.
        if (directMicroApplication == null) {
            RVLogger.d(TAG, "startClient with findAppById microApplication: " + application + " startClientBundle: " + startClientBundle);
            if (!isStartFromStartPage) {
                H5ApplicationDelegate.setAppRecord(application, record);
            }
        } else {
            long findStartToken = BundleUtils.getLong(directMicroApplication.getSceneParams(), "startToken", -1L);
            RVLogger.d(TAG, "startClient with direct microApplication: " + directMicroApplication + " directStartToken: " + findStartToken + " startClientBundle: " + startClientBundle);
            // The direct application becomes the target; its token is only logged.
            application = directMicroApplication;
        }

        RVTraceUtils.traceBeginSection("NXClientStarter_startActivity");

        boolean startSuccess = false;
        // The IPC start is tried only on the lite route with a ready channel. Any false result
        // falls through to a direct startActivity, so exactly one of the two paths starts the
        // Activity.
        if (isActivityNoneLiteProcess && liteProcess != null) {
            startSuccess = startActivityInLiteProcess(application, intent, liteProcess);
        }

        if (startSuccess) {
            RVLogger.d(TAG, "startClient startActivity with ipc msg!");
        } else {
            RVLogger.d(TAG, "startClient startActivity with direct! Intent: " + intent);
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startActivity(application, intent);
            RVLogger.d(TAG, "startClient startActivity with direct!");
        }

        // Removal happens after startActivity, so the keys are cleared only after they were used
        // for this launch.
        if (null != startParams) {
            try {
                RVLogger.d(TAG, "remove current logging info");
                // just put to intent,so delete from bundle
                startParams.remove("current_logging_info");
                startParams.remove("logging_info_of_refer_tiny_app");
            } catch (Exception e) {
                RVLogger.e(TAG, "remove logging info error, " + e);
            }

        }

        RVTraceUtils.traceEndSection("NXClientStarter_startActivity");
        return activityClass;
    }

    /**
     * Acts only when the bundle, the direct application and a non-empty appType are all present
     * and the type parses as tiny. It then writes three "er_" entries into the app's ext info,
     * with the creation time in wall-clock milliseconds.
     */
    public void setupForEdge(RVAppRecord record, StartClientBundle startClientBundle, MicroApplication directMicroApplication) {
        if (startClientBundle != null && directMicroApplication != null && !TextUtils.isEmpty(startClientBundle.appType)) {
            AppType appType = AppType.parse(startClientBundle.appType);
            if (appType.isTiny()) {
                AppExtInfo appExtInfo = directMicroApplication.getExtInfo();
                if (appExtInfo != null) {
                    appExtInfo.putExtInfo("er_scene", "tinyapp");
                    appExtInfo.putExtInfo("er_bizInstId", record.getAppId());
                    appExtInfo.putExtInfo("er_createTime", System.currentTimeMillis());
                }
            }
        }
    }

    /**
     * Switch h5_canStartActivityInIpc defaults to true; false makes startClient start the Activity
     * directly. liteProcess must be non-null.
     */
    private boolean startActivityInLiteProcess(MicroApplication application, Intent intent, @NonNull LiteProcess liteProcess) {
        boolean canStartActivityInIpc = RVProxy.get(RVConfigService.class).getConfigBoolean("h5_canStartActivityInIpc", true);
        if (!canStartActivityInIpc) {
            return false;
        }
        return LiteNebulaXCompat.startNebulaActivityInMain(liteProcess, application, intent);
    }

    /**
     * Runs off the calling thread. Web apps get an urgent UC init, and every app gets
     * initServicePlugin. Tiny apps then branch on the start action: DIRECT_START starts the app
     * through ClientMsgReceiver with the bundle's token and params, and SHOW_LOADING pre-creates
     * it only when h5_preCreateAppWorker lists its appId or "all".
     */
    final void preStartForMainProcess(final RVAppRecord record, StartClientBundle startClientBundle) {
        PerfTestUtil.traceBeginSection("NXClientStarter_preStartForMainProcess");
        RVLogger.d(TAG, "preStartForMainProcess begin");
        AppType appType = AppType.parse(startClientBundle.appType);
        if (appType.isWeb()) {
            Nebula.getService().fireUrgentUcInit();
        }
        RVLogger.d(TAG, "preStartForMainProcess end fireUrgentUCInit");
        Nebula.getService().initServicePlugin();
        RVLogger.d(TAG, "preStartForMainProcess end initServicePlugin");
        // App will quick start if StartAction == DIRECT_START directly
        if (startClientBundle.startAction == StartAction.DIRECT_START && appType.isTiny()) {
            String preParsePackage = RVProxy.get(RVConfigService.class).getConfigWithProcessCache("h5_preParsePackage", "");
            // Any value other than "NO" (case-insensitive), including the empty default, counts as
            // enabled.
            boolean parsePackage = !"NO".equalsIgnoreCase(preParsePackage);
            if (parsePackage) {
                //direct start for non-liteprocess
                ExecutorUtils.execute(ExecutorType.URGENT, new Runnable() {
                    @Override
                    public void run() {
                        RVLogger.d(TAG, "preStartForMainProcess pre parse package " + record.getAppId());
                    }
                });
            }

            ClientMsgReceiver.getInstance().manualStartApp(startClientBundle.startToken, startClientBundle.appId, startClientBundle.startParams, startClientBundle.sceneParams);
        } else if (startClientBundle.startAction == StartAction.SHOW_LOADING && appType.isTiny()) {
            // A missing config array skips pre-creation.
            JSONArray config = RVProxy.get(RVConfigService.class).getConfigJSONArray("h5_preCreateAppWorker");
            if (config != null && (config.contains(startClientBundle.appId) || config.contains("all"))) {
                RVLogger.d(TAG, "preStartForMainProcess SHOW_LOADING start");
                ClientMsgReceiver.getInstance().manualPreCreateApp(startClientBundle.startToken, startClientBundle.appId, startClientBundle.startParams, startClientBundle.sceneParams);
            }
        }
        RVLogger.d(TAG, "preStartForMainProcess end quickStart");
        PerfTestUtil.traceEndSection("NXClientStarter_preStartForMainProcess");
    }

    /**
     * Always null; clients are hosted in the Activity classes chosen by startClient.
     */
    @Override
    public Fragment createFragment(Context ctx, RVAppRecord record, Bundle params) {
        return null;
    }

    /**
     * The named lite process hosts the app without it becoming task root. setFlags replaces any
     * earlier intent flags with NEW_TASK, and the class comes from the record's own start params
     * for that lpid.
     */
    private Class<? extends Activity> startInLiteProcessStep3(RVAppRecord record, Intent intent, int lpid, boolean trans) {
        record.setTaskRoot(false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return getActivityClz(record.getStartParams(), lpid, trans);
    }

    private Pair<LiteProcess, Class<? extends Activity>> startInLiteProcess(Bundle startParams, RVAppRecord record, Intent intent) {
        Utils.findServiceByInterface(H5EventHandlerService.class.getName());

        // Snapshots the fast config values into the intent before the process is chosen.
        putFastConfigValues(intent);

        // Reads the start bundle back from the intent to add full-link restore data to its scene
        // params.
        StartClientBundle startClientBundle = intent.getParcelableExtra("ariverStartBundle");
        startClientBundle.sceneParams.putParcelable("flRestoreData", RVProxy.get(FullLinkProxy.class).getSnapshotData());

        String sessionId = startClientBundle.sceneParams.getString("fullinkSessionId");
        // An active full-link session has its timeout cancelled right away.
        if (!TextUtils.isEmpty(sessionId)) {
            // cancel the timeout for current session immediately
            RVProxy.get(FullLinkProxy.class).cancelSessionIdTimeout(sessionId, null);
        }

        // isPreloadProcess is true when the pooled process already has a client service.
        LiteProcess liteProcess = LiteNebulaXCompat.takeReadyProcess();
        boolean isPreloadProcess = liteProcess.getClientService() != null;

        // If the process already runs an app and the params ask for the current process, only this
        // start token is added to miniServiceStartTokens, and the process keeps its appId and
        // token. Otherwise the process is claimed for this record, which becomes task root.
        if (!TextUtils.isEmpty(liteProcess.getAppId()) && startParams.getBoolean("START_APP_IN_CURRENT_PROCESS")) {
            RVLogger.d(TAG, "startInLiteProcess startMiniService from already running process!");
            liteProcess.miniServiceStartTokens.add(record.getStartToken());
        } else {
            liteProcess.setAppId(record.getAppId());
            liteProcess.setStartToken(record.getStartToken());
            record.setTaskRoot(true);
        }

        // setFlags replaces earlier flags; the lite-process Activity always opens in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        boolean transparent = BundleUtils.getBoolean(startParams, "transparent", false);
        Class<? extends Activity> activityClass = getActivityClz(startClientBundle.startParams, liteProcess.getLpid(), transparent);
        record.setActivityClz(activityClass);

        // The process's reuse state is added to the data from handleStartApp. The cast throws
        // ClassCastException if reusableAppIdList returns a List that is not an ArrayList.
        Bundle data = LiteNebulaXCompat.handleStartApp(record.getAppId(), liteProcess.getLpid(), record.getStartToken());

        data.putBoolean("is_preload", isPreloadProcess);
        data.putBoolean("is_reusable", liteProcess.isReusable());
        data.putBoolean("is_reusing", liteProcess.isReusing());
        data.putInt("reusable_reason", liteProcess.reusableReason());
        data.putStringArrayList("reusable_appId_list", (ArrayList<String>)liteProcess.reusableAppIdList());

        intent.putExtra("LITE_PROCESS_PARAMS", data);

        Pair<LiteProcess, Class<? extends Activity>> activityPair;
        // A reply channel means the process is ready. The channel is registered under the start
        // token, and a DIRECT_START also sends message 6 with the start and scene params so the
        // app can start before its Activity appears.
        if (liteProcess.getReplyTo() != null) {
            RVLogger.d(TAG, "startApp with ipc channel exist!");
            LiteNebulaXCompat.registerClientChannel(record.getStartToken(), liteProcess);
            if (startClientBundle.startAction == StartAction.DIRECT_START) {
                Bundle ipcBundle = new Bundle();
                ipcBundle.putBundle("startParams", startClientBundle.startParams);
                ipcBundle.putBundle("sceneParams", startClientBundle.sceneParams);
                IpcServerUtils.sendMsgToClient(record.getAppId(), record.getStartToken(), 6, ipcBundle);

            }
            activityPair = new Pair<>(liteProcess, activityClass);
        } else {
            RVLogger.d(TAG, "startApp with ipc channel not exist!");
            // Without a channel, the scene params record that the process was not ready. A
            // NATIVE_CUBE app saves a UC-init skip policy for this lpid.
            record.getSceneParams().putBoolean("processNotReady", true);
            if ((AppType.parse(startClientBundle.appType) == AppType.NATIVE_CUBE)) {
                UCInitPolicy.saveUCInitSkipPolicy(RVProxy.get(RVEnvironmentService.class).getApplicationContext(), liteProcess.getLpid());
            }

            intent.setAction("START_NEBULAX_APP");
            boolean enableFinishOnPause = RVProxy.get(RVConfigService.class).getConfigBoolean("h5_liteProcessActivityFinishOnPause", true);
            intent.putExtra("EXTRA_FINISH_ON_PAUSE", enableFinishOnPause);
            // The placeholder LiteProcessActivity array is 0-based while lpid is 1-based: lpid 1
            // maps to index 0. An lpid of 0 or above the array length throws
            // ArrayIndexOutOfBoundsException.
            activityPair = new Pair<>(liteProcess, LiteProcessActivity.ACTIVITY_CLASSES[liteProcess.getLpid() - 1]);
        }
        return activityPair;
    }

    /**
     * True when the model's extend info has appChannel 4 or Paladin is enabled; a null model gives
     * false.
     */
    public boolean needGoMultiProcess(String appId, AppModel appModel) {
        if (appModel != null) {
            boolean multiProcess = JSONUtils.getInt(appModel.getExtendInfos(), "appChannel") == 4 ||
                    PaladinUtils.enablePaladin(appModel);
            return multiProcess;
        }
        return false;
    }

    /**
     * Checks run in order and the first match wins. Lite-process support must be available and the
     * appId must not be a container app. An active IPC exception is honoured unless the app is
     * exempt. START_APP_IN_CURRENT_PROCESS and flash start both keep the main process, and
     * appChannel 1 always does too. With a model, both needGoMultiProcess and canUseMultiProcess
     * must agree; without one, only a dev-source launch can choose the lite process.
     */
    private boolean needUseLiteProcess(RVAppRecord record, Bundle extra) {
        String appId = record.getAppId();
        if (!Util.needSupportLiteProcess() || ResourceConst.containerAppSet.contains(appId)) {
            RVLogger.d(TAG, "needUseLiteProcess just return false step 1");
            return false;
        }
        // if ipcException, force to start in main process
        if (isCheckIpcException(record.getAppId()) && Util.hasIpcException()) {
            RVLogger.d(TAG, "needUseLiteProcess false because ipcException flag");
            return false;
        }
        if (BundleUtils.getBoolean(record.getStartParams(), "START_APP_IN_CURRENT_PROCESS", false)) {
            RVLogger.d(TAG, "startAppInCurrentProcess@Main finish and return");
            return false;
        }
        if (NebulaUtil.containFlashStartFlag(extra)) {
            RVLogger.d(TAG, "useMainProcess by flashTinyApp");
            return false;
        }
        AppModel appModel = record.getAppModel();
        if (appModel != null) {
            if (JSONUtils.getInt(appModel.getExtendInfos(), "appChannel") == 1) {
                return false;
            }
            return needGoMultiProcess(appId, appModel) && canUseMultiProcess(appId, extra);
        }
        // 开发者模式强制多进程
        if (AppInfoScene.isDevSource(extra)) {
            RVLogger.d(TAG, "useLiteProcess by nbsource=debug!");
            return canUseMultiProcess(appId, extra);
        }
        return false;
    }

    /**
     * 'enable' defaults to true. Apps in blockList are exempt from the check, so an IPC exception
     * flag does not push them into the main process.
     */
    private boolean isCheckIpcException(String appId) {
        JSONObject config = RVProxy.get(RVConfigService.class).getConfigJSONObject("ta_checkIpcExceptionJson");
        boolean isCheck = JSONUtils.getBoolean(config, "enable", true);
        if (!isCheck) {
            return false;
        }
        JSONArray blockList = JSONUtils.getJSONArray(config, "blockList", null);
        boolean hasBlockAppId = blockList != null && blockList.contains(appId);
        isCheck = !hasBlockAppId;
        return isCheck;
    }

    /**
     * With no H5AppProvider the answer is always true. "enableMultiProcess" = "yes" returns true,
     * and "no" returns false unless h5_canDisableMultiProcess is "no". Any other value falls
     * through to the blacklist. Example: blacklist ["A"] with no param gives false for "A" and
     * true for "B".
     */
    public static boolean canUseMultiProcess(String appId, Bundle extra) {
        // if publish provider not exists
        H5AppProvider h5AppProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
        if (h5AppProvider == null) {
            return true;
        }
        // 支持外部设置 是否使用多进程
        String enableMultiProcess = BundleUtils.getString(extra, "enableMultiProcess");
        if (!TextUtils.isEmpty(enableMultiProcess)) {
            if ("yes".equalsIgnoreCase(enableMultiProcess)) {
                RVLogger.d(TAG, "needUseLiteProcess by enableMultiProcess");
                return true;
            } else if ("no".equalsIgnoreCase(enableMultiProcess)) {
                String flag = RVProxy.get(RVConfigService.class).getConfigWithProcessCache("h5_canDisableMultiProcess", "");
                if (!"no".equalsIgnoreCase(flag)) {
                    RVLogger.d(TAG, "needUseLiteProcess disable by enableMultiProcess");
                    return false;
                }
            }
        }
        // use exclude list
        // 单进程小程序列表
        String needUseLiteProcessCfg = RVProxy.get(RVConfigService.class).getConfig("h5_open_multi_process_blacklist", "");
        RVLogger.d(TAG, "needUseLiteProcess got needUseLiteProcess cfg: " + needUseLiteProcessCfg);
        // 老规则：加上去的ID表示不启用多进程
        JSONArray unMultiProcessIDs = JSONUtils.parseArray(needUseLiteProcessCfg);
        // 这里返回null时，按多进程启动
        if (unMultiProcessIDs == null || unMultiProcessIDs.isEmpty() || !unMultiProcessIDs.contains(appId)) {
            return true;
        }
        // 此处开启单进程
        return false;
    }

    /**
     * lpid 0 resolves the main-process class through the name lookups below; any other lpid looks
     * up the per-process class keyed by that lpid.
     */
    private static Class<? extends Activity> getActivityClz(Bundle startParams, int lpid, boolean transparent) {
        Class<? extends Activity> activityClass;
        if (lpid == 0) {
            activityClass = transparent ? getTransNebulaActivityClass(startParams) : getNebulaActivity(startParams);
        } else {
            activityClass = transparent ? NebulaTransActivity.transClassMap.get(lpid) : NebulaActivity.ACTIVITY_CLASSES.get(lpid);
        }
        return activityClass;
    }


    /**
     * A custom class name comes from the "h5NormalActivityName" param, or from the inside provider
     * when inside and the param is empty. It is used only if it loads and extends NebulaActivity;
     * a load failure is logged and ignored. The fallback is AppInsideMain in the app-inside
     * environment and Main otherwise.
     */
    private static Class<? extends Activity> getNebulaActivity(Bundle bundle) {
        Class<? extends Activity> normalActivityClass = NebulaActivity.Main.class;
        String h5NormalActivityName = H5Utils.getString(bundle, "h5NormalActivityName", "");
        if (InsideUtils.isInside() && TextUtils.isEmpty(h5NormalActivityName)) {
            H5InsideCustomProvider provider = (H5InsideCustomProvider) H5Utils.getProvider(H5InsideCustomProvider.class.getName());
            if (provider != null) {
                h5NormalActivityName = provider.customH5ActivityName();
            }
        }
        if (!TextUtils.isEmpty(h5NormalActivityName)) {
            try {
                Class<?> customActivityClass = Class.forName(h5NormalActivityName);
                if (customActivityClass != null && NebulaActivity.class.isAssignableFrom(customActivityClass)) {
                    return (Class<? extends Activity>) customActivityClass;
                }
            } catch (Throwable e) {
                H5Log.e(TAG, "getNormalActivityClass : ", e);
            }
        }
        if (ClientEnvUtils.isAppInside()) {
            normalActivityClass = NebulaActivity.AppInsideMain.class;
        }
        return normalActivityClass;
    }


    /**
     * Follows the same lookup as getNebulaActivity, but a custom class is honoured only when
     * InsideUtils.isInside(); outside that mode the result is always NebulaTransActivity.Main.
     */
    public static Class<? extends Activity> getTransNebulaActivityClass(Bundle params) {
        Class<? extends Activity> transActivityClass = NebulaTransActivity.Main.class;
        String h5TransActivityName = H5Utils.getString(params, "h5TransActivityName", "");
        if (InsideUtils.isInside() && TextUtils.isEmpty(h5TransActivityName)) {
            H5InsideCustomProvider provider = (H5InsideCustomProvider) H5Utils.getProvider(H5InsideCustomProvider.class.getName());
            if (provider != null) {
                h5TransActivityName = provider.customH5TransActivityName();
            }
        }
        if (InsideUtils.isInside()) {
            if (!TextUtils.isEmpty(h5TransActivityName)) {
                try {
                    Class<?> customActivityClass = Class.forName(h5TransActivityName);
                    if (customActivityClass != null && NebulaTransActivity.class.isAssignableFrom(customActivityClass)) {
                        transActivityClass = (Class<? extends Activity>) customActivityClass;
                    }
                } catch (Throwable e) {
                    H5Log.e(TAG, "getNormalActivityClass : ", e);
                }
            }
            
        }
        return transActivityClass;
    }


    @Override
    public PrepareController createPrepareController(PrepareContext prepareContext, PrepareCallback callback) {
        PrepareController prepareController = null;
        boolean needIntercept = needIntercept(prepareContext);
        if (needIntercept) {
            prepareController = new MainPrepareController(prepareContext, callback);
            prepareController.setInterceptors(getInterceptors());

            RVLogger.d(TAG, "prepareApp_1");
        } else {
            //替换url scheme参数
            ParamUtils.unify(prepareContext.getStartParams(), "url", false);
            String url = BundleUtils.getString(prepareContext.getStartParams(), "url");
            String enableCubeSPA = BundleUtils.getString(prepareContext.getSceneParams(), "enableCubeSPA");
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(enableCubeSPA) && CubeUtils.isCubeSpaAppId(prepareContext.getAppId())) {
                RVLogger.d(TAG, "urlEnableCubeSpa " + url);
                prepareContext.getStartParams().putString("enableCubeSPA", enableCubeSPA);
                prepareContext.appType = AppType.WEB_MIX.name();
            } else {
                prepareContext.appType = AppType.WEB_H5.name();
            }
            RVLogger.d(TAG, "prepareApp_2");
        }
        return prepareController;
    }

    /**
     * Interceptors run in this fixed order. Arrays.asList returns a fixed-size list, so callers
     * cannot add to it; subclasses can override the method to change the set.
     */
    protected List<StepInterceptor> getInterceptors() {
        return Arrays.asList(new StepInterceptor[]{
                new NebulaPrepareInterceptor(),
                new TinyDevModeInterceptor(),
                new NebulaTinyCheckAppXInterceptor()
        });
    }

    /**
     * Falls back to the top application, which can itself be null.
     */
    private MicroApplication findApplicationForStartPage(MicroApplicationContext microApplicationContext, String startAppId) {
        MicroApplication microApplication = microApplicationContext.findAppById(startAppId);
        if (microApplication == null) {
            microApplication = microApplicationContext.getTopApplication();
        }
        return microApplication;
    }

    /**
     * Three fixed app IDs and the container apps never get a prepare controller. Any other app
     * gets one unless the scene param "needPrepareController" is false; the default is true.
     */
    protected boolean needIntercept(PrepareContext prepareContext) {
        String appId = prepareContext.getAppId();
        if ("10000007".equals(appId) || "20000056".equals(appId) || "20000992".equals(appId) || ResourceConst.containerAppSet.contains(appId)) {
            RVLogger.d(TAG, "needIntercept false by appId: " + appId);
            return false;
        } else {
            boolean need = BundleUtils.getBoolean(prepareContext.getSceneParams(), "needPrepareController", true);
            if (need) {
                RVLogger.d(TAG, "needIntercept true: " + appId);
                return true;
            }
            RVLogger.d(TAG, "needIntercept false by start param!");
            return false;
        }
    }

    /**
     * Copies every key in FastConfigList.KEY_SET from config into the "nxConfigValues" bundle,
     * using "" when a key has no value, so the values travel with the intent to the started
     * Activity.
     */
    private void putFastConfigValues(Intent startIntent) {
        Bundle bundle = new Bundle();
        for (String key : FastConfigList.KEY_SET) {
            String value = RVProxy.get(RVConfigService.class).getConfig(key, "");
            RVLogger.debug(TAG, "put fastCfg key " + key + " " + value);
            bundle.putString(key, value);
        }
        startIntent.putExtra("nxConfigValues", bundle);
    }

    /**
     * Kept under shrinking so callers can implement it; onStartClient receives the chosen Activity
     * class before the Activity is started.
     */
    @Keep
    public interface StartCallback {
        void onStartClient(Class<? extends Activity> activityClass);

    }
}
