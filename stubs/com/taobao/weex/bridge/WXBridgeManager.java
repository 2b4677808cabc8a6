// Stand-in for the Weex UI engine (com.taobao.weex): the bridge to page scripts; no script runs here, so callbacks are dropped.
package com.taobao.weex.bridge;

public class WXBridgeManager {
    private static final WXBridgeManager INSTANCE = new WXBridgeManager();

    public static WXBridgeManager getInstance() {
        return INSTANCE;
    }

    public void callback(String instanceId, String callbackId, String data) {
    }
}
