/*
 * Routes JS API calls from the page to native handlers, extending DefaultNativeBridge. Both
 * sendToNative overloads funnel into sendToNativeInternal, which chooses one of three paths by
 * action name and params. It can dispatch only through NXUtils.legacySendToNative, handle log
 * actions locally, or use the superclass and optionally mirror the call to the legacy path. Two
 * static name sets drive this choice; they are filled once at class load from hard-coded names and
 * then config. A NativeCallResultPoint bound at construction is told of results on the checked
 * legacy path.
 */
package com.alipay.mobile.nebulax.engine.common;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.BridgeResponseHelper;
import com.alibaba.ariver.engine.api.bridge.model.NativeCallContext;
import com.alibaba.ariver.engine.api.bridge.model.SendToNativeCallback;
import com.alibaba.ariver.engine.api.common.log.APILogUtils;
import com.alibaba.ariver.engine.api.point.NativeCallResultPoint;
import com.alibaba.ariver.engine.common.bridge.DefaultNativeBridge;
import com.alibaba.ariver.engine.common.track.JSAPIEventTrackerProxy;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.ariver.kernel.api.security.AccessControlException;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebulacore.config.TinyAppConfig;
import com.alipay.mobile.nebulacore.log.SecJSAPILogUtils;
import com.alipay.mobile.nebulax.engine.common.utils.NXUtils;

import java.util.HashSet;
import java.util.Set;

public class CommonNXBridge extends DefaultNativeBridge {
    public static final String TAG = NXUtils.LOG_TAG + ":CommonNXBridge";

    /**
     * Names in this set go through the superclass first and are then also sent to the legacy path
     * with no callback.
     */
    private static final Set<String> legacyActions = new HashSet<String>();
    /**
     * Names in this set skip the superclass entirely and are handled only by the legacy path.
     */
    private static final Set<String> legacyOnlyActions = new HashSet<String>();

    static {
        // "mtop" and "openSetting" are forced to the legacy path only when InsideUtils.isInside()
        // is false.
        if (!InsideUtils.isInside()) {
            legacyOnlyActions.add("mtop");
            legacyOnlyActions.add("openSetting");
        }

        legacyActions.add("onAppPerfEvent");
        legacyActions.add("monitorH5Performance");
        legacyActions.add("NBComponent.remove");
        legacyActions.add("NBComponent.setData");
        // Runs after the hard-coded entries, so config can add names but never remove any; a
        // repeated name is harmless in a set.
        loadLegacyActionsFromConfig();
    }

    /**
     * Each config key is parsed in its own try block, so a bad first array does not stop the
     * second. Entries added before a failing element stay in the set.
     */
    private static void loadLegacyActionsFromConfig() {
        JSONArray configJSONArray = RVProxy.get(RVConfigService.class).getConfigJSONArray("nebulax_legacyOnlyActions");
        if (configJSONArray != null) {
            try {
                int length = configJSONArray.size();
                for (int i = 0; i < length; i++) {
                    String configValue = configJSONArray.getString(i);
                    legacyOnlyActions.add(configValue);
                }
            } catch (Throwable e) {
                RVLogger.e(TAG, "nebulax_legacyOnlyActions parse error!", e);
            }
        }
        // The same variable is reused for the second key, and its null check decides independently
        // whether that array is read.
        configJSONArray = RVProxy.get(RVConfigService.class).getConfigJSONArray("nebulax_legacyActions");
        if (configJSONArray != null) {
            try {
                int length = configJSONArray.size();
                for (int i = 0; i < length; i++) {
                    String configValue = configJSONArray.getString(i);
                    legacyActions.add(configValue);
                }
            } catch (Throwable e) {
                RVLogger.e(TAG, "nebulax_legacyActions parse error!", e);
            }
        }
    }

    /**
     * Is null when the no-arg constructor is used; getNativeCallResultPoint then creates a point
     * for each context instead.
     */
    NativeCallResultPoint nativeCallResultPoint;

    public CommonNXBridge() {

    }

    public CommonNXBridge(Node node) {
        nativeCallResultPoint = ExtensionPoint.as(NativeCallResultPoint.class).node(node).create();
    }

    @Override
    public boolean sendToNative(NativeCallContext nativeCallContext, @Nullable SendToNativeCallback callback) {
        // The two-argument overload always requests the permission check.
        return sendToNativeInternal(nativeCallContext, callback, true);

    }


    @Override
    public boolean sendToNative(NativeCallContext nativeCallContext, @Nullable SendToNativeCallback callback, boolean needCheck) {
        return sendToNativeInternal(nativeCallContext, callback, needCheck);
    }

    @Nullable
    public static String getAppIdFromNode(Node node) {
        if (node instanceof App) {
            return ((App) node).getAppId();
        } else if (node instanceof Page) {
            return getAppIdFromNode(((Page) node).getApp());
        }
        return null;
    }

