/*
 * Per-engine state shared by engine parts: preload, cache and async settings read from
 * DXConfigCenter at construction, weak links to the engine and expression objects, and routing of
 * posted messages. postMessage sends BindingX messages to the engine's BindingX manager. Other
 * messages go to widget nodes under a root view, either to one node found by user id or as a
 * broadcast. Because the links are weak, their getters return null before the setter runs or once
 * the object is collected.
 */
package com.taobao.android.dinamicx;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.bindingx.DXBindingXManager;
import com.taobao.android.dinamicx.config.DXConfigCenter;
import com.taobao.android.dinamicx.exception.DXExceptionUtil;
import com.taobao.android.dinamicx.expression.event.DXMsgCenterEvent;
import com.taobao.android.dinamicx.expression.expr_v2.DXExprEngine;
import com.taobao.android.dinamicx.monitor.DXAppMonitor;
import com.taobao.android.dinamicx.widget.DXWidgetNode;

import java.lang.ref.WeakReference;

public class DXEngineContext {

    /**
     * Each of these three is null until its setter runs; the getters check for that before
     * dereferencing.
     */
    private WeakReference<DXExprImpl> exprImpl;
    private WeakReference<DXExprEngine> exprEngine;
    private WeakReference<DinamicXEngine> engine;

    private boolean preloadEnabled = false;
    private boolean cacheEnabled = false;
    private boolean asyncEnabled = false;
    /**
     * Default wait of 500, replaced only when DXConfigCenter has async config for this business
     * type.
     */
    private int timeout = 500;

    protected DXEngineConfig config;

    /**
     * Reads config.bizType at once, so config must be non-null.
     */
    public DXEngineContext(DXEngineConfig config) {
        this.config = config;

        if (DXConfigCenter.isPreloadEnabled(config.bizType)) {
            this.preloadEnabled = true;
        }

        if (DXConfigCenter.isCacheEnabled(config.bizType)) {
            this.cacheEnabled = true;
        }

        if (DXConfigCenter.hasAsyncConfig(config.bizType)) {
            // The async flag and timeout come from global DXConfigCenter getters, but only when
            // this business type has async config; otherwise async stays off.
            this.asyncEnabled = DXConfigCenter.isAsyncEnabled();
            this.timeout = DXConfigCenter.getTimeout();
        }
    }

    public DXEngineConfig getConfig() {
        return this.config;
    }

    public DXExprEngine getExprEngine() {
        if (this.exprEngine == null) {
            return null;
        }
        return this.exprEngine.get();
    }

    public DXExprImpl getExprImpl() {
        if (this.exprImpl == null) {
            return null;
        }
        return this.exprImpl.get();
    }

    public DinamicXEngine getEngine() {

        if (this.engine == null) {
            return null;
        }

        return this.engine.get();
    }

    public int getTimeout() {
        return this.timeout;
    }

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isAsyncEnabled() {
        return asyncEnabled;
    }

    public void setExprEngine(DXExprEngine exprEngine) {
        this.exprEngine = new WeakReference<>(exprEngine);
    }

    void setExprImpl(DXExprImpl exprImpl) {
        this.exprImpl = new WeakReference<>(exprImpl);
    }

    public void setEngine(DinamicXEngine engine) {
        this.engine = new WeakReference<>(engine);
    }

    /**
     * Does nothing when no engine is set or it was collected. Only JSONObject parameters are
     * handled; anything else is ignored without error.
     */
    public void postMessage(DXRootView dxRootView, Object eventParams) {
        if (getEngine() == null) {
            return;
        }
        // Held in a local so the catch block below can still read its business type.
        DinamicXEngine dinamicXEngine = getEngine();
        try {
            if (eventParams instanceof JSONObject) {
                JSONObject message = (JSONObject) eventParams;
                String type = message.getString("type");
                // The match is case-insensitive. With no BindingX manager the message falls
                // through, fails the "General" check and reaches the last branch.
                if ("BNDX".equalsIgnoreCase(type)) {
                    DXBindingXManager bindingXManager = dinamicXEngine.bindingXManager;
                    if (bindingXManager != null) {
                        bindingXManager.postMessage(dxRootView, message);
                        return;
                    }
                }
                if ("General".equalsIgnoreCase(type)) {
                    // Needs a root view, an expanded widget tree and a params object; if any is
                    // missing, the message is dropped without error.
                    if (dxRootView != null) {
                        DXWidgetNode expandWidgetNode = dxRootView.getExpandWidgetNode();
                        if (expandWidgetNode != null) {
                            JSONObject params = message.getJSONObject("params");
                            if (params != null) {
                                String targetId = params.getString("targetId");
                                // "target" is the fallback key when "targetId" is empty
                                String target = TextUtils.isEmpty(targetId) && params.containsKey("target")
                                        ? params.getString("target") : targetId;
                                String method = params.getString("method");
                                DXMsgCenterEvent event = new DXMsgCenterEvent(-1747756056147111305L);
                                event.setParams(params);
                                event.setType(type);
                                event.setMethod(method);
                                // The event goes to the matched node only if that node also has a
                                // reference node; otherwise it is broadcast from the root of the
                                // expanded tree. Example: a node found for "btn" but lacking a
                                // reference node still leads to a broadcast.
                                DXWidgetNode targetNode = expandWidgetNode.queryWidgetNodeByUserId(target);
                                if (targetNode != null && targetNode.getReferenceNode() != null) {
                                    targetNode.postEvent(event);
                                } else {
                                    expandWidgetNode.sendBroadcastEvent(event);
                                }
                            }
                        }
                    }
                } else if (dxRootView != null) {
                    // Other types use only targetId, with no "target" fallback and no method. They
                    // post to any matched node without checking for a reference node.
                    DXWidgetNode expandWidgetNode = dxRootView.getExpandWidgetNode();
                    if (expandWidgetNode != null) {
                        JSONObject params = message.getJSONObject("params");
                        if (params != null) {
                            String targetId = params.getString("targetId");
                            DXMsgCenterEvent event = new DXMsgCenterEvent(-1747756056147111305L);
                            event.setParams(params);
                            event.setType(type);
                            DXWidgetNode targetNode = expandWidgetNode.queryWidgetNodeByUserId(targetId);
                            if (targetNode == null) {
                                expandWidgetNode.sendBroadcastEvent(event);
                            } else {
                                targetNode.postEvent(event);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure is printed and reported with code 30014, using "dinamicx" as the
            // business type when the engine's is empty.
            DXExceptionUtil.printStack(e, true);
            String engineBizType = dinamicXEngine.bizType;
            DXAppMonitor.trackerError(TextUtils.isEmpty(engineBizType) ? "dinamicx" : engineBizType, null, "Engine", "Engine_Post_Message", 30014,
                    DXExceptionUtil.getStackTrace(e));
        }
    }

}
