// Stand-in for the Weex container kit (com.alibaba.aliweex.plugin): starts the data requests a page
// declares before it renders and gives back the bundle address to load; no request is made here, so
// the address comes back unchanged.
package com.alibaba.aliweex.plugin;

import com.taobao.weex.WXSDKInstance;

public class WXPrefetch {

    public static String prefetch(String url, WXSDKInstance instance) {
        return url;
    }
}
