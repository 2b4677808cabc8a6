/*
 * Handles bridge calls that no registered handler matched. Calls named "internalAPI" become
 * H5Events for a legacy H5Plugin that is created once per instance. That plugin is first offered
 * the event through interceptEvent and otherwise through handleEvent, and its replies go back
 * through the helper's inner bridge response. Every other non-empty name is passed to
 * NXUtils.legacySendToNative, either posted to the main thread or run inline depending on a config
 * flag. The method returns true when it takes the call over and false otherwise.
 */
package com.alipay.mobile.nebulax.integration.base.legacy.plugin;

import android.text.TextUtils;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.BridgeResponseHelper;
import com.alibaba.ariver.engine.api.bridge.NativeCallNotFoundPoint;
import com.alibaba.ariver.engine.api.bridge.model.NativeCallContext;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.nebula.basebridge.H5BaseBridgeContext;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebulax.engine.common.utils.NXUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Falls back for unmatched native calls; state is limited to the lazily built plugin shared by
 * every internalAPI call on this instance.
 */
public class LegacyBridgeExtension extends LegacyBasePlugin implements NativeCallNotFoundPoint {

    
    /**
     * Null until the first internalAPI call reaches getPlugin; after a successful init it is
     * reused.
     */
    private H5Plugin plugin;

    @Override
    public boolean handleNotFound(final NativeCallContext context, final BridgeResponseHelper helper) {
        String name = context.getName();
        // A null or empty name is rejected straight away, before any page, plugin or dispatch
        // work.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        
        if ("internalAPI".equals(name)) {
            final JSONObject params = context.getParams();
            // The page is found by walking up from the call's node; without it no event can be
            // built, so the call is refused.
            Page page = context.getNode().bubbleFindNode(Page.class);
            String callID = context.getId();
            if (page == null) {
                RVLogger.d("NebulaX.AriverInt:LegacyBridgeExtension", "page is null");
                return false;
            }
            // The plugin is fetched and the event built before either is null-checked, so a
            // missing page is the only case that skips plugin initialisation.
            H5Plugin plugin = getPlugin();
            H5Event h5Event = makeEvent(page, name, params, callID);
            if (plugin == null) {
                RVLogger.d("NebulaX.AriverInt:LegacyBridgeExtension", "plugin is null");
                return false;
            } else if (h5Event == null) {
                RVLogger.d("NebulaX.AriverInt:LegacyBridgeExtension", "h5Event is null");
                return false;
            } else {
                // If the plugin intercepts the event, the method returns false even though the
                // interceptor may already have replied through sendBack.
                if (plugin.interceptEvent(h5Event, new H5BaseBridgeContext() {
                    @Override
                    public boolean sendBack(JSONObject param, boolean pop) {
                        // Forwards the reply and its pop flag unchanged to the inner bridge
                        // response; sendBack itself always reports false.
                        helper.getInnerBridgeResponse().onCallback(param, pop);
                        return false;
                    }
                })) {
                    RVLogger.d("NebulaX.AriverInt:LegacyBridgeExtension",
                            "internalAPI  event  is intercept ,params=" + params);
                    return false;
                } else {
                    plugin.handleEvent(h5Event, new H5BaseBridgeContext(){
                        @Override
                        public boolean sendBack(JSONObject param, boolean pop) {
                            helper.getInnerBridgeResponse().onCallback(param, pop);
                            return false;
                        }
                    });
                    // True is returned whatever handleEvent decides, so the call counts as taken
                    // once it reaches the plugin.
                    return true;
                }
            }
        } else {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    NXUtils.legacySendToNative(context, helper.getInnerBridgeResponse());
                }
            };
            // Defaults to true, so the send is posted to the main thread unless the config
            // explicitly parses to false; then it runs on the calling thread.
            boolean showInMain = RVProxy.get(RVConfigService.class).getConfigBoolean(
                    "ta_legacy_dispatch_message_in_ui", true
            );
            if (showInMain) {
                ExecutorUtils.runOnMain(task);
            } else {
                task.run();
            }
            // Returns true right after scheduling, so when posted to the main thread the send may
            // not have happened yet.
            return true;
        }
    }
    
    
    @Override
    public void onInitialized() {
    }

    @Override
    public void onFinalized() {

    }
    
    private static final Set<String> ignoredApiNames = new HashSet<>();

    static {
        ignoredApiNames.add("onCubeAppPerfEvent");
        ignoredApiNames.add("executeDefaultBehavior");
    }

    /**
     * Builds the plugin from a config naming its bundle, class, page scope and the internalAPI
     * event; if initPlugin yields null the field stays null and the next call tries again.
     */
    private H5Plugin getPlugin() {
        if (plugin == null) {
            H5PluginConfig apiDynamicPermissionConfig = new H5PluginConfig("android-phone-wallet-nebula",
                    "com.alipay.mobile.nebulacore.plugin.ApiDynamicPermissionPlugin", "page",
                    "internalAPI");
            plugin = initPlugin(apiDynamicPermissionConfig);
        }
        return plugin;
    }
    
}
