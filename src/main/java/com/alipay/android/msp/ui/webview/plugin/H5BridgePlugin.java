/*
 * Keeps the JS bridge script in step with page loads. A page start resets the loaded flag. A
 * received title or a finished load injects the bridge again, but only when the event's url uses
 * the file, http or https scheme.
 */
package com.alipay.android.msp.ui.webview.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.msp.ui.webview.jsbridge.H5Event;
import com.alipay.android.msp.ui.webview.web.H5Utils;
import com.alipay.android.msp.ui.webview.web.IH5WebView;

/**
 * js bridge插件
 */
public class H5BridgePlugin extends BaseH5Plugin {

    private IH5WebView mWebView;

    public H5BridgePlugin(IH5WebView webView) {
        mWebView = webView;
    }

    @Override
    public boolean intercept(Context context, H5Event event) {
        if (context == null || event == null)
            return false;

        String action = event.action;
        String url = H5Utils.getString(event.param, "url");
        boolean isValidUrl = false;

        // A null, empty or other-scheme url leaves isValidUrl false, so no script is injected for
        // that page.
        if (!TextUtils.isEmpty(url) && (url.startsWith("file://") || url.startsWith("http://") || url.startsWith("https://"))) {
            isValidUrl = true;
        }

        if ("h5PageReceivedTitle".equals(action)) {
            if (isValidUrl)
                mWebView.loadJsBridge();
        } else if ("h5PageFinished".equals(action)) {
            if (isValidUrl)
                mWebView.loadJsBridge();
        } else if ("h5PageStarted".equals(action)) {
            mWebView.resetJsBridge();
        }

        // Claims every non-null event it receives, whether or not it acted on it.
        return true;
    }

    @Override
    public void onPrepare(H5PluginFilter filter) {
        filter.addAction("h5PageReceivedTitle");
        filter.addAction("h5PageFinished");
        filter.addAction("h5PageStarted");
    }

    @Override
    public void onRelease() {
        mWebView = null;
    }
}
