/*
 * Keeps per-engine settings derived from a config's biz type and routes posted messages to widget
 * nodes in a rendered view tree. The constructor fixes the tracking, preload and monitoring flags
 * once. Listeners and the engine are attached afterwards through setters and held weakly.
 * dispatchMessage gets the engine and, for JSON messages, either hands them to the engine's BN
 * handler or builds a widget event. That event is posted to a target node or broadcast from the
 * root.
 */
package com.taobao.android.dinamicx;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.monitor.DXAppMonitor;
import com.taobao.android.dinamicx.widget.DXWidgetNode;

import java.lang.ref.WeakReference;

import unnamed.DXBNHandler;
import unnamed.DXConfigUtils;
import unnamed.DXEventListener;
import unnamed.DXViewListener;
import unnamed.ExceptionUtils2;
import unnamed.WidgetEvent;

/**
 * The DX engine runtime wrapper,
 * just share some engine parameters
 */
public class DXEngineRuntime {

    /**
     * Weak references let the listeners and engine be collected while this runtime lives; each
     * getter returns null both before its setter is called and after collection.
     */
    private WeakReference<DXEventListener> eventListener;
    private WeakReference<DXViewListener> viewListener;
    private WeakReference<DinamicXEngine> engine;
    protected DXEngineConfig config;
    private boolean trackEnabled = false;
    private boolean preloadEnabled = false;
    private boolean monitorEnabled = false;
    /**
     * Stays 500 unless the biz type passes the monitoring check in the constructor.
     */
    private int cacheLimit = 500;

    public DXEngineConfig getConfig() {
        return this.config;
    }

    public DXEngineRuntime(DXEngineConfig config) {
        this.config = config;
        // config must be non-null, since config.bizType is read immediately.
        if (DXConfigUtils.shouldTrack(config.bizType)) {
            trackEnabled = true;
        }
        if (DXConfigUtils.shouldPreload(config.bizType)) {
            preloadEnabled = true;
        }
        // monitorEnabled needs both the per-biz-type check and the global switch; the cache limit
        // is replaced only in this same case.
        if (DXConfigUtils.shouldMonitor(config.bizType)) {
            monitorEnabled = DXConfigUtils.isMonitorEnabledGlobal();
            cacheLimit = DXConfigUtils.getCacheLimit();
        }
    }

    public DXEventListener getEventListener() {
        if (eventListener == null) {
            return null;
        }
        return eventListener.get();
    }

    public DXViewListener getViewListener() {
        if (viewListener == null) {
            return null;
        }
        return viewListener.get();
    }

    public DinamicXEngine getEngine() {
        if (engine == null) {
            return null;
        }
        return engine.get();
    }

    public int getCacheLimit() {
        return cacheLimit;
    }

    public boolean isTrackEnabled() {
        return trackEnabled;
    }

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    public boolean isMonitorEnabled() {
        return monitorEnabled;
    }

    public void setEventListener(DXEventListener eventListener) {
        this.eventListener = new WeakReference<>(eventListener);
    }

    /**
     * Package-private, unlike the other two setters.
     */
    void setViewListener(DXViewListener viewListener) {
        this.viewListener = new WeakReference<>(viewListener);
    }

    public void setEngine(DinamicXEngine engine) {
        this.engine = new WeakReference<>(engine);
    }


    /*
     * 消息分发
     *
     * */
    public void dispatchMessage(DXRootView rootView, Object message) {
        // Without an engine, or when message is not a JSONObject, nothing happens.
        if (getEngine() != null) {
            DinamicXEngine engine = getEngine();
            try {
                if (message instanceof JSONObject) {
                    String messageType;
                    JSONObject messageJo = (JSONObject) message;
                    messageType = messageJo.getString("type");
                    // Type matching ignores case; a BNDX message whose engine has no bnHandler
                    // skips this branch and the General one, landing in the last branch.
                    if ("BNDX".equalsIgnoreCase(messageType) && engine.bnHandler != null) {
                        engine.bnHandler.handleMessage(rootView, messageJo);
                    } else if ("General".equalsIgnoreCase(messageType)) {
                        // A missing root view, expanded root node or "params" object ends dispatch
                        // silently.
                        if (rootView == null) {
                            return;
                        }
                        DXWidgetNode rootWidgetNode = rootView.getExpandWidgetNode();
                        if (rootWidgetNode == null) {
                            return;
                        }
                        JSONObject data = messageJo.getJSONObject("params");
                        if (data == null) {
                            return;
                        }
                        String widgetId = data.getString("targetId");
                        // "target" is read only when "targetId" is null or empty.
                        if (TextUtils.isEmpty(widgetId) && data.containsKey("target")) {
                            widgetId = data.getString("target");
                        }
                        String functionName = data.getString("method");

                        // event id of a posted message
                        WidgetEvent widgetEvent = new WidgetEvent(-1747756056147111305L);
                        widgetEvent.setParams(data);
                        widgetEvent.setType(messageType);
                        widgetEvent.setMethod(functionName);
                        DXWidgetNode targetNode = rootWidgetNode.queryWidgetNodeByUserId(widgetId);
                        // Direct posting needs both a found node and its reference node; otherwise
                        // the event is broadcast from the root node, e.g. an unknown targetId
                        // always leads to a broadcast.
                        if (targetNode != null && targetNode.getReferenceNode() != null) {
                            targetNode.postEvent(widgetEvent);
                        } else {
                            rootWidgetNode.sendBroadcastEvent(widgetEvent);
                        }
                    } else {
                        // Any other type reads only "targetId", sets no method, and posts whenever
                        // the node is found, without the reference-node check.
                        if (rootView == null) {
                            return;
                        }
                        DXWidgetNode rootWidgetNode = rootView.getExpandWidgetNode();
                        if (rootWidgetNode == null) {
                            return;
                        }
                        JSONObject data = messageJo.getJSONObject("params");
                        if (data == null) {
                            return;
                        }
                        String widgetId = data.getString("targetId");

                        WidgetEvent widgetEvent = new WidgetEvent(-1747756056147111305L);
                        widgetEvent.setParams(data);
                        widgetEvent.setType(messageType);
                        DXWidgetNode targetNode = rootWidgetNode.queryWidgetNodeByUserId(widgetId);
                        if (targetNode == null) {
                            rootWidgetNode.sendBroadcastEvent(widgetEvent);
                        } else {
                            targetNode.postEvent(widgetEvent);
                        }
                    }
                }
            } catch (Throwable throwable) {
                // Any throwable goes to printOrThrow and is then reported to the app monitor as
                // error 30014 with its stack trace, using "dinamicx" when the engine's biz type is
                // empty.
                ExceptionUtils2.printOrThrow(throwable, true);
                String bizType = engine.bizType;
                if (TextUtils.isEmpty(bizType)) {
                    bizType = "dinamicx";
                }
                DXAppMonitor.reportError(bizType, null,
                        "Engine", "Engine_Post_Message",
                        30014, ExceptionUtils2.getStackTrace(throwable));
            }
        }
    }
}
