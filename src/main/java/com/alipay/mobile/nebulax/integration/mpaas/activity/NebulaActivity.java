/*
 * Hosts an App in an Android activity and hands each lifecycle, key, permission, result and
 * configuration callback to an inner ActivityHelper subclass that onCreate creates. Before that
 * helper exists, onCreate checks whether the launch is a restore after process death, in the main
 * process or a lite process; if so it starts NebulaRestoreActivity or the home app and finishes.
 * Otherwise it builds the layout (horizon, large-screen and inside-width variants), applies window
 * flags from the start params and records tracking stamps. onSaveInstanceState writes the
 * RESTORE_APPID and RESTORE_PARAMS keys that the restore handlers read back on the next create.
 * Static counters and flags are shared by every instance in the process. The nested subclasses set
 * up RVInitializer before creating; LiteBase and Lite1 to Lite5 also register an app engine,
 * services and config in the lite process, and stop or reset that process when the task root is
 * destroyed.
 */
package com.alipay.mobile.nebulax.integration.mpaas.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.ariver.app.AppNode;
import com.alibaba.ariver.app.activity.ActivityHelper;
import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppContext;
import com.alibaba.ariver.app.api.activity.StartClientBundle;
import com.alibaba.ariver.app.api.monitor.RVPerformanceTracker;
import com.alibaba.ariver.app.api.ui.loading.SplashView;
import com.alibaba.ariver.integration.RVInitializer;
import com.alibaba.ariver.kernel.api.track.EventAttr;
import com.alibaba.ariver.kernel.api.track.EventTracker;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.RVTraceKey;
import com.alibaba.ariver.kernel.common.utils.RVTraceUtils;
import com.alibaba.ariver.resource.api.models.AppInfoQuery;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.proxy.RVAppInfoManager;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.CrashBridge;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.utils.ClientEnvUtils;
import com.alipay.mobile.common.logging.util.perf.EventTrigger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.app.IApplicationEngine;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.pipeline.TaskControlManager;
import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.h5container.api.H5ImageListener;
import com.alipay.mobile.h5container.api.NebulaUICustomProxy;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.inside.AppInsideEnvironments;
import com.alipay.mobile.inside.ConfirmOkListener;
import com.alipay.mobile.inside.InsideLandscapeProxy;
import com.alipay.mobile.inside.LoginGuard;
import com.alipay.mobile.inside.dbdao.AromeRecentAppModel;
import com.alipay.mobile.inside.dbdao.AromeRecentAppStorage;
import com.alipay.mobile.inside.view.AromeLandscapeView;
import com.alipay.mobile.liteprocess.LiteNebulaXCompat;
import com.alipay.mobile.liteprocess.LiteProcessClientManager;
import com.alipay.mobile.liteprocess.LiteProcessApi;
import com.alipay.mobile.liteprocess.LiteProcessPipeline;
import com.alipay.mobile.liteprocess.Util;
import com.alipay.mobile.nebula.activity.INebulaActivity;
import com.alipay.mobile.nebula.log.H5LogData;
import com.alipay.mobile.nebula.log.H5LogUtil;
import com.alipay.mobile.nebula.performance.PerfTestUtil;
import com.alipay.mobile.nebula.provider.H5BizProvider;
import com.alipay.mobile.nebula.util.H5DeviceHelper;
import com.alipay.mobile.nebula.util.H5DimensionUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulacore.util.graphics.TinyAppImageUtils;
import com.alipay.mobile.nebulax.NebulaXCompat;
import com.alipay.mobile.nebulax.integration.NebulaUserLeaveHintReceiver;
import com.alipay.mobile.nebulax.integration.base.api.KeepAliveUtil;
import com.alipay.mobile.nebulax.integration.base.api.NXUtils;
import com.alipay.mobile.nebulax.integration.base.config.FastConfigList;
import com.alipay.mobile.nebulax.integration.base.view.NebulaBaseActivity;
import com.alipay.mobile.nebulax.integration.base.view.StatusBarUtils;
import com.alipay.mobile.nebulax.integration.base.view.ViewUtils;
import com.alipay.mobile.nebulax.integration.mpaas.R;
import com.alipay.mobile.nebulax.integration.mpaas.app.MpaasAppContext;
import com.alipay.mobile.nebulax.integration.mpaas.main.H5ApplicationDelegate;
import com.alipay.mobile.nebulax.integration.mpaas.main.NXShadowApplication;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.rpc.MpaasRemoteRpcServiceImpl;
import com.alipay.mobile.nebulax.resource.api.legacy.NXResourceLegacyUtils;
import com.alipay.mobile.quinox.splash.StartupConstants;
import com.mpaas.project.aar.convert.converter.ConvertResouceUtils;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * tiny app main activity
 */
public class NebulaActivity extends NebulaBaseActivity implements INebulaActivity {

    /**
     * log tag
     */
    public static final String TAG = "NebulaX.AriverInt:NebulaActivity";

    /**
     * When Activity was created.
     */
    private long startTimeMillis;

    /**
     * helper
     */
    protected ActivityHelper mNebulaActivityHelper;

    /**
     * lite activity class list
     */
    public static SparseArray<Class<? extends Activity>> ACTIVITY_CLASSES = new SparseArray<Class<? extends Activity>>() {
        {
            // Keys 1 to 5 map to the five identical LiteBase subclasses; there is no entry for key
            // 0, so a lookup with 0 or above 5 returns null from the SparseArray.
            put(1, Lite1.class);
            put(2, Lite2.class);
            put(3, Lite3.class);
            put(4, Lite4.class);
            put(5, Lite5.class);
        }
    };

    /**
     * Set to true on the first attachBaseContext of any instance in the process and never set back
     * to false in this class, so it only tells whether an instance was ever attached.
     */
    public static boolean sAlreadyCreated = false;

    /**
     * Set by markFinishOnCreate before super.onCreate runs; onCreate then finishes at once and
     * skips restore handling, helper creation and counting.
     */
    private boolean finishOnCreate = false;

    /**
     * Global setup and the trace phase switch from process init to UI create happen before
     * super.attachBaseContext, so startTimeMillis marks the earliest point the activity exists;
     * the proxies are then set up against the new base context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        NXUtils.doGlobalSetup();
        sAlreadyCreated = true;
        startTimeMillis = SystemClock.elapsedRealtime();
        RVTraceUtils.asyncTraceEnd(RVTraceKey.RV_appPhase_processInit);
        RVTraceUtils.asyncTraceBegin(RVTraceKey.RV_appPhase_uICreate);
        super.attachBaseContext(newBase);
        RVInitializer.setupProxy(newBase);
    }

    /**
     * Empty hook that onCreate calls with the App's start params after helper.onCreate and before
     * mApp gets the app id; LiteBase overrides it to create mApp.
     */
    protected void onAppCreate(Bundle savedInstanceState) {

    }