    /**
     * Returns true on every local or legacy-only path; only the superclass path can return its own
     * result.
     */
    private boolean sendToNativeInternal(final NativeCallContext context, @Nullable final SendToNativeCallback callback, boolean needCheck) {
        boolean shouldOnlySendToLegacy = legacyOnlyActions.contains(context.getName());
        // A params "version" of exactly "2.0" forces the legacy-only path whatever the action
        // name.
        if ("2.0".equals(JSONUtils.getString(context.getParams(), "version"))) {
            RVLogger.d(TAG, "New NBComponent");
            //新版NBComponent
            shouldOnlySendToLegacy = true;
        }

        // The name match ignores case, and the lookup happens only when params lack "accountSite".
        // If the app info from TinyAppConfig for the app id contains "appKey", the call goes
        // legacy-only.
        if ("sendMtop".equalsIgnoreCase(context.getName()) && !context.getParams().containsKey("accountSite")) {
            String appId = getAppIdFromNode(context.getNode());
            JSONObject info = TinyAppConfig.getInstance().getTaoBaoAppInfo(appId);
            if (info != null && info.containsKey("appKey")) {
                //黑名单无法sendMtop
                RVLogger.d(TAG, "sendMtop but hit black list for appId: " + appId);
                shouldOnlySendToLegacy = true;
            }
        }
        // Checked after the legacy decision but before acting on it, so these log actions are
        // handled locally even when listed as legacy-only. The caller's callback is never invoked
        // here; if no Page is found up the node tree, routing continues as normal.
        if ("localLog".equals(context.getName()) || "H5APLog".equals(context.getName())) {
            Page topPage = context.getNode().bubbleFindNode(Page.class);
            if (topPage != null) {
                NXUtils.generateLocalLog(topPage, context);
                return true;
            }
        }
        if (shouldOnlySendToLegacy) {
            RVLogger.d(TAG, "shouldOnlySendToLegacy hit " + context.getName());
            APILogUtils.logApiDispatch(context);
            RVProxy.get(JSAPIEventTrackerProxy.class).trackKeyJSAPIInvoke(context);
            // Wraps the caller's callback so each result is logged, forwarded when a callback
            // exists, and then tracked, in that order.
            final SendToNativeCallback trackingCallback = new SendToNativeCallback() {
                @Override
                public void onCallback(JSONObject result, boolean keepCallback) {
                    APILogUtils.logApiSendBack(context, result, JSONUtils.toString(result));

                    if (callback != null) {
                        callback.onCallback(result, keepCallback);
                    }
                    RVProxy.get(JSAPIEventTrackerProxy.class).trackKeyJSAPIResult(context, result);
                }
            };

            if (needCheck) {
                // Results sent through the helper first reach nativeCallResultPoint and then the
                // tracking chain.
                final BridgeResponseHelper helper = new BridgeResponseHelper(new SendToNativeCallback() {
                    @Override
                    public void onCallback(JSONObject result, boolean keepCallback) {
                        if (nativeCallResultPoint != null) {
                            nativeCallResultPoint.onSendBack(context, result);
                        }
                        RVLogger.d(TAG, "executeNative jsapi rep name={" + context.getName() + "} " + context.getId() + " " + result + ", keepCallback: " + keepCallback);
                        trackingCallback.onCallback(result, keepCallback);
                    }
                });
                try {
                    // The legacy send happens only when this returns false; after a true result,
                    // nothing more is sent from this method.
                    final boolean ret = doCheckPermission(context, helper);
                    if (ret) {
                        RVLogger.d(TAG, "executeNative check permission true " + context.getName());
                    } else {
                        NXUtils.legacySendToNative(context, trackingCallback);
                    }
                } catch (AccessControlException e) {
                    RVLogger.d(TAG, "executeNative check failed for legacy call! " + context.getName());
                    // A permission failure answers through the helper, so the caller still gets a
                    // response and the legacy handler is never called.
                    helper.sendNoRigHtToInvoke();
                }
            } else {
                // With needCheck false, the permission check and nativeCallResultPoint are both
                // bypassed.
                NXUtils.legacySendToNative(context, trackingCallback);
            }
            return true;
        }

        NativeCallContext.StatData sd = context.getStatData();
        if (sd != null) {
            // Uses the raw original data when it is non-empty, falls back to the params JSON text,
            // and stays an empty string if both are missing.
            String params = "";
            String originalData = context.getOriginalData();
            if (TextUtils.isEmpty(originalData)) {
                JSONObject p = context.getParams();
                if (p != null) {
                    params = p.toString();
                }
            } else {
                params = originalData;
            }
            SecJSAPILogUtils.appendJSApiDetail(context.getNode(), sd.triggerTimeStamp, context.getId(), context.getName(), params, null);
        }

        // For names in legacyActions, the superclass result goes to the caller and the legacy
        // mirror runs afterwards with a null callback, so its result is discarded.
        boolean ret = super.sendToNative(context, callback, needCheck);
        if (legacyActions.contains(context.getName())) {
            NXUtils.legacySendToNative(context, null);
        }
        return ret;
    }

    @Override
    public NativeCallResultPoint getNativeCallResultPoint(NativeCallContext context) {
        // Without a bound point, a new one is created for the context's node on each call.
        return nativeCallResultPoint != null ? nativeCallResultPoint : ExtensionPoint.as(NativeCallResultPoint.class).node(context.getNode()).create();
    }
}
