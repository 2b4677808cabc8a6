/*
 * Runs a V8 worker that keeps the appx framework script and the business script in two separate JS
 * contexts, and reports each context to the Cube bridge (CKJSContextProxy) once it is ready. The
 * constructor wires three listeners. When the appx context is ready, it is attached to the bridge.
 * When the biz context is ready, it is attached and queued attach listeners are released. When the
 * worker is ready, the after-evaluate hook runs on the biz context. Bridge calls always happen on
 * the worker handler's thread, and are posted there when called from elsewhere.
 */
package com.alipay.mobile.nebulax.engine.cube.setup;

import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.engine.api.Worker;
import com.alibaba.ariver.engine.api.extensions.resources.model.ResourceLoadContext;
import com.alibaba.ariver.engine.api.resources.Resource;
import com.alibaba.ariver.engine.api.resources.ResourceLoadPoint;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.content.ResourcePackage;
import com.alibaba.ariver.resource.api.content.ResourceQuery;
import com.alibaba.ariver.resource.api.models.PluginModel;
import com.alibaba.ariver.resource.content.GlobalPackagePool;
import com.alibaba.ariver.v8worker.V8Worker;
import com.alibaba.ariver.v8worker.WorkerInitInjector;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.jsi.standard.JSContext;
import com.alibaba.jsi.standard.JSEngine;
import com.alipay.mobile.nebulax.engine.cube.utils.CubeUAUtil;
import com.alipay.mobile.nebulax.engine.webview.v8.JsiV8Worker;
import com.antfin.cube.cubebridge.api.CKJSContextProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Worker that separates the appx and biz scripts into different jscontexts.
 */
public class CubeJsiV8Worker extends JsiV8Worker {

    /**
     * Written only in setBizJsContextAttachReady under attachLock, together with the listener
     * list, so a registration cannot slip in between the flag flip and the drain; volatile lets
     * isBizContextAttached read it without the lock.
     */
    private volatile boolean bizContextAttached = false;
    /**
     * Listeners waiting for the biz attach: created lazily on the first registration, then set to
     * null once attached, after which registrations are called directly instead.
     */
    private List<Worker.JsContextReadyListener> bizContextAttachListeners;
    private Object attachLock = new Object();


    public CubeJsiV8Worker(App app, String name, List<PluginModel> plugins, HandlerThread handlerThread, CountDownLatch jsContextCreateCountDown) {
        super(app, name, plugins, handlerThread, jsContextCreateCountDown);
        this.registerAppxContextInitListener(new Worker.JsContextReadyListener() {
            @Override
            public void onJsContextReady() {
                notifyWorkerReady(CubeJsiV8Worker.this,true);
            }
        });

        this.registerBizJsContextInitListener(new Worker.JsContextReadyListener() {
            @Override
            public void onJsContextReady() {
                // The bridge attach comes first, then queued listeners run; when this fires off
                // the worker thread, the attach is only posted, so listeners may run before it has
                // executed.
                notifyWorkerReady(CubeJsiV8Worker.this,false);
                setBizJsContextAttachReady();
            }
        });

        this.registerWorkerReadyListener(new Worker.WorkerReadyListener() {
            @Override
            public void onWorkerReady() {
                RVLogger.d(getLogTag(), "onAfterEvaluateAcriptfalse");
                // The appx context gets its own after-evaluate call (with true) inside
                // notifyWorkerReady; this one, with false, targets only the biz context.
                if(CubeJsiV8Worker.this.getBizJSContext()== null) {
                    RVLogger.d(getLogTag(), "onAfterEvaluateAcript but bizContext is null,not invoke ");
                }else{
                    CKJSContextProxy.onAfterEvaluateScript(CubeJsiV8Worker.this.getJSEngine(),CubeJsiV8Worker.this.getBizJSContext(),false);
                }

            }
        });
    }

    @Override
    protected JSContext tryPreCreateBizJsContext(String embedderName) {
        RVLogger.d(getLogTag(), "jsiworker not pre create bizContext");
        // Despite the log text, this creates a fresh context from the engine when none exists yet,
        // and otherwise returns the current biz context, so repeated calls do not make a second
        // one.
        return getBizJSContext() == null ? getJSEngine().createContext(embedderName) : getBizJSContext();
    }

    @Override
    protected boolean isWorkerTimeOut() {
        // Counts as timed out until both the worker and the render side have reported ready.
        return !isWorkerReady() || !isRenderReady();
    }