    /**
     * Reads nebulaAuthCodeKey from the start params, defaulting to an empty string; when it is
     * empty or no H5BizProvider is registered, nothing is cancelled.
     */
    private void cancelBizTimeoutCheck() {
        StartClientBundle bundle = mNebulaActivityHelper.getStartClientBundle();
        String authCode = BundleUtils.getString(bundle.startParams, "nebulaAuthCodeKey", "");
        if (!TextUtils.isEmpty(authCode)) {
            H5BizProvider bizProvider = (H5BizProvider) H5Utils.getProvider(H5BizProvider.class.getName());
            if (bizProvider != null) {
                H5Log.d(TAG, "cancelBizTimeoutCheck key = " + authCode);
                bizProvider.cancelBizTimeoutCheck(authCode);
            }
        }
    }

    /**
     * The order is fixed: restore checks first, then helper setup, layout, helper.onCreate, window
     * flags and tracking, and last the counters, which only run when the App exists.
     */
    @SuppressLint("LongLogTag")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras may hold Parcelables such as StartClientBundle, so they must unparcel with
        // this class's loader rather than the default one.
        getIntent().setExtrasClassLoader(NebulaActivity.class.getClassLoader());
        LoggerFactory.getTraceLogger().debug(TAG, "NebulaActivity.onCreate begin with savedInstanceState: " + savedInstanceState);
        // super.onCreate runs even on the finish path because Android throws
        // SuperNotCalledException if an activity's onCreate does not reach Activity.onCreate.
        super.onCreate(savedInstanceState);
        if (finishOnCreate) {
            LoggerFactory.getTraceLogger().warn(TAG, "NebulaActivity.onCreate need direct finish!!!");
            finish();
        } else {
            // Only one restore handler runs, picked by process type; if either returns true the
            // helper is never created, so every later callback sees a null helper and only logs a
            // warning.
            if (ProcessUtils.isMainProcess() && handleRestoreInMainProc(savedInstanceState)) {
                LoggerFactory.getTraceLogger().error(TAG, "handleRestoreInMainProc!!! Just Finish!!!");
                finish();
            } else if (ProcessUtils.isTinyProcess() && handleRestoreInLiteProc(savedInstanceState)) {
                LoggerFactory.getTraceLogger().error(TAG, "handleRestoreInLiteProc!!! Just Finish!!!");
                finish();
            } else {
                PerfTestUtil.traceBeginSection("NebulaActivityHelper_onCreate");
                // setupParams reads the launch intent before any layout code, because
                // adaptLargeScreenLayout and the later steps read startParams from this helper's
                // StartClientBundle.
                mNebulaActivityHelper = new NebulaActivityHelper();
                mNebulaActivityHelper.setupParams(getIntent());
                // Horizon mode picks a layout sized for the screen; every other launch uses the
                // default main layout.
                if (AppInsideEnvironments.isAppInsideHorizonMode()) {
                    setupHorizonLayout();
                } else {
                    setContentView(R.layout.layout_nebulax_main);
                }
                // Runs after setContentView because it needs nebulax_root_view to exist and
                // replaces that view's layout params.
                adaptLargeScreenLayout();
                // A custom proxy may set one background color on both the root view and the
                // fragment container; a null color leaves both unchanged.
                NebulaUICustomProxy customProxy = RVProxy.get(NebulaUICustomProxy.class);
                if (customProxy != null) {
                    View rootView = findViewById(R.id.nebulax_root_view);
                    View fragmentContainerView = findViewById(R.id.fragment_container);
                    Integer bgColor = customProxy.getNebulaActivityBgColor();
                    if (bgColor != null) {
                        if (rootView != null) {
                            rootView.setBackgroundColor(bgColor);
                        }
                        if (fragmentContainerView != null) {
                            fragmentContainerView.setBackgroundColor(bgColor);
                        }
                    }
                }
                mNebulaActivityHelper.onCreate();

                // Returning here skips the counters, so activityCounted stays false and onDestroy
                // will not decrement activieCount for this instance.
                if (mNebulaActivityHelper.getApp() == null) {
                    RVLogger.w(TAG, "NebulaActivity.onCreate getApp == null, just return!");
                    return;
                }
                // Called before mApp receives the app id and scene params on the next lines, so an
                // override of onAppCreate sees an mApp without those values set.
                onAppCreate(mNebulaActivityHelper.getApp().getStartParams());

                PerfTestUtil.traceEndSection("NebulaActivityHelper_onCreate");
                mApp.setAppId(mNebulaActivityHelper.getApp().getAppId());
                mApp.setSceneParams(mNebulaActivityHelper.getApp().getSceneParams());

                // These four steps read the start bundle or the created App, so they must follow
                // mNebulaActivityHelper.onCreate.
                setupInsideLayout();

                applyFullscreenFlags();

                applyStartAnimation();

                cancelBizTimeoutCheck();

                // Passes the attach time stored in attachBaseContext, so the nbx_attachContext
                // stamp reflects when attach happened rather than now.
                RVProxy.get(EventTracker.class).stub(mNebulaActivityHelper.getApp(), "nbx_attachContext", startTimeMillis);

                // Closes the UI-create phase opened in attachBaseContext and opens the
                // wait-for-app-load phase.
                RVTraceUtils.asyncTraceEnd(RVTraceKey.RV_appPhase_uICreate);
                RVTraceUtils.asyncTraceBegin(RVTraceKey.RV_appPhase_waitLoadApp);

                RVProxy.get(EventTracker.class).stub(mNebulaActivityHelper.getApp(), "nbx_activityCreated");
                RVProxy.get(RVPerformanceTracker.class).track(mNebulaActivityHelper.getApp(), getCurrentUri(), "attachContext", startTimeMillis);
                RVProxy.get(RVPerformanceTracker.class).track(mNebulaActivityHelper.getApp(), getCurrentUri(), "activityCreated");

                RVProxy.get(EventTracker.class).addAttr(mNebulaActivityHelper.getApp(), "ucPreloadStatus", String.valueOf(H5Flag.ucPreloadStatusLast));

                // The system can show the bars again when the user swipes, so every visibility
                // change calls hideNavigatorBarIfLandscape to hide the navigation bar again in
                // landscape.
                getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        RVLogger.d(TAG, "onSystemUiVisibilityChange " + visibility);
                        hideNavigatorBarIfLandscape();
                    }
                });
                // launchCount only grows and is read by onPause; activieCount is decremented in
                // onDestroy, and activityCounted makes sure only instances counted here are
                // subtracted there.
                launchCount.addAndGet(1);
                activieCount.addAndGet(1);
                activityCounted = true;
            }
        }
    }

    /**
     * Must be called before super.onCreate to take effect, since onCreate reads the flag
     * immediately after its own super call.
     */
    protected final void markFinishOnCreate() {
        finishOnCreate = true;
    }

    /**
     * Returns true when the activity must not continue in the main process; a true result can come
     * from being inside, from config, from a scan restore, or after a redirect to
     * NebulaRestoreActivity or the home app.
     */
    private boolean handleRestoreInMainProc(@Nullable Bundle savedInstanceState) {
        boolean fixedInMain = false;
        Bundle restoreParams = null;
        String restoreAppId = null;
        boolean needFixInMain = false;
        Parcelable startBundle = BundleUtils.getParcelable(getIntent().getExtras(), "ariverStartBundle");
        // A missing ariverStartBundle means the intent does not carry the normal start data; with
        // the h5_fixIntentInMain config (default true) this forces the restore path even after the
        // delegate has started.
        if (startBundle == null && RVProxy.get(RVConfigService.class).getConfigBoolean("h5_fixIntentInMain", true)) {
            needFixInMain = true;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "NebulaActivity.onCreate handleRestoreInMainProc needFixInMain: " + needFixInMain);
        // A start bundle whose startParams have startScene equal to startPage is a normal start
        // and is never treated as a restore, whatever the other flags say.
        if (startBundle instanceof StartClientBundle && "startPage".equals(BundleUtils.getString(((StartClientBundle) startBundle).startParams, "startScene"))) {
            // normal scenario: when start app or startPage
            fixedInMain = false;
        } else if (H5ApplicationDelegate.sHasStarted && !needFixInMain) {
            // normal App restart scenario
            fixedInMain = false;
        } else if (InsideUtils.isInside()) {
            // Inside environments never restore in the main process; the activity is just
            // finished.
            fixedInMain = true;
        } else {
            // When h5_canRestoreInMainProc is false the activity finishes without redirecting
            // anywhere.
            boolean canRestore = RVProxy.get(RVConfigService.class).getConfigBoolean("h5_canRestoreInMainProc", true);
            if (!canRestore) {
                RVLogger.d(TAG, "canRestore false! just finish!");
                fixedInMain = true;
            } else {
                // Both values come from the keys onSaveInstanceState wrote; a null
                // savedInstanceState gives null for both, which leads to the home app branch
                // below.
                restoreAppId = BundleUtils.getString(savedInstanceState, "RESTORE_APPID");
                try {
                    restoreParams = BundleUtils.getParcelable(savedInstanceState, "RESTORE_PARAMS");
                    // Unparceling is forced inside the try so a Bundle with classes that cannot be
                    // loaded fails here and is logged, instead of failing later; restoreParams
                    // keeps whatever getParcelable returned.
                    BundleUtils.tryUnparcel(restoreParams);
                } catch (Throwable e) {
                    RVLogger.e(TAG, "tryUnParcel exception!", e);
                }
                LoggerFactory.getTraceLogger().debug(TAG, "NebulaActivity.onCreate handleRestoreInMainProc get restoreAppId: " + restoreAppId + ", restoreParam: " + restoreParams);
                String sceneId = null;
                String bizScenario = null;
                if (restoreParams != null) {
                    sceneId = BundleUtils.getString(restoreParams, "ap_framework_sceneId");
                    bizScenario = BundleUtils.getString(restoreParams, "bizScenario");
                }
                // Restores that came from the scan entry, by scene id or bizScenario, just finish
                // without reopening anything.
                boolean isRestoreFromScan = "10000007".equals(sceneId)
                        || "scanApp".equals(bizScenario);
                if (isRestoreFromScan) {
                    RVLogger.d(TAG, "restore from scan, just finish!");
                    fixedInMain = true;
                } else {
                    // Needs both an app id and params to restart the app; if either is missing the
                    // home app is opened instead, and in both cases this activity finishes.
                    if (!TextUtils.isEmpty(restoreAppId) && restoreParams != null) {
                        Intent intent = new Intent(this, NebulaRestoreActivity.class);
                        intent.putExtra("restoreLpid", Util.getLpid());
                        intent.putExtra("appId", restoreAppId);
                        intent.putExtra("startParams", restoreParams);
                        startActivity(intent);
                    } else {
                        openAlipayHomePage();
                    }
                    finish();
                    fixedInMain = true;
                }
            }
        }
        return fixedInMain;
    }

    /**
     * Two cases count as a restore in a lite process: the intent has no ariverStartBundle, or it
     * was launched from recents history. In both the method returns true even if no app id is
     * found, in which case nothing is started.
     */
    private boolean handleRestoreInLiteProc(@Nullable Bundle savedInstanceState) {
        boolean fixInTinyProc = false;
        Bundle restoreParams = null;
        try {
            restoreParams = (Bundle) BundleUtils.getParcelable(savedInstanceState, "RESTORE_PARAMS");
            BundleUtils.tryUnparcel(restoreParams);
        } catch (Throwable e) {
            RVLogger.e(TAG, "tryUnParcel exception!", e);
        }
        StartClientBundle startBundle = BundleUtils.getParcelable(getIntent().getExtras(), "ariverStartBundle");
        String restoreAppId = null;
        // Case 1 prefers the saved app id and falls back to the intent's appId extra, for example
        // a process killed in the background and recreated from saved state.
        if (startBundle == null) {
            restoreAppId = BundleUtils.getString(savedInstanceState, "RESTORE_APPID");
            if (TextUtils.isEmpty(restoreAppId)) {
                restoreAppId = getIntent().getStringExtra("appId");
            }
            RVLogger.d(TAG, "NebulaActivity.onCreate handleRestoreInLiteProc case1 " + restoreAppId + ", restoreParams: " + restoreParams);
            fixInTinyProc = true;
        } else if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            restoreAppId = getIntent().getStringExtra("appId");
            if (restoreParams == null) {
                try {
                    restoreParams = BundleUtils.getParcelable(startBundle.sceneParams, "nxOriginStartupParams");
                    BundleUtils.tryUnparcel(restoreParams);
                } catch (Throwable e) {
                    RVLogger.e(TAG, "tryUnParcel exception!", e);
                }
            }
            RVLogger.d(TAG, "NebulaActivity.onCreate handleRestoreInLiteProc case2 " + restoreAppId + ", restoreParams: " + restoreParams);
            fixInTinyProc = true;
        }

        if (fixInTinyProc) {
            RVLogger.d(TAG, "NebulaActivity.onCreate just do restart!!! " + getIntent());
            // The restore activity gets the current lpid plus the app id and params, so the app
            // can be relaunched with its original startup params.
            if (!TextUtils.isEmpty(restoreAppId)) {
                Intent intent = new Intent(this, NebulaRestoreActivity.class);
                intent.putExtra("restoreLpid", Util.getLpid());
                intent.putExtra("appId", restoreAppId);
                intent.putExtra("startParams", restoreParams);
                startActivity(intent);
            }
            return true;
        }
        return false;
    }

    /**
     * Does not call super, so the saved state is only read by the restore handlers in onCreate.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        RVLogger.d(TAG, "NebulaActivity.onRestoreInstanceState " + this);
        // do nothing
    }

    /**
     * Writes only the restore keys and does not call super, so the framework's view and fragment
     * state is not saved into outState; RESTORE_PARAMS and isInside are written only when origin
     * startup params exist.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        RVLogger.d(TAG, "NebulaActivity.onSaveInstanceState " + this);
        if (mNebulaActivityHelper != null && mNebulaActivityHelper.getApp() != null) {
            App latestApp = mNebulaActivityHelper.getApp();
            outState.putString("RESTORE_APPID", latestApp.getAppId());
            Bundle originParams = BundleUtils.getParcelable(latestApp.getSceneParams(), "nxOriginStartupParams");
            if (originParams != null) {
                outState.putParcelable("RESTORE_PARAMS", originParams);
                if (InsideUtils.isInside()) {
                    // Main.onCreate reads this flag to finish a restored inside activity at once.
                    outState.putBoolean("isInside", true);
                }
            }
        }
        RVLogger.d(TAG, "NebulaActivity.onSaveInstanceState done put outState: " + outState);
    }

    /**
     * A null intent is ignored; otherwise the helper gets it and the lite compat layer is told of
     * the restart, even when the helper is null.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        RVLogger.d(TAG, "NebulaActivity.onNewIntent " + this);
        super.onNewIntent(intent);
        if (intent != null) {
            if (mNebulaActivityHelper != null) {
                mNebulaActivityHelper.onNewIntent(intent);
            } else {
                RVLogger.w(TAG, "NebulaActivity.onNewIntent but NebulaActivityHelper null!!!");
            }
            LiteNebulaXCompat.onAppRestart(intent);
        }
    }

    @Override
    protected void onResume() {
        RVLogger.d(TAG, "NebulaActivity.onResume " + this);
        super.onResume();
        if (mNebulaActivityHelper != null) {
            mNebulaActivityHelper.onResume();
        } else {
            RVLogger.w(TAG, "NebulaActivity.onResume but NebulaActivityHelper null!!!");
        }
        // In app-inside mode, resuming cancels any destroy that was scheduled after keep-alive.
        if (ClientEnvUtils.isAppInside()) {
            KeepAliveUtil.cancelDestroyAfterKeepAlive();
        }
    }

    @Override
    protected void onPause() {
        RVLogger.d(TAG, "NebulaActivity.onPause " + this);
        super.onPause();
        // Fires clientLaunchFinish on each pause while only one activity has ever been launched in
        // this process; after a second launch the count exceeds 1 and the event stops.
        if (launchCount.get() == 1) {
            EventTrigger.getInstance(this).event("clientLaunchFinish", null);
        }
        if (mNebulaActivityHelper != null) {
            mNebulaActivityHelper.onPause();
        } else {
            RVLogger.w(TAG, "NebulaActivity.onPause but NebulaActivityHelper null!!!");
        }
    }

    @Override
    protected void onStop() {
        RVLogger.d(TAG, "NebulaActivity.onStop " + this);
        super.onStop();
        if (mNebulaActivityHelper != null) {
            mNebulaActivityHelper.onStop();
        } else {
            RVLogger.w(TAG, "NebulaActivity.onStop but NebulaActivityHelper null!!!");
        }
    }

    /**
     * The helper is told about the move to back after super runs, whatever super returned.
     */
    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        boolean result = super.moveTaskToBack(nonRoot);
        if (mNebulaActivityHelper != null) {
            mNebulaActivityHelper.moveTaskToBack();
        }
        return result;
    }

    /**
     * Shared by all instances: launchCount counts successful creates and is never decremented;
     * activieCount counts live counted instances.
     */
    private static AtomicInteger launchCount = new AtomicInteger(0);
    private static AtomicInteger activieCount = new AtomicInteger(0);
    private boolean activityCounted = false;

    @Override
    protected void onDestroy() {
        RVLogger.d(TAG, "NebulaActivity.onDestroy " + this);
        if (mNebulaActivityHelper != null) {
            mNebulaActivityHelper.onDestroy();
        } else {
            RVLogger.w(TAG, "NebulaActivity.onDestroy but NebulaActivityHelper null!!!");
        }
        // When the last counted instance is destroyed and the framework runs in quinoxless mode,
        // resource packages are reloaded.
        if (activityCounted && activieCount.decrementAndGet() == 0) {
            if (QuinoxlessFramework.isQuinoxlessMode()) {
                NebulaUserLeaveHintReceiver.reloadResourcePackages();
            }
        }
        super.onDestroy();
    }

    /**
     * With a helper, every key goes to it, except that a first back press (repeat count 0) is
     * consumed with true when canActivityFinish says no, such as while the splash view refuses the
     * back press.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (mNebulaActivityHelper != null) {
            boolean isFinishKey = false;
            int keyCode1;

            keyCode1 = keyEvent.getKeyCode();
            isFinishKey = keyCode1 == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0;

            if (isFinishKey) {
                if (canActivityFinish()) {
                    return mNebulaActivityHelper.onKeyDown(keyCode, keyEvent);
                } else {
                    return true;
                }
            }
            return mNebulaActivityHelper.onKeyDown(keyCode, keyEvent);
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onUserLeaveHint() {
        RVLogger.d(TAG, "NebulaActivity.onUserLeaveHint " + this);
        super.onUserLeaveHint();
        if (mNebulaActivityHelper != null) {
            mNebulaActivityHelper.onUserLeaveHint();
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (null != mNebulaActivityHelper) {
            mNebulaActivityHelper.onUserInteraction();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mNebulaActivityHelper != null) {
            mNebulaActivityHelper.onActivityResult(requestCode, resultCode, data);
        } else {
            RVLogger.w(TAG, "NebulaActivity.onActivityResult but NebulaActivityHelper null!!!");
        }
    }

    /**
     * Unlike finish, this does not check canActivityFinish first; super runs, then the helper is
     * told.
     */
    @Override
    public void finishAndRemoveTask() {
        super.finishAndRemoveTask();
        if (mNebulaActivityHelper != null) {
            mNebulaActivityHelper.finishAndRemoveTask();
        } else {
            RVLogger.w(TAG, "NebulaActivity.finishAndRemoveTask but NebulaActivityHelper null!!!");
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * When canActivityFinish returns false the call does nothing at all: neither super.finish nor
     * the helper runs. With no helper it returns true, so the restore paths in onCreate can
     * finish.
     */
    @Override
    public void finish() {
        if (canActivityFinish()) {
            super.finish();

            if (mNebulaActivityHelper != null) {
                mNebulaActivityHelper.finish();
            } else {
                RVLogger.w(TAG, "NebulaActivity.finish but NebulaActivityHelper null!!!");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RVLogger.d(TAG, "onRequestPermissionsResult requestCode:" + requestCode + " permissions:" + Arrays.toString(permissions) + " grantResult: " + Arrays.toString(grantResults));
        if (mNebulaActivityHelper != null) {
            mNebulaActivityHelper.onRequestPermissionResult(requestCode, permissions, grantResults);
        } else {
            RVLogger.w(TAG, "NebulaActivity.onRequestPermissionResult but NebulaActivityHelper null!!!");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hideNavigatorBarIfLandscape();
    }

    /**
     * Requires API 21 or above and a window; hides the navigation bar only when H5DeviceHelper
     * reports landscape, and it runs on focus changes and system UI visibility changes.
     */
    final void hideNavigatorBarIfLandscape() {
        Window window = getWindow();
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String nowOrientation = H5DeviceHelper.getOrientation(NebulaActivity.this);
            if ("landscape".equals(nowOrientation)) {
                RVLogger.d(TAG, "hide navigator bar !");
                ViewUtils.hideNavigatorBar(window);
            }
        }
    }

    /**
     * Returns null when the helper, the App or its active page is missing; onCreate passes the
     * result to the performance tracker.
     */
    public String getCurrentUri() {
        if (mNebulaActivityHelper != null) {
            App app = mNebulaActivityHelper.getApp();
            if (app != null && app.getActivePage() != null) {
                return app.getActivePage().getPageURI();
            }
        } else {
            RVLogger.w(TAG, "NebulaActivity.getCurrentUri but NebulaActivityHelper null!!!");
        }
        return null;
    }

    /**
     * overridePendingTransition(0, 0) removes the open transition when startAnimation equals
     * noAnimation.
     */
    private void applyStartAnimation() {
        StartClientBundle bundle = mNebulaActivityHelper.getStartClientBundle();
        String startAnimation = BundleUtils.getString(bundle.startParams, "startAnimation");
        if ("noAnimation".equals(startAnimation)) {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * fullscreen sets FLAG_FULLSCREEN; paladinMode equal to YES, ignoring case, also hides the
     * navigation bar and enters sticky immersive mode on API 19 and above, while older versions
     * get a fixed flag value.
     */
    private void applyFullscreenFlags() {
        Bundle startParams = mNebulaActivityHelper.getStartClientBundle().startParams;
        boolean fullscreen = BundleUtils.getBoolean(startParams, "fullscreen", false);
        if (fullscreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        String paladinMode = BundleUtils.getString(startParams, "paladinMode");
        if ("YES".equalsIgnoreCase(paladinMode)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View decorView = getWindow().getDecorView();
            int uiOptions;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
            } else {
                uiOptions = 8;
            }
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Returns true only when Build.MANUFACTURER matches one fixed string ignoring case and the
     * package manager reports the named system feature; any throwable is logged and gives false.
     */
    private boolean isHwFoldableDevice() {
        try {
            // for foldable phones
            PackageManager pm = getPackageManager();
            if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                return pm.hasSystemFeature("com.huawei.hardware.sensor.posture");
            }
        } catch (Throwable w) {
            RVLogger.e(TAG, "isHwFoldableDevice: ", w);
        }
        return false;
    }

    /**
     * Narrows the root view on matching devices: config, device model or feature check, and the
     * enableAdaptLargeScreen start param must all allow it. The config is parsed from a built-in
     * default JSON when no remote value exists.
     */
    private void adaptLargeScreenLayout() {
        //adapt folded screen devices
        String adaptLargeScreenConfig = RVProxy.get(RVConfigService.class).getConfigWithProcessCache("h5_adaptLargeScreenConfig",
                "{\"buildModel\":[\"TAH-AN00m\",\"TAH-AN00\",\"TAH-N29\",\"TAH-N29m\",\"RLI-AN00\",\"RLI-N29\",\"RHA-AN00m\",\"RHA-N29m\"],\"needMarginRatio\":9,\"layoutRatio\":8}");
        if (TextUtils.isEmpty(adaptLargeScreenConfig)) {
            return;
        }
        JSONObject config = JSONUtils.parseObject(adaptLargeScreenConfig);
        if (config == null || config.isEmpty()) {
            return;
        }
        JSONArray buildModel = JSONUtils.getJSONArray(config, "buildModel", null);
        int needMarginRatio = JSONUtils.getInt(config, "needMarginRatio");
        int layoutRatio = JSONUtils.getInt(config, "layoutRatio");

        // A missing model list or a zero ratio, which getInt likely returns for absent keys, turns
        // the feature off rather than causing a division or zero width.
        if (buildModel == null || needMarginRatio == 0 || layoutRatio == 0) {
            RVLogger.d(TAG, "can't adjust layout because of config!");
            return;
        }
        // The device qualifies if its model is in the list or the feature check passes; an empty
        // Build.MODEL can only qualify through the feature check.
        if (!(!TextUtils.isEmpty(Build.MODEL) && buildModel.contains(Build.MODEL)) && !isHwFoldableDevice()) {
            RVLogger.d(TAG, "can't adjust layout because of devices list && HwFoldable");
            return;
        }
        // Defaults to yes, so only an explicit no in the start params turns it off.
        String enableAdaptLargeScreen = BundleUtils.getString(mNebulaActivityHelper.getStartClientBundle().startParams, "enableAdaptLargeScreen", "yes");
        if ("no".equalsIgnoreCase(enableAdaptLargeScreen)) {
            RVLogger.d(TAG, "can't adjust layout because of enableAdaptLargeScreen!");
            return;
        }

        Display display = getWindowManager().getDefaultDisplay();
        View nebulaxRootView = findViewById(R.id.nebulax_root_view);
        DisplayMetrics metrics = new DisplayMetrics();
        FrameLayout.LayoutParams lp;
        // Needs API 17 for getRealMetrics. Example: real width 2000 and usable width 1800 give
        // 1800*10/2000 = 9 in integer math; with needMarginRatio 9 and a LARGE screen layout,
        // resize is true and the root width becomes 1800*8/10 = 1440, centred.
        if (display != null && nebulaxRootView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(metrics);
            int width = metrics.widthPixels;
            Point outSize = new Point();
            display.getSize(outSize);
            int curWidth = outSize.x;
            //not SCREENLAYOUT_SIZE_LARGE must not full space
            boolean resize = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_LARGE && curWidth * 10 / width >= needMarginRatio;
            if (resize) {
                RVLogger.d(TAG, "resize layout for large size screen");
                lp = new FrameLayout.LayoutParams(curWidth * layoutRatio / 10, FrameLayout.LayoutParams.MATCH_PARENT);
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                nebulaxRootView.setLayoutParams(lp);
            } else {
                RVLogger.d(TAG, "resize layout for small size screen");
                lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                nebulaxRootView.setLayoutParams(lp);
            }
        }
    }

    /**
     * Besides forwarding to the helper, it updates the resources' configuration, recomputes the
     * large-screen layout and sends the new Configuration as a local broadcast so listeners in
     * this process can react.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        RVLogger.d(TAG, "NebulaActivity.onConfigurationChanged " + newConfig);
        if (null != mNebulaActivityHelper) {
            mNebulaActivityHelper.onConfigurationChanged(newConfig);
        }
        getResources().updateConfiguration(newConfig, getResources().getDisplayMetrics());
        adaptLargeScreenLayout();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        Intent configChangedIntent = new Intent("android.intent.action.CONFIGURATION_CHANGED_NEBULA");
        configChangedIntent.putExtra("config", newConfig);
        localBroadcastManager.sendBroadcast(configChangedIntent);
    }

    /**
     * Returns true in every case except one: while the App is an AppNode whose splash view is
     * LOADING, the answer is the splash view's backPressed result.
     */
    private boolean canActivityFinish() {
        if (mNebulaActivityHelper != null) {
            App app = mNebulaActivityHelper.getApp();
            if (app == null) {
                return true;
            }
            if (app.isExited()) {
                return true;
            }
            if (app instanceof AppNode && ((AppNode) app).getSplashView() != null &&
                    ((AppNode) app).getSplashView().getStatus() == SplashView.Status.LOADING) {
                RVLogger.d(TAG, "user want close loading page, but we show retain dialog");
                return ((AppNode) app).getSplashView().backPressed();
            }
            return true;
        } else {
            RVLogger.w(TAG, "NebulaActivity.isCanActivityFinish but NebulaActivityHelper null!!!");
        }
        return true;
    }

    /**
     * Starts a fixed app id through the micro application context with a fixed actionType; no
     * source app id is passed.
     */
    private static void openAlipayHomePage() {
        LoggerFactory.getTraceLogger().debug(TAG, "openAlipayHomePage");
        Bundle bundle = new Bundle();

        bundle.putString("actionType", "20000002");

        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000001", bundle);
    }

    /**
     * Looks up a layout named from the screen size, for example 1920 by 1080 gives
     * layout_nebulax_main_1920_1080; an id of 0 or less means not found and the default layout is
     * used.
     */
    private void setupHorizonLayout() {
        int width = H5DimensionUtil.getScreenWidth(getApplicationContext());
        int height = H5DimensionUtil.getScreenHeight(getApplicationContext());
        String step1LayoutName = "layout_nebulax_main_" + width + "_" + height;
        int step1LayoutId = ConvertResouceUtils.getIdentifier(getResources(),
                step1LayoutName, "layout",
                "com.alipay.mobile.nebulax.integration"
        );
        if (step1LayoutId > 0) {
            setContentView(step1LayoutId);
        } else {
            RVLogger.e(TAG, "not find target layout : " + width + "_" + height);
            setContentView(R.layout.layout_nebulax_main);
        }
    }

    /**
     * App-inside mode takes precedence; the inside content width is applied only when not
     * app-inside but InsideUtils reports inside.
     */
    private void setupInsideLayout() {
        if (ClientEnvUtils.isAppInside()) {
            setupAromeLandscape();
        } else if (InsideUtils.isInside()) {
            applyInsideContentWidth();
        }
    }

    /**
     * Only acts in horizon mode. With aromeSourceParams present it takes width and show type from
     * them and stores them as the most recent launch; without them it reuses the stored values and
     * refreshes the banner.
     */
    private void setupAromeLandscape() {
        Bundle insideTrace = mNebulaActivityHelper.getApp().getStartParams().getBundle("aromeSourceParams");
        if (AppInsideEnvironments.isAppInsideHorizonMode()) {
            StatusBarUtils.transStatusBar(this);
            if (AppInsideEnvironments.getInstance().landConfig != null) {
                String bg = AppInsideEnvironments.getInstance().landConfig.getString("land_Bg");
                if (!TextUtils.isEmpty(bg)) {
                    View root = findViewById(R.id.nebulax_root_view);
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, and this call is not inside a try.
                    root.setBackgroundColor(Color.parseColor(bg));
                }
            }
            if (insideTrace != null) {
                int launchWidth = BundleUtils.getInt(insideTrace, "arome_launchWidth");
                setLaunchWidth(launchWidth);
                Bundle tmpBundle = insideTrace.getBundle("landConfig");
                // A missing landConfig bundle or showType key gives the default 123.
                int showType = BundleUtils.getInt(tmpBundle, "showType", 123);
                AromeLandscapeView view = findViewById(R.id.arome_landscape_container);
                if (view != null) {
                    view.setShowType(showType);
                }
                AromeRecentAppStorage.getInstance().setRecentLaunchTinyId(mNebulaActivityHelper.getApp().getAppId());
                AromeRecentAppStorage.getInstance().setRecentLaunchShowType(showType);
                AromeRecentAppStorage.getInstance().setRecentLaunchWidth(launchWidth);
            } else {
                int launchWidth = AromeRecentAppStorage.getInstance().getRecentLaunchWidth();
                setLaunchWidth(launchWidth);
                AromeLandscapeView view = findViewById(R.id.arome_landscape_container);
                if (view != null) {
                    view.setShowType(AromeRecentAppStorage.getInstance().getRecentLaunchShowType());
                }
                // Wrapped so a failure loading banner data is logged and does not break onCreate.
                try {
                    updateBannerView();
                } catch (Throwable t) {
                    RVLogger.e(TAG, "updateBannerView exception ", t);
                }
            }
        }
    }

    /**
     * Values of 0 or less, or above 750, become 750 here, so setLaunchWidth never needs its 375
     * default on this path.
     */
    private void applyInsideContentWidth() {
        InsideLandscapeProxy proxy = RVProxy.get(InsideLandscapeProxy.class, true);
        if (proxy != null) {
            int contentWidth = proxy.getContentWidth(mNebulaActivityHelper.getApp());
            if (contentWidth <= 0 || contentWidth > 750) {
                contentWidth = 750;
            }
            setLaunchWidth(contentWidth);
        }
    }

    /**
     * Clamps to 750 and turns values of 0 or less into 375, stores the result in
     * AppInsideEnvironments, then sizes the wrapper view on a 750-unit scale: a 1080-pixel screen
     * with width 375 gives 1080 / 750 * 375 = 540 pixels.
     */
    private void setLaunchWidth(int launchWidth) {
        if (launchWidth > 750) {
            launchWidth = 750;
        }
        if (launchWidth <= 0) {
            launchWidth = 375;
        }
        AppInsideEnvironments insideEnvironments = AppInsideEnvironments.getInstance();
        if (insideEnvironments != null) {
            insideEnvironments.launchWidth = launchWidth;
        }

        RelativeLayout wrapper = findViewById(R.id.nebulax_wrapper_view);
        float newWidth = H5DimensionUtil.getScreenWidth(this) / 750.0F * launchWidth;
        ViewGroup.LayoutParams lp = wrapper.getLayoutParams();
        lp.width = (int) newWidth;
        wrapper.setLayoutParams(lp);
        RVLogger.d(TAG, "launchWidth: " + launchWidth + ", screen: " + H5DimensionUtil.getScreenWidth(this) + ", final width: " + lp.width);
    }

    /**
     * Reads the recently launched app's model and fills title and description; the logo loads
     * asynchronously and its bitmap is posted to the main thread, as Android view updates must run
     * there.
     */
    private void updateBannerView() {
        final AromeLandscapeView view = findViewById(R.id.arome_landscape_container);
        AppInfoQuery appInfoQuery = new AppInfoQuery(AromeRecentAppStorage.getInstance().getRecentLaunchTinyAppId());
        AppModel appModel = RVProxy.get(RVAppInfoManager.class).getAppModel(appInfoQuery);
        if (appModel != null && appModel.getAppInfoModel() != null) {
            TextView titleView = findViewById(R.id.arome_banner_title);
            if (titleView != null) {
                titleView.setText(appModel.getAppInfoModel().getName());
            }
            TextView descView = findViewById(R.id.arome_banner_desc);
            if (descView != null) {
                descView.setText(appModel.getAppInfoModel().getDesc());
            }

            TinyAppImageUtils.loadImage(appModel.getAppInfoModel().getLogo(), appModel.getAppId(), new H5ImageListener() {
                @Override
                public void onImage(final Bitmap bitmap) {
                    H5Utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                ((ImageView) view.findViewById(R.id.arome_banner_icon)).setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Reapplied on each resume in app-inside horizon mode on API 19 and above, because the system
     * can clear these flags while the activity is in the background.
     */
    private void applyHorizonUiFlags() {
        if (ClientEnvUtils.isAppInside() && AppInsideEnvironments.isAppInsideHorizonMode()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int flag =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                getWindow().getDecorView().setSystemUiVisibility(flag);
            }
        }
    }

    /**
     * NebulaActivityHelper
     */
    private class NebulaActivityHelper extends ActivityHelper {

        /**
         * Held between resumes: each onResume stops and drops the previous guard before possibly
         * starting a new one.
         */
        private LoginGuard loginGuard;

        public NebulaActivityHelper() {
            super(NebulaActivity.this);
        }

        @Override
        public void onResume() {
            super.onResume();
            if (loginGuard != null) {
                loginGuard.stop();
                loginGuard = null;
            }
            if (ClientEnvUtils.isAppInside()) {
                AppInsideEnvironments env = AppInsideEnvironments.getInstance();
                if (env != null) {
                    ConfirmOkListener.getInstance();
                    boolean isLogin = ConfirmOkListener.isLogin();
                    RVLogger.d(TAG, "isLogin= " + isLogin + "\uff0cenv.loginMode= " + env.loginMode);
                    // A new guard starts only when loginMode is above 0 and a user is currently
                    // logged in.
                    if (env.loginMode > 0) {
                        ConfirmOkListener.getInstance();
                        if (ConfirmOkListener.isLogin()) {
                            //check login,logout after
                            loginGuard = new LoginGuard();
                            loginGuard.start(NebulaActivity.this);
                        }
                    }
                }
                applyHorizonUiFlags();
                // When the App was opened with arome_chInfo equal to launchapp and its id differs
                // from the stored recent one, the stored id changes and its show type and width
                // are copied from the stored recent model when one exists.
                if (AppInsideEnvironments.isAppInsideHorizonMode()) {
                    Bundle insideTrace = mNebulaActivityHelper.getApp().getStartParams().getBundle("aromeSourceParams");
                    if (insideTrace != null && "launchapp".equals(insideTrace.getString("arome_chInfo"))) {
                        String appId = mNebulaActivityHelper.getApp().getAppId();
                        if (!appId.equals(AromeRecentAppStorage.getInstance().getRecentLaunchTinyAppId())) {
                            AromeRecentAppStorage.getInstance().setRecentLaunchTinyId(appId);
                            AromeRecentAppModel recentAppModel = AromeRecentAppStorage.getInstance().getRecentLaunchTinyInfo();
                            if (recentAppModel != null) {
                                AromeRecentAppStorage.getInstance().setRecentLaunchShowType(recentAppModel.getShowType());
                                AromeRecentAppStorage.getInstance().setRecentLaunchWidth(recentAppModel.getLaunchWidth());
                            }
                        }
                    }
                }
            }
        }

        /**
         * Returning true tells the base helper the missing start bundle was handled: only in the
         * main process before the delegate has started is the home app opened and the activity
         * finished.
         */
        @Override
        public boolean handleStartClientBundleNull() {
            if (ProcessUtils.isMainProcess() && !H5ApplicationDelegate.sHasStarted) {
                // try to open alipay default page
                openAlipayHomePage();
                finish();
                return true;
            }
            return false;
        }

        /**
         * Assumes the App is an AppNode; any other App type makes this cast throw
         * ClassCastException.
         */
        @Override
        protected AppContext createAppContext(App app, FragmentActivity fragmentActivity) {
            return new MpaasAppContext((AppNode) app, NebulaActivity.this);
        }

        /**
         * Intents flagged IS_LITE_MOVE_TASK only bring the task forward and are not passed to the
         * base helper, so the App does not treat them as a new launch.
         */
        @Override
        public void onNewIntent(Intent intent) {
            boolean isLiteMoveTask = intent.getBooleanExtra("IS_LITE_MOVE_TASK", false);
            if (!isLiteMoveTask) {
                super.onNewIntent(intent);
            }
        }
    }

    /**
     * Main class of App
     */
    public static class Main extends NebulaActivity {

        /**
         * A restored activity saved while inside, when the inherited isRestore() is true, still
         * runs super.onCreate as Android requires and then finishes; every other launch
         * initializes RVInitializer first.
         */
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            boolean isInside = BundleUtils.getBoolean(savedInstanceState, "isInside", false);
            if (isInside && isRestore()) {
                super.onCreate(savedInstanceState);
                finish();
            } else {
                RVInitializer.init(this);
                super.onCreate(savedInstanceState);
            }
        }
    }

    /**
     * Activity for App Inside
     */
    public static class AppInsideMain extends NebulaActivity {

        /**
         * Static, so the startup flags are written once per process on the first attach and not
         * again for later instances.
         */
        private static boolean startupFlagSet = false;

        @Override
        protected void attachBaseContext(Context newBase) {
            super.attachBaseContext(newBase);
            if (!startupFlagSet) {
                StartupConstants.mStartupFlag = true;
                StartupConstants.mOnPauseFlag = false;
                startupFlagSet = true;
            }
        }

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            RVInitializer.init(this);
            super.onCreate(savedInstanceState);
        }
    }

    public static class LiteBase extends NebulaActivity {
        /**
         * An intent handed over from elsewhere in the process; the next LiteBase onCreate uses it
         * in place of its own intent and clears it, so it is used at most once.
         */
        public static Intent sIpcIntent;

        /**
         * The base attach already set up the proxies once; they are set up again after installing
         * a printer that sends RVInitializer output to the trace logger, and the lite pipeline
         * then runs on the async handler instead of the main thread.
         */
        @Override
        protected void attachBaseContext(Context newBase) {
            LoggerFactory.getTraceLogger().debug(TAG, "NebulaActivity.attachBaseContext");
            super.attachBaseContext(newBase);
            PerfTestUtil.traceBeginSection("NebulaActivityHelper_attachBaseContext_setupProxy");
            RVInitializer.setPrinter(new RVProxy.Printer() {
                @Override
                public void print(String info) {
                    LoggerFactory.getTraceLogger().debug("Ariver:RVInitializer", info);
                }
            });
            RVInitializer.setupProxy(newBase);
            PerfTestUtil.traceEndSection("NebulaActivityHelper_attachBaseContext_setupProxy");

            LiteProcessClientManager.getAsyncHandler().post(new Runnable() {
                @Override
                public void run() {
                    LauncherApplicationAgent.getInstance();
                    LiteProcessPipeline.litePipelineRun(LiteBase.this);
                }
            });
        }

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            LoggerFactory.getTraceLogger().debug(TAG, "NebulaActivity.onCreate in lite " + this);
            if (sIpcIntent != null) {
                LoggerFactory.getTraceLogger().debug(TAG, "NebulaActivity.onCreate use ipc intent: " + sIpcIntent);
                long originTs = getIntent().getLongExtra("EXTRA_INTENT_TIME_STAMP", 0L);
                long ipcTs = sIpcIntent.getLongExtra("EXTRA_INTENT_TIME_STAMP", 0L);
                // Timestamps that differ only cause a log record; the IPC intent still replaces
                // the activity's own intent.
                if (ipcTs != originTs) {
                    LoggerFactory.getTraceLogger().debug(TAG, "NebulaActivity.onCreate intent mismatch! ipcTs: " + ipcTs + " originTs: " + originTs);
                    H5LogUtil.logNebulaTech(H5LogData.seedId("h5_nebulaActivityIntentMismatch"));
                }
                setIntent(sIpcIntent);
                sIpcIntent = null;
            }
            Intent launchIntent = getIntent();
            boolean isLiteMoveTask = (launchIntent != null) && launchIntent.getBooleanExtra("IS_LITE_MOVE_TASK", false);
            // No intent or a move-task intent means this create should not show an app:
            // markFinishOnCreate makes the base onCreate finish at once, and super.onCreate still
            // runs as Android requires.
            if (launchIntent == null || isLiteMoveTask) {
                LoggerFactory.getTraceLogger().error(TAG, "UNEXPECTED onCreate!!! Just Finish!!!");
                markFinishOnCreate();
                super.onCreate(savedInstanceState);
                return;
            }

            NebulaXCompat.isCurrentNebulaX = true;

            PerfTestUtil.traceBeginSection("NebulaActivityHelper_onCreate_setUpInLite");
            CrashBridge.addCrashHeadInfo("nebulax", "yes");
            // Registers the engine, config cache and services before RVInitializer.init and
            // super.onCreate, which rely on them when the App is created.
            startLiteProcess(this.getIntent());

            PerfTestUtil.traceEndSection("NebulaActivityHelper_onCreate_setUpInLite");
            PerfTestUtil.traceBeginSection("NebulaActivityHelper_onCreate_RVInitializer");
            RVInitializer.init(this);
            PerfTestUtil.traceEndSection("NebulaActivityHelper_onCreate_RVInitializer");
            super.onCreate(savedInstanceState);

            // The base onCreate may already have finished the activity, for example through a
            // restore handler, in which case the helper is null and the lite setup below must not
            // run.
            if (isFinishing()) {
                RVLogger.d(TAG, "NebulaActivity.onCreate already finished by super.onCreate ");
                return;
            }
            LiteNebulaXCompat.initInLite(this, mNebulaActivityHelper.getApp(), getIntent());
            NXResourceLegacyUtils.replaceH5AppProvider();
            // Posted to the async handler because waitIfNeeded may block until the IPC connection
            // is ready; only then is nbx_IPCReady stamped, tagged with whether the process was not
            // ready at launch.
            LiteProcessClientManager.getAsyncHandler().post(new Runnable() {
                @Override
                public void run() {
                    boolean processNotReady = BundleUtils.getBoolean(mNebulaActivityHelper.getApp().getSceneParams(), "processNotReady", false);
                    RVLogger.d(TAG, "launch with processNotReady: " + processNotReady);
                    LiteProcessClientManager.waitIfNeeded();
                    RVProxy.get(EventTracker.class).stub(mNebulaActivityHelper.getApp(), "nbx_IPCReady")
                            .putAttr(EventAttr.key_launchWithProcessNotReady, Boolean.toString(processNotReady));
                }
            });
            RVLogger.d(TAG, "NebulaActivity.onCreate done " + mNebulaActivityHelper.getApp().getAppId());
        }

        /**
         * Final so the lite subclasses cannot skip creating mApp with the App's start params.
         */
        @Override
        protected final void onAppCreate(Bundle savedInstanceState) {
            super.onAppCreate(savedInstanceState);
            mApp.create(savedInstanceState);
        }

        /**
         * When ta_flushLogOnLiteStop is true, the default, logs are flushed on the IO executor so
         * onStop does not block: app id 123 flushes and uploads TinyAppBiz-123 besides applog,
         * then a gotoBackground event is sent.
         */
        @Override
        protected void onStop() {
            super.onStop();
            boolean shouldFlush = RVProxy.get(RVConfigService.class).getConfigBoolean("ta_flushLogOnLiteStop", true);
            if (shouldFlush) {
                ExecutorUtils.execute(ExecutorType.IO, new Runnable() {
                    @Override
                    public void run() {
                        LoggerFactory.getLogContext().flush("applog", true);
                        String tinyLogPublicId = "TinyAppBiz-" + mApp.getAppId();
                        LoggerFactory.getLogContext().flush(tinyLogPublicId, true);
                        LoggerFactory.getLogContext().uploadAfterSync(tinyLogPublicId);
                        LoggerFactory.getLogContext().notifyClientEvent("gotoBackground", null);
                    }
                });
            }
        }

        /**
         * Registers a description for the intent's app_id with engine type NXShadow and an engine
         * that creates NXShadowApplication, so the launcher can resolve that app in this process;
         * an empty app_id skips this part.
         */
        private void startLiteProcess(Intent intent) {
            if (intent != null) {
                Util.setContext(this);
                H5Utils.findServiceByInterface(H5Service.class.getName());
                String appId = intent.getStringExtra("app_id");
                LoggerFactory.getTraceLogger().debug(TAG, "start " + this + " in appId: " + appId);
                if (!TextUtils.isEmpty(appId)) {
                    ApplicationDescription appDesc = new ApplicationDescription();
                    appDesc.setAppId(appId);
                    appDesc.setEngineType("NXShadow");
                    LauncherApplicationAgent.getInstance().getMicroApplicationContext().registerApplicationEngine("NXShadow", new IApplicationEngine() {
                        @Override
                        public MicroApplication createApplication() {
                            return new NXShadowApplication();
                        }
                    });

                    LauncherApplicationAgent.getInstance().getMicroApplicationContext().addDescription(appDesc);
                }
                // Copies every key in FastConfigList.KEY_SET from the nxConfigValues extra into
                // the config cache; a key missing from the bundle is stored as an empty string.
                Bundle nxConfigValues = intent.getBundleExtra("nxConfigValues");
                if (nxConfigValues != null) {
                    for (String key : FastConfigList.KEY_SET) {
                        String value = nxConfigValues.getString(key, "");
                        RVLogger.debug(TAG, "put fastCfg key " + key + " " + value);
                        RVProxy.get(RVConfigService.class).putConfigCache(key, value);
                    }
                }
                // The RpcService is replaced by an MpaasRemoteRpcServiceImpl each time a lite
                // activity starts.
                Nebula.getService().getBugMeManager().setUp();
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().registerService(RpcService.class.getName(), new MpaasRemoteRpcServiceImpl());

            }
        }

        @Override
        protected void onUserLeaveHint() {
            super.onUserLeaveHint();
            LiteNebulaXCompat.onUserLeaveHint();
        }

        @Override
        protected void onDestroy() {
            // Read before super.onDestroy so the check reflects this activity's state on entry.
            boolean isTaskRoot = isTaskRoot();
            super.onDestroy();
            if (isTaskRoot) {
                TaskControlManager.getInstance().start();
                if (Nebula.getH5LogHandler() != null) {
                    Nebula.getH5LogHandler().upload();
                }
                // Only the task root's destruction ends the lite process: 500 ms later it resets
                // when ta_nebula_reuse_liteprocess is true, otherwise it stops.
                ExecutorUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        boolean reuse = RVProxy.get(RVConfigService.class).getConfigBoolean("ta_nebula_reuse_liteprocess", false);
                        if (reuse) {
                            RVLogger.d(TAG, "NebulaActivity.onDestroy schedule resetSelf! " + LiteBase.this.getClass().getName());
                            LiteProcessApi.resetSelfInClient();
                        } else {
                            RVLogger.d(TAG, "NebulaActivity.onDestroy schedule stopSelf! " + LiteBase.this.getClass().getName());
                            LiteProcessApi.stopSelfInClient();
                        }
                    }
                }, 500);
                TaskControlManager.getInstance().end();
            }
        }

    }

    /**
     * The five subclasses add nothing to LiteBase; they give distinct activity classes that
     * ACTIVITY_CLASSES maps to keys 1 to 5.
     */
    public static class Lite1 extends LiteBase {
    }

    public static class Lite2 extends LiteBase {
    }

    public static class Lite3 extends LiteBase {
    }

    public static class Lite4 extends LiteBase {
    }

    public static class Lite5 extends LiteBase {
    }

}
