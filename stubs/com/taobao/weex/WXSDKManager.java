// Stand-in for the Weex UI engine (com.taobao.weex): the engine's manager; with no script engine, an
// event fired at a component reaches no page and is dropped.
package com.taobao.weex;

import java.util.Map;

public class WXSDKManager {

    private static final WXSDKManager INSTANCE = new WXSDKManager();

    public static WXSDKManager getInstance() {
        return INSTANCE;
    }

    public void fireEvent(String instanceId, String ref, String type, Map<String, Object> data) {
    }
}