    /**
     * Returns the script text for url, or null when neither source has it or loading throws;
     * exceptions are logged and not propagated. The app's ResourceLoadPoint is tried first with
     * fallback allowed. On a null result the literal global package is added, waited on, then
     * queried by url. Bytes decode with the platform default charset.
     */
    private String loadTinyLocalStorage(String url) {
        String jsSource = null;
        try {
            ExtensionPoint<ResourceLoadPoint> resourceLoadPointExtensionPoint = ExtensionPoint.as(ResourceLoadPoint.class).node(getApp());
            ResourceLoadPoint resourceLoadPoint = resourceLoadPointExtensionPoint.create();
            Resource resource = resourceLoadPoint.load(ResourceLoadContext.newBuilder().canUseFallback(true).originUrl(url).build());
            if(resource != null){
                jsSource = new String(resource.getBytes());
            }else {
                // fall back to the global package
                ResourcePackage resourcePackage = GlobalPackagePool.getInstance().add("68687209");
                // Waits for the package setup before the lookup, so the query does not run against
                // a package that is still being set up.
                GlobalPackagePool.getInstance().waitForSetup("68687209");
                Resource fallbackResource = resourcePackage.get(ResourceQuery.asUrl(url));
                jsSource = fallbackResource != null ? new String(fallbackResource.getBytes()) : null;
            }
        } catch (Exception e) {
            RVLogger.e(getLogTag(), "load script string exception ", e);
        }
        return jsSource;
    }

    @Override
    protected String getAppxWorkerJS() {
        // May be null, as loadTinyLocalStorage returns null when the script is not found or
        // loading fails.
        return loadTinyLocalStorage(getAppxWorkerJsUrl());
    }

    @Override
    protected String getAppxWorkerJsUrl() {
        // Fixed URL, used as the lookup key for both the resource load point and the
        // global-package fallback.
        return "https://cube/native-jsfm.js";
    }

    @Override
    protected boolean isRunInBizContext(String path) {
        // Only absolute paths ending in /index.worker.js or /index.js go to the biz context, and
        // only once it exists; for example "/pages/index.js" qualifies, while "index.js" or
        // "/app.js" do not.
        return getBizJSContext() != null && !TextUtils.isEmpty(path) && path.startsWith("/")
                && (path.endsWith("/index.worker.js") || path.endsWith("/index.js"));
    }

    @Override
    protected String getBizContextJs() {
        RVLogger.d(getLogTag(), "CubeJsiV8Worker createBizJs");
        final Bundle appxContextBundle = new Bundle();
        appxContextBundle.putBoolean("kCubeKitEnableJSContextProxy", true);
        // The worker handler thread's id tells the bridge which thread runs this worker's JS.
        appxContextBundle.putLong("kCubeKitJSThreadID", getWorkerHandlerThread().getThreadId());
        appxContextBundle.putInt("protocol", 1);
        App app = getApp();
        if (null != app) {
            appxContextBundle.putString("kCubKitJSAppInstanceID", String.valueOf(app.getNodeId()));
        }

        appxContextBundle.putString("userAgent", CubeUAUtil.getUA(ProcessUtils.getContext(), getStartupParams()));
        // 通过appId 标记小程序
        appxContextBundle.putString("CubeKitTinyAppId", getAppId());
        appxContextBundle.putBoolean("cubeFirstLaunch", true);
        final JSONObject initData = BundleUtils.toJSONObject(appxContextBundle);
        // Startup params are converted on their own so the injector can add fields before they are
        // nested under startupParams.
        final JSONObject startParams = BundleUtils.toJSONObject(mStartupParams);
        WorkerInitInjector.getInitInjectAppXStartParams(startParams); // if the initiator wants to add more appX params.
        initData.put("startupParams", startParams);

        // 获取App上下文对象
        String jsCode = "Object.assign({}, AFAppX.getAppContext('" + (null != app ? String.valueOf(app.getNodeId()) : "") + "',  " + initData.toJSONString() + "),"
                + "{console,performance,setTimeout,setInterval,clearTimeout,clearInterval,navigator})";
        return jsCode;
    }

    @Override
    protected boolean useSandbox() {
        return true;
    }

    @Override
    protected String getLogTag() {
        // Prefixes the parent's tag so this subclass's log lines can be told apart.
        return "Cube_" + super.getLogTag();
    }

    public boolean isBizContextAttached() {
        return bizContextAttached;
    }


