// Stand-in for the Weex UI engine (com.taobao.weex): the engine's entry; only the host of the
// navigator module is kept (no script runs here to use it).
package com.taobao.weex;

import com.taobao.weex.appfram.navigator.IActivityNavBarSetter;

public class WXSDKEngine {

    private static IActivityNavBarSetter activityNavBarSetter;

    public static void setActivityNavBarSetter(IActivityNavBarSetter setter) {
        activityNavBarSetter = setter;
    }
}
