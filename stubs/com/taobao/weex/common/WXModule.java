// Stand-in for the Weex UI engine (com.taobao.weex): a native module that page scripts call; no script runs here, so no module is called.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