    /**
     * If already attached, the listener runs at once on the caller's thread, outside the lock so
     * its callback cannot block on attachLock. Otherwise it is queued, unless it is null or
     * already present by equals.
     */
    public void registerBizContextAttachListener(Worker.JsContextReadyListener bizContextAttachListener) {
        boolean notifyNow = false;
        synchronized (attachLock) {
            if (bizContextAttached) {
                notifyNow = true;
            } else {
                if (bizContextAttachListeners == null) {
                    bizContextAttachListeners = new ArrayList<>();
                }
                if (bizContextAttachListener != null && !bizContextAttachListeners.contains(bizContextAttachListener)) {
                    bizContextAttachListeners.add(bizContextAttachListener);
                }
            }
        }
        // already attached: notify outside the lock
        if (notifyNow) {
            bizContextAttachListener.onJsContextReady();
        }
    }

    /**
     * The flag is flipped and the list detached under the lock, then queued listeners run outside
     * it in registration order. A listener registering after the flip sees the flag and runs
     * immediately, so none falls between the two paths.
     */
    public void setBizJsContextAttachReady() {
        RVLogger.e(getLogTag(), "setBizContext Ready");
        List<Worker.JsContextReadyListener> temp;
        synchronized (attachLock) {
            bizContextAttached = true;
            temp = bizContextAttachListeners;
            bizContextAttachListeners = null;
        }
        if (temp != null) {
            for (Worker.JsContextReadyListener readyListener : temp) {
                readyListener.onJsContextReady();
            }
            temp.clear();
        }
    }


    /**
     * Hands the appx or biz context to the bridge under the App's node id. Returns true when the
     * context existed and the attach ran or was posted, and false when the context is null or an
     * exception is caught. For the biz context, the appx context's after-evaluate hook runs first,
     * so the appx evaluation is reported before the biz attach.
     */
    final boolean notifyWorkerReady(V8Worker worker,boolean isAppxContext){
        try {
            RVLogger.d(getLogTag(), "notifyWorkerReady" + String.valueOf(isAppxContext)+"CURRENT THREAD ID " +Thread.currentThread().getId());
            JSContext jsContext = isAppxContext ? worker.getAppxJSContext() : worker.getBizJSContext();
            if (jsContext != null) {
                final JSEngine engine = worker.getJSEngine();
                final HandlerThread handlerThread = worker.getWorkerHandlerThread();
                final long instanceId = getApp().getNodeId();
                RVLogger.w(getLogTag(), "onAttachJSContext " + instanceId + " jsengine is\t " + engine.getEmbedderName() + " jsContext " + String.valueOf(jsContext)+" isAppx:"+isAppxContext);
                // Already on the worker's looper, so the calls run synchronously; otherwise they
                // are posted so the bridge is only ever called from the worker thread.
                if (Looper.myLooper() == worker.getWorkerHandler().getLooper()) {
                    if (!isAppxContext) {
                        RVLogger.w(getLogTag(), "onAfterEvaluateScript ");
                        CKJSContextProxy.onAfterEvaluateScript(engine, worker.getAppxJSContext(), true);
                    }
                    RVLogger.w(getLogTag(), "onAttachJSContext in current workr js " + instanceId + " jsengine is\t " + engine.getEmbedderName()+ " jsContext "+String.valueOf(jsContext)+ " threadId :\t "+handlerThread.getThreadId()+" isAppx:"+isAppxContext);
                    CKJSContextProxy.onAttachJSContext(String.valueOf(instanceId), handlerThread, engine, jsContext,isAppxContext);

                } else {
                    worker.getWorkerHandler().post(new Runnable() {
                        @Override
                        public void run() {

                            RVLogger.w(getLogTag(), "onAttachJSContext in workr js " + instanceId + " jsengine is\t " + engine.getEmbedderName() + " jsContext " + String.valueOf(jsContext)+" isAppx:"+isAppxContext);

                            if (!isAppxContext) {
                                CKJSContextProxy.onAfterEvaluateScript(engine, worker.getAppxJSContext(), true);
                            }
                            CKJSContextProxy.onAttachJSContext(String.valueOf(instanceId), handlerThread, engine, jsContext, isAppxContext);

                        }
                    });
                }
                return true;
            } else {
                RVLogger.d(getLogTag(), "appxjs context is null" + String.valueOf(isAppxContext));
                return false;
            }

        }catch(Exception e){
            e.printStackTrace();
            return false;
        }

    }

}
