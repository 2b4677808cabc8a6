/*
 * Decides, once per App, whether to build a script worker, which kind to build and when, and hands
 * that worker out on request. App create, app start and app-info callbacks schedule prepareWorker
 * on an URGENT executor, but only for web-tiny and cube-hybrid apps. Later, createWorker runs the
 * same preparation synchronously after an appx compatibility check. All creation runs under one
 * lock, so the first caller builds the worker and later callers reuse it. initLatch is released by
 * engine init success and is also given to the factory. If native creation is forced off, throws
 * or yields null, a web worker is built instead.
 */
package com.alipay.mobile.nebulax.engine.webview.v8;

import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.point.app.AppCreatePoint;
import com.alibaba.ariver.app.api.point.app.AppDestroyPoint;
import com.alibaba.ariver.app.api.point.app.AppStartPoint;
import com.alibaba.ariver.app.api.point.engine.EngineInitSuccessPoint;
import com.alibaba.ariver.engine.api.EngineUtils;
import com.alibaba.ariver.engine.api.RVEngine;
import com.alibaba.ariver.engine.api.Worker;
import com.alibaba.ariver.engine.api.extensions.WorkerCreateConfigPoint;
import com.alibaba.ariver.engine.api.model.AppxVersionStore;
import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.kernel.api.track.EventTracker;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.FileUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.extension.AppModelInitPoint;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.models.PluginModel;
import com.alibaba.ariver.v8worker.V8Worker;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.dev.H5DevConfig;
import com.alipay.mobile.nebula.performance.PerfTestUtil;
import com.alipay.mobile.nebula.provider.H5UCProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulax.engine.api.EngineType;
import com.alipay.mobile.nebulax.engine.api.NebulaAppType;
import com.alipay.mobile.nebulax.engine.api.worker.WorkerFactory;
import com.alipay.mobile.nebulax.engine.common.utils.NXUtils;
import com.alipay.mobile.worker.WorkerManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 负责worker的创建和销毁，每个App实例对应一个WorkerManagerExtension。
 *
 * 收到onAppCreate/onAppStart/onGetAppInfo时，会尝试预加载worker
 *
 */
