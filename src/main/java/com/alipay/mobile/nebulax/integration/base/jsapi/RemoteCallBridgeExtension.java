/*
 * Lets one app invoke a bridge API inside another app, named by the sessionId parameter, once the
 * caller's app ID and the method pass config-driven allow lists. The call is rebuilt as a
 * NativeCallContext on the target app's first page and its render, and each result of that call is
 * forwarded to the original caller's callback. The static method-name list is filled once at class
 * load and only read afterwards.
 */
package com.alipay.mobile.nebulax.integration.base.jsapi;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppManager;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.engine.api.bridge.model.NativeCallContext;
import com.alibaba.ariver.engine.api.bridge.model.SendToNativeCallback;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulax.integration.base.config.ConfigUtils;

import java.util.ArrayList;

public class RemoteCallBridgeExtension implements BridgeExtension {

    /**
     * Method names accepted for any app ID listed in h5_callSafeApiAppIds, without also needing a
     * match in h5_callSafeApiAppMethods.
     */
    private static final ArrayList<String> safeMethodNames = new ArrayList<>();

    static {
        safeMethodNames.add("tinyAppConfig");
        safeMethodNames.add("getMenuButtonBoundingClientRect");
        safeMethodNames.add("openMenu");
    }

    @ActionFilter
    public void callJsApi(@BindingParam("method") String method,
                          @BindingParam("sessionId") String appId,
                          @BindingParam("params") JSONObject params,
                          @BindingApiContext ApiContext apiContext,
                          @BindingCallback final BridgeCallback callback) {
        // Without an api context there is no caller to check or dispatch through, so the call
        // returns without sending any response.
        if (apiContext == null) {
            RVLogger.d("NebulaX.AriverInt:RemoteCallBridgeExtension", "page or api context is null");
            return;
        }
        RVLogger.d("NebulaX.AriverInt:RemoteCallBridgeExtension", "Call remote...api: " + method
                + " params: " + params);
        // The check uses the calling context's app ID, while the target app comes from the
        // sessionId parameter; a refused call gets error 3 naming the method.
        if (!isCallAllowed(apiContext.getAppId(), method)) {
            callback.sendBridgeResponse(BridgeResponse.newError(3, "not allowed to call : " + method));
            return;
        }
        AppManager appManager = RVProxy.get(AppManager.class);
        // An unknown sessionId, or a target app with no page at index 0, ends the call with no
        // response sent.
        App targetApp = appManager.findAppByAppId(appId);
        if (targetApp != null) {
            Page targetPage = targetApp.getPageByIndex(0);
            if (targetPage == null) {
                RVLogger.d("NebulaX.AriverInt:RemoteCallBridgeExtension", "target page is null");
                return;
            }
            // Each forwarded call gets a fresh id prefixed RemoteAPI_ and runs against the target
            // page node and its render rather than the caller's.
            NativeCallContext nativeCallContext = new NativeCallContext.Builder()
                    .node(targetPage)
                    .name(method)
                    .params(params)
                    .id("RemoteAPI_" + NativeCallContext.generateUniqueId())
                    .render(targetPage.getRender())
                    .build();
            apiContext.callBridgeApi(nativeCallContext, new SendToNativeCallback() {
                @Override
                public void onCallback(JSONObject result, boolean releaseCallback) {
                    callback.sendJSONResponse(result, releaseCallback);
                }
            }, false);
        }
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    public Permission permit() {
        return null;
    }

    // the calling app must be whitelisted, and the method either built-in safe or whitelisted by config
    private static boolean isCallAllowed(String appId, String method) {
        // Example: an app listed in h5_callSafeApiAppIds may call openMenu directly, and may call
        // a method foo only if foo is also listed in h5_callSafeApiAppMethods. An unlisted app is
        // refused for every method, including the built-in names.
        if (ConfigUtils.valueInConfigJsonArray("h5_callSafeApiAppIds", appId, false)) {
            if (safeMethodNames.contains(method)) {
                return true;
            } else {
                if (ConfigUtils.valueInConfigJsonArray("h5_callSafeApiAppMethods", method, false)) {
                    return true;
                }
            }
        }
        return false;
    }

}
