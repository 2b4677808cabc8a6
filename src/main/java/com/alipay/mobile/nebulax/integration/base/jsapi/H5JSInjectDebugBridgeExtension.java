/*
 * Exposes two debug bridge actions to page JavaScript. The first stores developer-config flags
 * that pick the WebView engine. The second forwards a phone-state request to a debug provider and
 * relays each reply back through the bridge callback. The class keeps no state of its own; the
 * flags persist in H5DevConfig.
 */
package com.alipay.mobile.nebulax.integration.base.jsapi;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingNode;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.AutoCallback;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.basebridge.H5BaseBridgeContext;
import com.alipay.mobile.nebula.dev.H5DevConfig;
import com.alipay.mobile.nebula.provider.H5NebulaDebugProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

public class H5JSInjectDebugBridgeExtension implements BridgeExtension {


    @ActionFilter
    @AutoCallback
    public void switchWebView(@BindingParam("useUC") boolean useUC) {
        // The flag for reading the WebView config is set to true on every call, before the engine
        // choice itself is stored, whatever value useUC has.
        H5DevConfig.setBooleanConfig("h5_read_use_webview_config", true);
        H5Log.d("NebulaX.AriverInt:JSInjectDebugExtension", "useUCWebView " + useUC);
        H5DevConfig.setBooleanConfig("h5_use_uc_webview", useUC);
    }

    @ActionFilter
    public void getPhoneStateInfo4Debug(@BindingNode(Page.class) Page page, @BindingCallback final BridgeCallback callback) {
        // The provider is looked up by class name; when none is registered, the callback is never
        // invoked for this call.
        H5NebulaDebugProvider h5NebulaDebugProvider = (H5NebulaDebugProvider) H5Utils.getProvider(H5NebulaDebugProvider.class.getName());
        if (h5NebulaDebugProvider != null) {
            // Wraps the call as an H5Event with the same action name and targets the page cast to
            // H5CoreNode, so the bound page must also be an H5CoreNode or the cast throws
            // ClassCastException.
            H5Event.Builder builder = new H5Event.Builder();
            builder.action("getPhoneStateInfo4Debug")
                    .target((H5CoreNode) page);
            h5NebulaDebugProvider.getPhoneStateInfo4Debug(builder.build(), new H5BaseBridgeContext() {
                @Override
                public boolean sendBack(JSONObject data, boolean destroyed) {
                    callback.sendJSONResponse(data);
                    return true;
                }
            });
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
}