public class WorkerManagerExtension implements AppCreatePoint, AppDestroyPoint, AppStartPoint, EngineInitSuccessPoint,
        WorkerCreateConfigPoint, NodeAware<App>, AppModelInitPoint, CreateWorkerPoint {

    static final String logTag = NXUtils.LOG_TAG + ":WorkerManagerExtension";

    /**
     * Guards the whole body of prepareWorker, so concurrent preload and createWorker calls cannot
     * build two workers.
     */
    private final Object lock = new Object();
    /**
     * Copied into the page start params as "isV8Worker" by createWorker. It is set for both the
     * JSI and the J2V8 paths.
     */
    private boolean v8WorkerCreated = false;
    private boolean jsiWorkerCreated = false;

    private App app;
    /**
     * Set as soon as prepareWorker has a user agent and a worker id, before the worker is actually
     * built. From then on the lifecycle callbacks skip preloading, even if creation later fails.
     */
    private volatile boolean workerPrepared = false;

    /**
     * Lets a prepareWorker that finishes after onAppDestroy tear down the worker it has just
     * built.
     */
    private volatile boolean appDestroyed = false;

    private String userAgent = null;

    /**
     * One-shot latch released by onInitSuccess. prepareWorker waits on it when no UC core path is
     * known, and it is also passed to every factory call.
     */
    private CountDownLatch initLatch = new CountDownLatch(1);

    /**
     * Sticky failure: while non-null, every prepareWorker call returns at once. It is cleared only
     * when the web-worker fallback produces a worker.
     */
    private Throwable prepareError = null;

    private Worker worker;

    // JsiWorker相关配置
    private List<String> whiteList;
    private List<String> blackList;
    /**
     * Stays false until initJsiWorkerConfig reads "enable". While it is false, isInJsiList returns
     * before touching the possibly null lists.
     */
    private boolean jsiWorkerEnabled = false;

    @Override
    public void onAppStart(App app) {
        if (workerPrepared) {
            return;
        }
        PerfTestUtil.traceBeginSection("NXWorkerManager_onAppStart");
        initJsiWorkerConfig();
        preloadWorker(this.app, null);
        PerfTestUtil.traceEndSection("NXWorkerManager_onAppStart");
    }

    /**
     * Same work as onAppStart without the perf trace. Repeated calls are cheap because
     * prepareWorker reuses an existing worker.
     */
    @Override
    public void onAppCreate(App app) {
        if (workerPrepared) {
            return;
        }
        RVLogger.d(logTag, "WorkerManagerExtension onAppCreate");
        initJsiWorkerConfig();
        preloadWorker(this.app, null);
    }

    /**
     * Unlike the other callbacks, this one does not reload the JSI config. It passes the AppModel
     * so the worker id can come from the app's vhost.
     */
    @Override
    public void onGetAppInfo(AppModel appModel) {
        if (workerPrepared) {
            return;
        }
        PerfTestUtil.traceBeginSection("NXWorkerManager_onAppStart");
        preloadWorker(this.app, appModel);
        PerfTestUtil.traceEndSection("NXWorkerManager_onAppStart");
    }

    /**
     * 是否是Cube使用jsi_v8_worker
     *
     * @param app
     * @return
     */
    public boolean isCubeJsiWorker(App app) {
        boolean isCubeJsiWorker = false;
        // Only TINY_HYBRID apps qualify, and only when they have no engine yet or their engine
        // type is COMP. Any other engine type is logged and yields false.
        if (NebulaAppType.TINY_HYBRID.equalsIgnoreCase(app.getAppType())) {
            RVEngine engine = app.getEngineProxy();
            if (engine == null || EngineType.COMP.name().equalsIgnoreCase(engine.getEngineType())) {
                isCubeJsiWorker = true;
            } else {
                RVLogger.d(logTag, "createCubeJsiWorker,but engineType is " + engine.getEngineType());
            }
        }
        return isCubeJsiWorker;
    }

    /**
     * 在appStart和onGetAppInfo的时候开始预加载Worker
     *
     * @param node
     * @param appModel
     */
    private void preloadWorker(final Node node, @Nullable final AppModel appModel) {
        App app = node.bubbleFindNode(App.class);
        if (app == null) {
            RVLogger.w(logTag, "prepareWorker but app == null!");
            return;
        }
        String appType = app.getAppType();
        // Only web-tiny, inner web-tiny and cube JSI apps are preloaded. Others get their worker
        // only through createWorker.
        boolean preloadInNeedWorker = NebulaAppType.WEB_TINY.equalsIgnoreCase(appType)
                || NebulaAppType.WEB_TINY_INNER.equalsIgnoreCase(appType) || isCubeJsiWorker(app);
        if (!preloadInNeedWorker) {
            return;
        }
        RVLogger.d(logTag, "preloadWorker begin schedule");
        // Runs off the calling thread, so the possible five-second latch wait inside prepareWorker
        // does not block the app lifecycle callback.
        ExecutorUtils.execute(ExecutorType.URGENT, new Runnable() {
            @Override
            public void run() {
                PerfTestUtil.traceBeginSection("NXWorkerManager_prepareWorker");
                RVLogger.d(logTag, "preloadWorker begin inner");
                String workerId = null;
                // Without app info the worker id stays null, and prepareWorker then tries the
                // "onlineHost" start param instead.
                if (appModel != null && appModel.getAppInfoModel() != null) {
                    workerId = FileUtils.combinePath(appModel.getAppInfoModel().getVhost(), "index.worker.js");
                }
                prepareWorker(node, workerId, null);
                PerfTestUtil.traceEndSection("NXWorkerManager_prepareWorker");
            }
        });
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    public void onInitSuccess() {
        // Wakes any prepareWorker blocked on the latch. Because the latch counts down only once,
        // later calls pass straight through.
        initLatch.countDown();
    }

    @Override
    public void onAppDestroy(App app) {
        // Set before destroying, so a prepareWorker still running on the executor destroys its own
        // result when it finishes.
        appDestroyed = true;
        if (worker != null && !worker.isDestroyed()) {
            worker.destroy();
        }
    }

    /**
     * NOTE: 这里有可能调用好几次
     *
     * @param node
     */
    final void prepareWorker(Node node, @Nullable String workerId, @Nullable String userAgentIn) {
        // Resolves a user agent and a worker id, and picks the worker type from debug and remote
        // switches, the JSI lists and the app type. It then builds the worker once and falls back
        // to a web worker. A call that lacks a user agent or a worker id changes nothing, so a
        // later call can retry.
        RVLogger.d(logTag, "prepareWorker " + this + " node is " + " " + node + " workerId is" + workerId + " userAgent " + userAgentIn);
        synchronized (lock) {
            if (prepareError != null) {
                return;
            }
            App app = node.bubbleFindNode(App.class);
            if (app == null) {
                RVLogger.w(logTag, "prepareWorker but app == null!");
                return;
            }

            // A missing provider is stored as prepareError, which blocks this and every later
            // preparation for the app.
            H5UCProvider provider = H5Utils.getProvider(H5UCProvider.class.getName());
            if (provider == null) {
                // 正常不应该走到这里
                prepareError = new IllegalStateException("H5UCProvider null!!!");
                return;
            }
            String ucPath = provider.getWebViewCoreSoPath();

            // An empty UC core path means the core may not be set up yet. The call waits up to
            // 5000 ms for engine init and then continues whether or not the latch was released. An
            // interrupt is only logged.
            if (TextUtils.isEmpty(ucPath)) {
                // 这个位置可能被阻塞等待worker的setupLock
                RVLogger.d(logTag, "cannot find ucPath, await setupLock!");
                long start_await = SystemClock.elapsedRealtime();
                try {
                    initLatch.await(5000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    RVLogger.e(logTag, "await exception", e);
                }
                RVLogger.d(logTag, "await setupLock for " + (SystemClock.elapsedRealtime() - start_await));
            } else {
                RVLogger.d(logTag, "get ucPath " + ucPath);
            }

            String userAgent = userAgentIn;
            if (userAgentIn == null) {
                userAgent = WorkerManager.guessUserAgent();
            }

            // Appends the engine suffix after a space. If guessUserAgent returned null, the agent
            // stays null and the check below returns.
            if (userAgent != null) {
                userAgent += " " + EngineUtils.getUserAgentSuffix();
            }
            // An explicit worker id wins; the "onlineHost" start param is only a fallback.
            // Example: an onlineHost H gives the id combinePath(H, "index.worker.js").
            if (workerId == null && !TextUtils.isEmpty(BundleUtils.getString(app.getStartParams(), "onlineHost", null))) {
                workerId = FileUtils.combinePath(BundleUtils.getString(app.getStartParams(), "onlineHost", null), "index.worker.js");
            }
            if (TextUtils.isEmpty(userAgent) || TextUtils.isEmpty(workerId)) {
                RVLogger.w(logTag, "prepareWorker userAgent " + userAgent + ", workerId " + workerId + " !");
                return;
            }
            this.workerPrepared = true;
            boolean forceWebWorker = false;
            // debug模式下的强制降级开关
            if (H5Utils.isDebug() && H5DevConfig.getBooleanConfig("nebulax_force_web_worker", false)) {
                forceWebWorker = true;
            }
            // 强制降级开关
            RVConfigService configService = RVProxy.get(RVConfigService.class);
            if (!forceWebWorker && configService.getConfigBoolean("ta_force_web_worker", false)) {
                forceWebWorker = true;
            }

            WorkerFactory workerFactory = RVProxy.get(WorkerFactory.class);
            if (!forceWebWorker) {

                try {
                    // An existing worker is kept, so repeated calls build nothing.
                    // checkAppxCompatible nulls this field when a rebuild is needed.
                    if (worker == null) {
                        this.userAgent = userAgent;
                        //App是否在jsi白名单中
                        if (useJsiWorker(app)) {
                            RVLogger.d(logTag, "prepareWorker use V8Worker base JSI");
                            List<PluginModel> jsPlugins = null;
                            AppModel appModel = app.getData(AppModel.class);
                            // Plugins are read only on the JSI path; the J2V8 and web workers are
                            // created without them.
                            if (appModel != null) {
                                jsPlugins = appModel.getAppInfoModel().getPlugins();
                            }
                            if (isCubeJsiWorker(app)) {
                                RVLogger.d(logTag, "createCubeJSIworker..");
                                worker = workerFactory.createWorker(WorkerFactory.WorkerType.JSICubeWorker, app, userAgent, workerId, jsPlugins, null, initLatch);
                            } else {
                                RVLogger.d(logTag, "createJSIworker..");
                                worker = workerFactory.createWorker(WorkerFactory.WorkerType.JSIWorker, app, userAgent, workerId, jsPlugins, null, initLatch);
                            }
                            jsiWorkerCreated = true;
                        } else {
                            RVLogger.d(logTag, "prepareWorker use V8Worker base J2V8");
                            worker = workerFactory.createWorker(WorkerFactory.WorkerType.V8Worker, app, userAgent, workerId, null, null, initLatch);
                        }
                        v8WorkerCreated = true;
                    }
                } catch (Throwable e) {
                    RVLogger.e(logTag, "prepareWorker exception!", e);
                    prepareError = e;
                }
            } else {
                RVLogger.e(logTag, "prepareWorker forceWebWorker by nebulax_force_web_worker!");
            }

            // Reached when creation was forced off, threw, returned null, or was skipped with no
            // worker present.
            if (worker == null) {
                RVLogger.w(logTag, "degrade to web worker!" + workerId);
                try {
                    this.userAgent = userAgent;
                    worker = workerFactory.createWorker(WorkerFactory.WorkerType.WebWorker, app, userAgent, workerId, null, null, initLatch);
                } finally {
                    RVLogger.w(logTag, "degrade to web worker success, clear exception!");
                    // The error is cleared only when the fallback succeeded, so a failed fallback
                    // keeps blocking later calls.
                    if (worker != null) {
                        prepareError = null;
                    }
                }
            }
            // Covers onAppDestroy having run while this call was still building. The field keeps
            // pointing at the destroyed worker.
            if (appDestroyed && worker != null && !worker.isDestroyed()) {
                worker.destroy();
            }
        }
    }

    /**
     * 检查appx版本是否兼容，不兼容时销毁已有worker
     * true - 兼容，可复用已有worker
     * false - 不兼容，已有worker已被丢弃
     *
     * @param page
     * @param workerId
     */
    private boolean checkAppxCompatible(Page page, String workerId) {
        // In debug mode with an "h5_appx_host" override, the check is skipped and the method
        // returns true.
        if (NXUtils.isDebug() && !TextUtils.isEmpty(H5DevConfig.getStringConfig("h5_appx_host", null))) {
            // do nothing
        } else {
            AppxVersionStore appxVersionStore = page.getApp().getData(AppxVersionStore.class, true);
            // Treated as compatible when either version is empty or both are equal. Example:
            // render "2.0" with worker "2.0" passes, while "2.0" with "2.1" goes to the else
            // branch.
            if (TextUtils.isEmpty(appxVersionStore.workerVersion) || TextUtils.isEmpty(appxVersionStore.renderVersion)
                    || TextUtils.equals(appxVersionStore.renderVersion, appxVersionStore.workerVersion)) {
                if (worker != null && NebulaAppType.isWeb(this.app.getAppType())) {
                    boolean appxRouteWorker = page.getApp().getBooleanValue("appxRouteWorker");
                    boolean appxRouteFramework = "YES".equalsIgnoreCase(BundleUtils.getString(page.getApp().getStartParams(), "appxRouteFramework"));
                    // For web apps, the worker's "appxRouteWorker" flag must match the
                    // "appxRouteFramework" start param. Otherwise the worker was built for a
                    // different routing mode.
                    if (appxRouteWorker != appxRouteFramework) {
                        RVLogger.d(logTag, "appx-ng not compatible, appxRouteWorker: " + appxRouteWorker + " appxRouteFrameworker is :" + appxRouteFramework + " " + workerId);
                        RVProxy.get(EventTracker.class).addAttr(page.getApp(), "preloadWorkerFailed", "2");
                        // Whether destroyed or not, the reference is dropped, so the following
                        // prepareWorker builds a new worker.
                        if (RVProxy.get(RVConfigService.class).getConfigBoolean("ta_destroy_worker_when_restart", true)) {
                            worker.destroy();
                        }
                        worker = null;
                        return false;
                    }
                }
            } else {
                RVLogger.w(logTag, "AppxVersionStore not compatible: " + appxVersionStore + " " + workerId);
                RVProxy.get(EventTracker.class).addAttr(page.getApp(), "preloadWorkerFailed", "1");

                if (RVProxy.get(RVConfigService.class).getConfigBoolean("ta_destroy_worker_when_restart", true)) {
                    if (worker != null) {
                        worker.destroy();
                    }
                }
                worker = null;
                return false;
            }
        }
        return true;
    }

    /**
     * Resolves a page from the node, records which native worker kind was built earlier, and may
     * discard an incompatible worker. It then runs prepareWorker synchronously and returns
     * whatever worker exists afterwards, which may be null.
     */
    @Override
    public Worker createWorker(Node node, String workerId, String userAgent) {
        Page page;
        if (node instanceof Page) {
            page = (Page)node;
        } else if (node instanceof App){
            page = ((App) node).getActivePage();
        } else {
            page = null;
        }
        if (page != null) {
            Bundle bundle = page.getStartParams();
            // These flags reflect creations done before this call, not the worker this call may
            // build.
            bundle.putString("isV8Worker", v8WorkerCreated ? "true" : "false");
            bundle.putString("isJsiV8Worker", jsiWorkerCreated ? "true" : "false");
            // The boolean result is ignored; its effect comes through nulling the worker field
            // before prepareWorker runs.
            checkAppxCompatible(page, workerId);
        }
        prepareWorker(node, workerId, userAgent);
        return worker;
    }

    @Override
    public Class<App> getNodeType() {
        return App.class;
    }

    @Override
    public void setNode(WeakReference<App> weakApp) {
        // The weak reference is read once and kept as a strong reference for the extension's
        // lifetime.
        app = weakApp.get();
    }

    /**
     * 是否异步创建worker
     *
     * @param node
     * @param workerId
     * @param bizInfo
     * @return true - 异步创建
     * false - 同步创建
     */
    @Override
    public boolean isAsyncCreateWorker(Node node, String workerId, String bizInfo) {
        // Returns true when remote config forces async creation. It also returns true when no
        // worker exists yet and either preparation has not started or the chosen V8 runtime is not
        // statically initialised. It returns false once a worker exists.
        boolean isAsyncCreateWorker = false;
        RVConfigService configService = RVProxy.get(RVConfigService.class);
        if (configService.getConfigBoolean("ta_v8worker_async_RegisterWorker", false)) {
            isAsyncCreateWorker = true;
        } else {
            if (worker == null) {
                boolean v8WorkerStaticInited = false;
                if (useJsiWorker(app)) {
                    v8WorkerStaticInited = V8Worker.isStaticInited();
                } else {
                    v8WorkerStaticInited = com.alipay.mobile.worker.v8worker.V8Worker.isStaticInited();
                }
                RVLogger.d(logTag, "isAsyncCreateWorker, mWorkerPrepared:" + workerPrepared + ",isV8WorkerStaticInited: " + v8WorkerStaticInited);
                isAsyncCreateWorker = !workerPrepared || !v8WorkerStaticInited;
            }
        }
        return isAsyncCreateWorker;
    }

    /**
     * App是否使用JsiWorker
     *
     * @param app
     * @return
     */
    private boolean useJsiWorker(App app) {
        String appId = app.getAppId();
        // Because && binds tighter than ||, this reads (dev mode "0" and listed) or cube app or
        // dev mode "1". Outside debug the mode is always "0", so only the lists and the cube check
        // apply.
        return "0".equalsIgnoreCase(getJsiWorkerDevMode()) && isInJsiList(appId) || isCubeJsiWorker(app) || "1".equalsIgnoreCase(getJsiWorkerDevMode());
    }

    /**
     * 指定appId是否在jsi白名单中
     *
     * @param appId
     * @return
     */
    private boolean isInJsiList(String appId) {
        boolean bInJsiList = false;
        try {
            // A disabled config or a blacklisted id always wins over the white list, including
            // over "*".
            if (!jsiWorkerEnabled || blackList.contains(appId)) {
                return false;
            }
            // A white list holding exactly one "*" admits every app that is not blacklisted.
            if (whiteList.size() == 1 && "*".equals(whiteList.get(0))) {
                return true;
            }
            bInJsiList = whiteList.contains(appId);
        } catch (Throwable e) {
            RVLogger.d(logTag, "v8worker useJsiV8Worker, error: " + e);
        }
        return bInJsiList;
    }

    /**
     * 获取JsiWorker在debug模式下的使用权限
     *
     * @return
     */
    private String getJsiWorkerDevMode() {
        // Outside debug builds, the stored preference is never read and the mode is fixed at "0".
        String mode = "0";
        if (NXUtils.isDebug()) {
            mode = PreferenceManager.getDefaultSharedPreferences(H5Utils.getContext()).getString("jsi_v8worker_dev_mode_settings", "0");
        }
        return mode;
    }

    /**
     * 初始化Jsi Worker配置
     */
    private void initJsiWorkerConfig() {
        try {
            RVConfigService configService = RVProxy.get(RVConfigService.class);
            JSONObject jsiWorkerCfg = configService.getConfigJSONObject("ta_jsiWorkerCfg");
            RVLogger.d(logTag, "v8worker initJsiWorkerCfg, ta_jsiWorkerCfg: " + jsiWorkerCfg);
            // Reset before reading, so a missing config disables JSI. The old lists are kept but
            // are never consulted.
            jsiWorkerEnabled = false;
            if (jsiWorkerCfg != null) {
                String whiteListStr = H5Utils.getString(jsiWorkerCfg, "whiteList", null);
                String blackListStr = H5Utils.getString(jsiWorkerCfg, "blackList", null);
                jsiWorkerEnabled = H5Utils.getBoolean(jsiWorkerCfg, "enable", false);
                whiteList = parseList(whiteListStr);
                blackList = parseList(blackListStr);
            }
        } catch (Throwable e) {
            RVLogger.e(logTag, "v8worker initJsiWorkerCfg error: " + e);
        }
    }

    /**
     * 解析id列表
     * @param list
     * @return
     */
    private ArrayList<String> parseList(String list) {
        // Splits on commas, trims each id and drops empty ones. Example: " a, b,,c" becomes [a, b,
        // c]; null or empty input gives an empty list.
        ArrayList<String> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(list)) {
            String[] idArr = list.split(",");
            for (String id : idArr) {
                id = id.trim();
                if (!TextUtils.isEmpty(id)) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }
}
