// Stand-in for the Weex UI engine (com.taobao.weex): the engine's entry; only the host of the
// navigator module and the registered native modules are kept (no script runs here to use them).
package com.taobao.weex;

import com.taobao.weex.appfram.navigator.IActivityNavBarSetter;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {

    private static IActivityNavBarSetter activityNavBarSetter;

    public static void setActivityNavBarSetter(IActivityNavBarSetter setter) {
        activityNavBarSetter = setter;
    }

    private static final Map<String, Class<? extends WXModule>> modules = new HashMap<>();

    /** Keeps a native module under the name scripts call it by (no script runs here). */
    public static void registerModule(String name, Class<? extends WXModule> moduleClass) throws WXException {
        modules.put(name, moduleClass);
    }
}
