/*
 * Installs the trace debug engine for an app when its start parameters request a debug mode and a
 * TraceDebugPoint accepts the app id, then drives the engine through the app's lifecycle. The
 * installed flag gates everything. loadApp sets it, and onPageEnter then initializes the engine
 * once on an urgent executor thread. Page and app exits clear WebView caches, and onAppExit
 * uninstalls the engine and resets both flags. The extension also reports the results of request
 * and httpRequest calls made from pages as trace data, using the app given to setNode.
 */
package com.alibaba.ariver.tracedebug.extension;

import android.os.Bundle;
import android.os.SystemClock;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.point.app.AppExitPoint;
import com.alibaba.ariver.app.api.point.app.AppLoadPoint;
import com.alibaba.ariver.app.api.point.page.PageEnterPoint;
import com.alibaba.ariver.app.api.point.page.PageExitPoint;
import com.alibaba.ariver.engine.api.bridge.model.NativeCallContext;
import com.alibaba.ariver.engine.api.point.NativeCallResultPoint;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.tracedebug.bean.TraceDataBean;
import com.alibaba.ariver.tracedebug.core.TraceDebugEngine;
import com.alibaba.ariver.tracedebug.core.TraceDebugMode;
import com.alibaba.ariver.tracedebug.point.TraceDebugPoint;
import com.alibaba.fastjson.JSONObject;

import java.lang.ref.WeakReference;

public class TraceDebugEngineExtension implements AppExitPoint, AppLoadPoint, PageEnterPoint,
        PageExitPoint, NativeCallResultPoint, NodeAware<App> {

    private static final String TAG = "AriverTraceDebug:" + TraceDebugEngineExtension.class.getSimpleName();

    private App app;
    private boolean installed;
    /**
     * Set from an executor thread in onPageEnter and read in the other lifecycle callbacks.
     */
    boolean pageInitialized;
    private boolean pointChecked;
    private boolean traceSupported;

    @Override
    public void onInitialized() {

    }

    @Override
    public void loadApp(String appId, Bundle startParams, Bundle extraInfo,
                        AppLoadPoint.LoadResultCallback callback) {
        // Once installed, later loads are ignored until onAppExit resets the flag. If mode is null
        // or the app is unsupported, installed stays false and the next loadApp checks again.
        if (!installed) {
            RVLogger.d(TAG, "call loadApp");
            TraceDebugMode mode = parseDebugMode(startParams);
            RVLogger.d(TAG, "traceDebugMode: " + mode);
            if (mode != null && isTraceDebugSupported(appId)) {
                RVProxy.get(TraceDebugEngine.class).install(app, startParams, mode);
                installed = true;
            }
        }
    }

    /**
     * The answer is cached through pointChecked, so the point is asked at most once per instance,
     * even across uninstall; traceSupported stays false when no point exists.
     */
    private boolean isTraceDebugSupported(String appId) {
        if (!pointChecked) {
            TraceDebugPoint point = ExtensionPoint.as(TraceDebugPoint.class)
                    .node(app).create();
            if (point != null) {
                traceSupported = point.supportTraceDebug(appId);
            }
            pointChecked = true;
        }
        return traceSupported;
    }

    /**
     * Reads the debug mode from the start parameters; null if no debug flag is set.
     */
    private static TraceDebugMode parseDebugMode(Bundle startParams) {
        // Flags are checked in order, so isTraceDebug wins over isNetDebug, which wins over
        // isExperienceDebug; with isNetDebug and isExperienceDebug both true the result is
        // NET_DEBUG.
        TraceDebugMode debugMode = null;

        if (BundleUtils.getBoolean(startParams, "isTraceDebug", false)) {
            debugMode = TraceDebugMode.TRACE_DEBUG;
        } else if (BundleUtils.getBoolean(startParams, "isNetDebug", false)) {
            debugMode = TraceDebugMode.NET_DEBUG;
        } else if (BundleUtils.getBoolean(startParams, "isExperienceDebug", false)) {
            debugMode = TraceDebugMode.EXPERIENCE_DEBUG;
        }
        return debugMode;
    }

    @Override
    public void onPageEnter(final Page page) {
        // pageInitialized is set only after init finishes on the executor, so page enters arriving
        // before then may post init again. An exception from init is printed and leaves the flag
        // false, so the next page enter retries.
        if (installed && !pageInitialized && page != null) {
            RVLogger.d(TAG, "call onPageEnter");
            ExecutorUtils.execute(ExecutorType.URGENT, new Runnable() {
                @Override
                public void run() {
                    try {
                        RVProxy.get(TraceDebugEngine.class).init(page);
                        pageInitialized = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    @Override
    public void onPageExit(Page page) {
        // Nothing is cleared until some page has initialized the engine.
        if (pageInitialized && page != null) {
            RVLogger.d(TAG, "call onPageExit");
            RVProxy.get(TraceDebugEngine.class).clearWebViewCache(page);
        }
    }

    @Override
    public void onAppExit(App app) {
        // Looks up the active page on the app passed in, not on the field. Resetting both flags
        // lets a later loadApp install the engine again.
        if (pageInitialized || installed) {
            RVLogger.d(TAG, "call onAppExit");
            TraceDebugEngine engine = RVProxy.get(TraceDebugEngine.class);
            Page page = app.getActivePage();
            if (page != null) {
                engine.clearWebViewCache(page);
            }
            engine.uninstall(app);
            pageInitialized = false;
            installed = false;
        }
    }

    @Override
    public void onFinalized() {
    }

    @Override
    public void setNode(WeakReference<App> node) {
        // Stores whatever the weak reference holds now, which is null if it was already cleared.
        this.app = node.get();
    }

    @Override
    public Class<App> getNodeType() {
        return App.class;
    }

    /**
     * Reports the result of request/httpRequest calls only, whether they succeeded or not.
     */
    @Override
    public void onSendBack(NativeCallContext context, JSONObject result) {
        if (!installed) {
            return;
        }
        String api = context.getName();
        if ("request".equals(api) || "httpRequest".equals(api)) {
            Node node = context.getNode();
            if (node instanceof Page) {
                // cost is the current elapsedRealtime minus the call's trigger timestamp, and the
                // trace start is wall time minus cost. For example, a call triggered 120 ms ago at
                // wall time 10000 gives a start of 9880 and an end of 10000.
                long triggerTs = context.getStatData().triggerTimeStamp;
                long currentTs = SystemClock.elapsedRealtime();
                long currentTime = System.currentTimeMillis();
                long cost = currentTs - triggerTs;
                RVLogger.d(TAG, "request: " + context.getParams());
                RVLogger.d(TAG, "response: " + result);
                RVLogger.d(TAG, "jsApiCost: " + cost);
                JSONObject requestJson = new JSONObject();
                requestJson.put("request", context.getParams());
                requestJson.put("response", result);
                requestJson.put("page", ((Page) node).getPageURI());

                // Labelled "M" and "REQUEST", with the request params, result and page URI as the
                // JSON payload.
                TraceDataBean traceDataBean = TraceDataBean.obtain("", "M", "REQUEST",
                        currentTime - cost, currentTime, requestJson.toJSONString());
                RVProxy.get(TraceDebugEngine.class).getReporter().sendTraceData(traceDataBean);
            }
        }
    }
}
