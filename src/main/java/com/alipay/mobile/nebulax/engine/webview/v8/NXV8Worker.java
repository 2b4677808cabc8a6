/*
 * Runs a mini-app's JavaScript worker in V8 and connects it to the app's lifecycle, message
 * dispatch threads and resource loading. The constructor builds a V8WorkerEx on a prepared handler
 * thread and registers one V8WorkerExtension for six app and page lifecycle points. It also starts
 * the dispatch helpers that config enables and passes them to an NXJsApiHandler, which the inner
 * worker returns from getJsApiHandler. Outgoing messages copy the v8Worker field into a local,
 * skip work when it is null or destroyed, and report results through sendPushCallBack. When the
 * bridge is ready, the inner class waits up to three seconds on the shared initLock before it sets
 * startup parameters, version data and plugins.
 */
package com.alipay.mobile.nebulax.engine.webview.v8;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.model.AppConfigModel;
import com.alibaba.ariver.app.api.point.app.AppPausePoint;
import com.alibaba.ariver.app.api.point.app.AppResumePoint;
import com.alibaba.ariver.app.api.point.page.PageEnterPoint;
import com.alibaba.ariver.app.api.point.page.PageExitPoint;
import com.alibaba.ariver.app.api.point.page.PagePausePoint;
import com.alibaba.ariver.app.api.point.page.PageResumePoint;
import com.alibaba.ariver.engine.api.Render;
import com.alibaba.ariver.engine.api.bridge.SendToWorkerCallback;
import com.alibaba.ariver.engine.api.extensions.WorkerStartParamInjectPoint;
import com.alibaba.ariver.engine.api.extensions.resources.model.ResourceLoadContext;
import com.alibaba.ariver.engine.api.model.AppxVersionStore;
import com.alibaba.ariver.engine.api.resources.Resource;
import com.alibaba.ariver.engine.api.resources.ResourceLoadPoint;
import com.alibaba.ariver.engine.common.worker.BaseWorkerImpl;
import com.alibaba.ariver.kernel.api.extension.ExtensionManager;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.api.track.EventTrackStore;
import com.alibaba.ariver.kernel.api.track.EventTracker;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.RVExtensionService;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.CollectionUtils;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.models.PluginModel;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5CallBack;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulacore.web.H5WebView;
import com.alipay.mobile.nebulax.engine.api.NebulaAppType;
import com.alipay.mobile.nebulax.engine.common.utils.NXUtils;
import com.alipay.mobile.nebulax.engine.common.viewwarp.BaseNebulaRender;
import com.alipay.mobile.nebulax.engine.webview.dispatch.ConcurrentDispatcher;
import com.alipay.mobile.nebulax.engine.webview.dispatch.MessageQueue2;
import com.alipay.mobile.nebulax.engine.webview.v8.extension.V8WorkerExtension;
import com.alipay.mobile.worker.H5Worker;
import com.alipay.mobile.worker.v8worker.ImportScriptsCallback;
import com.alipay.mobile.worker.v8worker.JSConsoleCallback;
import com.alipay.mobile.worker.v8worker.JsApiHandler;
import com.alipay.mobile.worker.v8worker.V8Worker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class NXV8Worker extends BaseWorkerImpl {

    static final String LOG_TAG = NXUtils.LOG_TAG + ":NXV8Worker";

    /**
     * Set to null by destroy, so every method copies it into a local or null-checks it before use.
     */
    V8WorkerEx v8Worker;

    /**
     * Latch supplied by the caller; onAlipayJSBridgeReady waits on it for at most 3000 ms and then
     * carries on whether or not it was released.
     */
    private CountDownLatch initLock;

    /**
     * Bound to the looper of the thread from prepareWorkerThread, so work posted through
     * getWorkerHandler runs on the worker's own thread.
     */
    private Handler workerHandler;

    /**
     * Stays null unless config ta_v8worker_postMessage_thread is true; it defaults to true when
     * the key is absent.
     */
    private NXPostMessageDispatcher postMessageDispatcher;

    /**
     * Created together with dispatchQueue only when the configured worker thread count is above
     * zero; otherwise both stay null.
     */
    private ConcurrentDispatcher concurrentDispatcher;

    private MessageQueue2 dispatchQueue;

    private JsApiHandler jsApiHandler;

    /**
     * Set by the field initializer before the constructor body runs, so the ready-cost logs
     * measure from object creation.
     */
    long startTime = SystemClock.elapsedRealtime();

    public NXV8Worker(App app, String workerId, String workerUrl, CountDownLatch initLock) {
        this.initLock = initLock;
        AppModel appModel = app.getData(AppModel.class);
        List<PluginModel> plugins = null;
        if (appModel != null) {
            plugins = appModel.getAppInfoModel().getPlugins();
        }

        // The thread is prepared first because both V8WorkerEx and workerHandler need it.
        HandlerThread mRenderThread = V8Worker.prepareWorkerThread();

        v8Worker = new V8WorkerEx(workerUrl, app, plugins, mRenderThread);
        //Register extension of v8 worker
        ExtensionManager extManager = RVProxy.get(RVExtensionService.class).getExtensionManager();
        // A single extension instance is registered for all six lifecycle points, so pause,
        // resume, enter and exit events all reach the same worker.
        V8WorkerExtension extension = new V8WorkerExtension(v8Worker);
        extManager.registerExtensionByPoint(app, AppPausePoint.class, extension);
        extManager.registerExtensionByPoint(app, AppResumePoint.class, extension);
        extManager.registerExtensionByPoint(app, PagePausePoint.class, extension);
        extManager.registerExtensionByPoint(app, PageResumePoint.class, extension);
        extManager.registerExtensionByPoint(app, PageEnterPoint.class, extension);
        extManager.registerExtensionByPoint(app, PageExitPoint.class, extension);

        workerHandler = new Handler(mRenderThread.getLooper());

        RVConfigService rvConfigService = RVProxy.get(RVConfigService.class);

        boolean usePostMessageThread = rvConfigService.getConfigBoolean("ta_v8worker_postMessage_thread", true);
        if (usePostMessageThread) {
            RVProxy.get(EventTracker.class).addAttr(app, "postMessageInThread", "yes");
            postMessageDispatcher = new NXPostMessageDispatcher(v8Worker, app);
            postMessageDispatcher.start();
        }

        // The per-app entry keyed by app id wins; without one the "all" entry is used, and its
        // "worker" int defaults to 0. Example: {"all":{"worker":2}} with no entry for this app
        // gives 2 threads.
        JSONObject strategyJson = rvConfigService.getConfigJSONObject("ta_concurrent_dispatch_message");
        JSONObject thisApp = JSONUtils.getJSONObject(strategyJson, app.getAppId(), null);
        int concurrentThreadNumInWorker = JSONUtils.getInt((thisApp == null ? JSONUtils.getJSONObject(strategyJson, "all", null) : thisApp), "worker", 0);
        if (concurrentThreadNumInWorker > 0) {
            RVLogger.d(LOG_TAG, "V8Worker dispatch msg in " + concurrentThreadNumInWorker + " Concurrent Thread");
            RVProxy.get(EventTracker.class).addAttr(app, "v8WorkerConcurrentDispatcher", "yes");
            dispatchQueue = new MessageQueue2();
            concurrentDispatcher = new ConcurrentDispatcher(app, dispatchQueue, concurrentThreadNumInWorker, "worker");
        }

        // Built after the dispatchers so it receives them; either may be null when config disables
        // it.
        jsApiHandler = new NXJsApiHandler(v8Worker, app, postMessageDispatcher, dispatchQueue);

        v8Worker.setAppId(app.getAppId());
        v8Worker.setWorkerId(workerId);

        // Worker readiness is forwarded to the base class through setWorkerReady, and the time
        // since startTime is logged.
        v8Worker.registerWorkerReadyListener(new H5Worker.WorkerReadyListener() {
            @Override
            public void onWorkerReady() {
                RVProxy.get(EventTracker.class).stub(app, "NBV8WorkerRendy");
                RVLogger.d(LOG_TAG, "V8Worker workerReady");

                setWorkerReady();

                RVLogger.d(LOG_TAG, "V8Worker create->workerReady cost: " + (SystemClock.elapsedRealtime() - startTime));
            }
        });

        v8Worker.registerRenderReadyListener(new H5Worker.RenderReadyListener() {
            @Override
            public void onRenderReady() {
                // The message channel is only set up when the worker reports it enabled; otherwise
                // render readiness just logs its cost.
                if (v8Worker.isMessageChannelEnabled()) {
                    v8Worker.prepareMessageChannelForNebluaX();
                }

                RVLogger.d(LOG_TAG, "V8Worker create->renderReady cost: " + (SystemClock.elapsedRealtime() - startTime));
            }
        });
    }

    @Override
    public void tryToInjectStartupParamsAndPushWorker() {
        // Reading the field once keeps a concurrent destroy from nulling it between the check and
        // the call.
        V8Worker currentWorker = v8Worker;
        if (currentWorker != null && !currentWorker.isDestroyed()) {
            currentWorker.tryToInjectStartupParamsAndPushWorker();
        }
    }

    @Override
    public void setRenderReady() {
        V8Worker currentV8Worker = v8Worker;
        // The base class is told first, even when the worker is already gone; the worker itself is
        // only told while it is alive.
        super.setRenderReady();
        if (currentV8Worker != null && !currentV8Worker.isDestroyed()) {
            currentV8Worker.setRenderReady();
        }
    }

    @Override
    public void destroy() {
        // The worker is torn down before its dispatchers. Each field is nulled after release, so a
        // second call skips the parts already gone before calling super.destroy.
        if (v8Worker != null) {
            v8Worker.destroy();
            v8Worker = null;
        }

        if (concurrentDispatcher != null) {
            concurrentDispatcher.shutdown();
            concurrentDispatcher = null;
        }

        if (dispatchQueue != null) {
            dispatchQueue.clear();
            dispatchQueue = null;
        }

        if (postMessageDispatcher != null) {
            postMessageDispatcher.quit();
            postMessageDispatcher = null;
        }

        super.destroy();
    }

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    /**
     * send string type message to worker
     */
    @Override
    public void postMessage(String data, final SendToWorkerCallback callback) {
        // Passes null appId and messageId, so sendPushCallBack receives nulls for both.
        sendMessageToWorker(null, null, data, callback);
    }

    /**
     * send JSONObject type message to worker
     */
    @Override
    public void sendJsonToWorker(JSONObject jsonObjectData, final SendToWorkerCallback callback) {
        V8Worker currentWorker = v8Worker;
        if (currentWorker != null && !currentWorker.isDestroyed()) {
            // The id is the current time in milliseconds as text, so two sends within the same
            // millisecond share an id.
            final String messageId = "" + System.currentTimeMillis();
            try {
                // If this call throws, the error is only logged and the caller's callback is never
                // invoked.
                currentWorker.sendJsonToWorker(getAppId(), messageId, jsonObjectData, new H5CallBack() {
                    @Override
                    public void onCallBack(JSONObject result) {
                        sendPushCallBack(result, getAppId(), messageId, callback);
                    }
                });
            } catch (Exception e) {
                H5Log.e(LOG_TAG, "sendJsonToWorker error", e);
            }
        } else {
            RVLogger.w(LOG_TAG, "sendJsonToWorker but worker destroyed!");
        }
    }

    @Override
    public void loadPlugin(String plugin) {
        super.loadPlugin(plugin);
        // The base class records the plugin even when the worker is already destroyed; only the
        // context creation is skipped.
        if (v8Worker != null) {
            v8Worker.createPluginContext(plugin);
        }
    }

    @Override
    public Handler getWorkerHandler() {
        return workerHandler;
    }

    @Override
    public void sendMessageToWorker(final String appId, final String messageId, String data, final SendToWorkerCallback callback) {
        final V8Worker currentWorker = v8Worker;
        RVLogger.d(LOG_TAG, "sendMessageToWorker "+messageId + " " + data);
        if (currentWorker == null || currentWorker.isDestroyed()) {
            RVLogger.w(LOG_TAG, "sendMessageToWorker but worker destroyed!");
        } else {
            try {
                // Whatever the worker reports is wrapped as {"prevented": true|false} and
                // forwarded with the original appId and messageId.
                currentWorker.sendMessageToWorker(data, new V8Worker.V8WorkerSendCallback() {
                    @Override
                    public void onCallback(boolean prevented) {
                        RVLogger.d(LOG_TAG, "sendMessageToWorker onCallback prevented " + prevented + " callback: " + callback);
                        JSONObject result = new JSONObject();
                        result.put("prevented", prevented);
                        sendPushCallBack(result, appId, messageId, callback);
                    }
                });
            } catch (Exception e) {
                H5Log.e(LOG_TAG, "sendMessageToWorker error", e);
            }
        }
    }

    class V8WorkerEx extends V8Worker {

        V8WorkerEx(String workerUrl, App app, List<PluginModel> plugins, HandlerThread mRenderThread) {
            // Startup parameters come from the app at construction; onAlipayJSBridgeReady sets
            // them again from the app before continuing.
            super(workerUrl, app.getStartParams(), plugins, mRenderThread, app);
        }

        @Override
        public void onAlipayJSBridgeReady() {
            final App app = getApp();
            if (app != null && !app.isDestroyed()) {
                long begin = SystemClock.elapsedRealtime();
                try {
                    // The boolean result is ignored, so a timeout and an interrupt both fall
                    // through to the setup below after at most about three seconds.
                    initLock.await(3000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    RVLogger.e(LOG_TAG, "onAlipayJSBridgeReady wait exception!", e);
                }
                RVLogger.d(LOG_TAG, "onAlipayJSBridgeReady await initLock: " + (SystemClock.elapsedRealtime() - begin));

                AppConfigModel appConfigModel = app.getData(AppConfigModel.class);

                // The flag is compared without regard to case, so "TRUE" also turns on the sandbox
                // context.
                if (appConfigModel != null && "true".equalsIgnoreCase(appConfigModel.getUseDynamicPlugins())) {
                    // setup the sandbox context for this worker to use the "dynamicPlugins" feature
                    setUseSandboxContext(true);
                }

                // Startup params must be set before the version lookup and plugin setup, and all
                // of it before super.onAlipayJSBridgeReady continues the bridge start.
                setStartupParams(app.getStartParams());
                String initialWv = getAppxVersionInWorker();
                // A missing version is stored as an empty string, both in AppxVersionStore and
                // under "appxWorkerVersion".
                if (initialWv == null) {
                    initialWv = "";
                }
                // The result is used without a null check, so the store is expected to exist once
                // requested with true.
                AppxVersionStore appxVersionStore = app.getData(AppxVersionStore.class, true);
                appxVersionStore.workerVersion = initialWv;
                app.putStringValue("appxWorkerVersion", initialWv);
                RVLogger.e(LOG_TAG, "detect appx worker version is: " + initialWv + ", versionStore: " + appxVersionStore);
                EventTrackStore eventTrackStore = app.getData(EventTrackStore.class, true);
                // The startup flag is compared case-insensitively and copied into the full-link
                // tracking attributes only when it equals "YES".
                if ("YES".equalsIgnoreCase(BundleUtils.getString(getStartupParams(), "appxRouteFramework"))) {
                    eventTrackStore.fullLinkAttrMap.put("appxRouteFramework", "YES");
                }

                AppModel appModel = app.getData(AppModel.class);
                List<PluginModel> plugins = null;
                if (appModel != null) {
                    plugins = appModel.getAppInfoModel().getPlugins();
                }
                // The plugin list is replaced only when the app model has one; otherwise the list
                // passed at construction stays in place.
                if (plugins != null) {
                    setPluginModelList(plugins);
                }

                super.onAlipayJSBridgeReady();
            } else {
                RVLogger.e(LOG_TAG, "onAlipayJSBridgeReady app is null || app is destroyed.");
            }
        }

        @Override
        protected void doInjectStartupParamsAndPushWorker() {
            // Declared nullable, so when no extension is registered the startup params go to the
            // base push unchanged.
            WorkerStartParamInjectPoint extension = ExtensionPoint.as(WorkerStartParamInjectPoint.class)
                    .node(getApp())
                    .nullable()
                    .create();
            if (extension != null) {
                extension.injectStartParam(getStartupParams());
            }
            super.doInjectStartupParamsAndPushWorker();
        }

        byte[] loadResourceFromNebulaX(String importUrl) {
            byte[] result;
            if (importUrl == null) {
                RVLogger.e(LOG_TAG, "loadResourceFromNebulaX url invalid! just return!");
                result = null;
            } else {
                final App app = getApp();
                if (app != null && !app.isDestroyed()) {
                    // Absolute paths are resolved against the worker id. Example: worker id
                    // ".../app/index.worker.js" and import "/lib/a.js" give ".../app/lib/a.js".
                    if (importUrl.startsWith("/") && !TextUtils.isEmpty(getWorkerId())) {
                        importUrl = getWorkerId().replace("/index.worker.js", importUrl);
                    }
                    RVLogger.d(LOG_TAG, app.getNodeId() + " loadResourceFromNebulaX " + importUrl);
                    ResourceLoadContext.Builder builder = ResourceLoadContext.newBuilder()
                            .canUseFallback(true)
                            .originUrl(importUrl);
                    Resource resource = ExtensionPoint.as(ResourceLoadPoint.class)
                            .node(app)
                            .create()
                            .load(builder.build());

                    // A missing resource yields null bytes, which doImportScripts treats as a load
                    // failure.
                    result = resource != null ? resource.getBytes() : null;
                } else {
                    RVLogger.e(LOG_TAG, "loadResourceFromNebulaX mApp invalid! just return!");
                    result = null;
                }

            }
            return result;
        }

        @Override
        public ImportScriptsCallback createImportScriptCallback() {
            return new V8ImportScriptsCallback();
        }

        @Override
        public void doImportScripts(String importUrl) {
            if (importUrl == null) {
                RVLogger.e(LOG_TAG, "doImportScripts >>> uri is null " + importUrl);
                return;
            }
            if (isDestroyed()) {
                RVLogger.e(LOG_TAG, "doImportScripts >>> v8worker is destroyed");
                return;
            }
            byte[] resource = loadResourceFromNebulaX(importUrl);

            // An empty byte array is treated the same as a failed load.
            if (resource != null && resource.length > 0) {
                RVLogger.d(LOG_TAG, "doImportScripts >>> js loaded " + importUrl + ", " + resource.length + " bytes");
                executeScript(resource, importUrl, 0);
                RVLogger.d(LOG_TAG, "doImportScripts >>> js executed " + importUrl);
            } else {
                RVLogger.d(LOG_TAG, "doImportScripts >>> load js failed :" + importUrl);
                // On failure the pending timeout runnable is cancelled. Only tiny-type apps also
                // report a white-screen event carrying the URL.
                cancelTimeoutRunnable();
                App app = getApp();
                if (app != null && NebulaAppType.isTiny(app.getAppType())) {
                    Map<String, String> sparams = new HashMap<>();
                    sparams.put("type", "importScripts");
                    sparams.put("message", importUrl + " resource null!");
                    sparams.put("url", importUrl);

                    RVProxy.get(EventTracker.class).whiteScreen("whiteScreen", "N21624", sparams);
                }
            }
        }

        @Override
        public H5Page getTargetH5Page(int renderId) {
            // The numeric render id is looked up as a string; an unknown id gives null instead of
            // a page.
            Render render = getApp().getEngineProxy().getEngineRouter().getRenderById(String.valueOf(renderId));
            return render == null ? null : (H5Page) render.getPage();
        }

        public void prepareMessageChannelForNebluaX() {
            // prepareMessageChannel runs on the main thread only when the render is a
            // BaseNebulaRender with a non-null web view; exceptions there are logged, not
            // rethrown.
            final Render render = getApp().getEngineProxy().getEngineRouter().getRenderById(null);
            if (render instanceof BaseNebulaRender) {
                final H5WebView mainWebView = ((BaseNebulaRender) render).getH5WebView();
                if (mainWebView != null) {
                    ExecutorUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                prepareMessageChannel((H5Page) render.getPage(), mainWebView);
                            } catch (Throwable tr) {
                                RVLogger.e(LOG_TAG, "Failed to create message ports", tr);
                            }
                        }
                    });
                }
            }
        }

        /**
         * Routes every request from the import callback into this worker: handled requests load
         * and execute, and both raw variants just return bytes from loadResourceFromNebulaX.
         */
        private class V8ImportScriptsCallback extends ImportScriptsCallback {
            V8ImportScriptsCallback() {
                super(V8WorkerEx.this);
            }

            @Override
            public void handleResourceRequest(String importUrl) {
                doImportScripts(importUrl);
            }

            @Override
            public byte[] loadRawResourceNoWait(String uri) {
                return loadResourceFromNebulaX(uri);
            }

            /**
             * Same path as loadRawResourceNoWait; this class does not distinguish blocking from
             * non-blocking loads.
             */
            @Override
            public byte[] loadRawResource(String uri) {
                return loadResourceFromNebulaX(uri);
            }

        }


        @Override
        public synchronized JsApiHandler getJsApiHandler() {
            return NXV8Worker.this.jsApiHandler;
        }

        @Override
        protected JSConsoleCallback getJSConsoleCallback() {
            // A new callback is created on every call; console lines go to the active page's log
            // and are dropped when there is no app or active page.
            return new JSConsoleCallback() {
                @Override
                public void onConsoleMessage(String message) {
                    App currentApp = getApp();
                    if (currentApp != null) {
                        Page currentPage = currentApp.getActivePage();
                        if (currentPage != null) {
                            NXUtils.generateH5APLog(currentPage, message, true);
                        }
                    }
                }
            };
        }

        @Override
        protected boolean prefetchExecuteJs() {
            // The script is chosen by the app's version key and falls back to the "all" key.
            // Example: version "1.2.0" with config {"all":"s"} runs "s". The app must be in
            // ta_prefetch_whitelist.
            boolean prefetch = false;
            RVConfigService rvConfigService = RVProxy.get(RVConfigService.class);
            if (rvConfigService == null) {
                return false;
            }
            try {
                JSONArray jsonArray = rvConfigService.getConfigJSONArray("ta_prefetch_whitelist");
                if (!CollectionUtils.isEmpty(jsonArray) && jsonArray.contains(getAppId())) {
                    JSONObject jsonObject = rvConfigService.getConfigJSONObject("ta_prefetch_script_" + getAppId());
                    if (jsonObject != null) {
                        String prefetchScript = null;
                        final String appVersion = getApp().getAppVersion();
                        if (!TextUtils.isEmpty(appVersion)) {
                            prefetchScript = jsonObject.getString(appVersion);
                        }
                        if (TextUtils.isEmpty(prefetchScript)) {
                            prefetchScript = jsonObject.getString("all");
                        }
                        if (!TextUtils.isEmpty(prefetchScript)) {
                            App app = getApp();
                            if (app != null && !app.isDestroyed()) {
                                RVProxy.get(EventTracker.class).addAttr(app, "v8WorkerPrefetch", "yes");
                                RVLogger.d(LOG_TAG, " execute prefetchApi " + getAppId());
                                executeScript(prefetchScript);
                            }
                            // True whenever a script was found, even if the app was destroyed and
                            // nothing ran. An exception leaves the value as it stood when it was
                            // thrown.
                            prefetch = true;
                        }
                    }
                }
            } catch (Exception e) {
                RVLogger.e(LOG_TAG, e);
            }
            return prefetch;
        }
    }
}
