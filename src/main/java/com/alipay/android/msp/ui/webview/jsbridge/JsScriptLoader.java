/*
 * Injects the raw h5_bridge script into a web view at most once, until resetJsBridge clears the
 * flag. Before loading, it replaces the startupParams placeholder with the web view's params as a
 * JSON object. When H5BridgePolicy returns 1, it also switches the script's log function from the
 * console to window.prompt.
 */
package com.alipay.android.msp.ui.webview.jsbridge;

import android.text.TextUtils;

import com.alipay.android.app.msp.R;
import com.alipay.android.msp.ui.webview.web.H5BridgePolicy;
import com.alipay.android.msp.ui.webview.web.H5Utils;
import com.alipay.android.msp.ui.webview.web.IH5WebView;
import com.alipay.android.msp.utils.LogUtil;

/**
 * 载入h5_bridge.js
 *
 */
public class JsScriptLoader {
    private boolean mBridgeLoaded;

    public void loadJsBridge(IH5WebView wv) {
        if (!mBridgeLoaded) {
            // The flag is set before the resource is read, so an empty resource or a failed load
            // still counts as loaded until the next reset.
            mBridgeLoaded = true;

            String h5Bridge = H5Utils.getRaw(R.raw.h5_bridge, wv.getContext());
            if (!TextUtils.isEmpty(h5Bridge)) {
                String par = H5Utils.toJSONObject(wv.getParams()).toString();
                h5Bridge = h5Bridge.replace("AlipayJSBridge.startupParams='{startupParams}'", "AlipayJSBridge.startupParams=" + par
                    + ";");

                int policy = H5BridgePolicy.get();
                if (policy == 1) {
                    h5Bridge = h5Bridge
                        .replace("var messenger=window.__alipayConsole__||window.console,log=messenger.log", "var messenger=window,log=window.prompt");
                }

                try {
                    wv.loadUrl("javascript:" + h5Bridge);
                } catch (Throwable e) {
                    LogUtil.printExceptionStackTrace(e);
                }
            }
        }
    }

    public void resetJsBridge() {
        mBridgeLoaded = false;
    }
}
