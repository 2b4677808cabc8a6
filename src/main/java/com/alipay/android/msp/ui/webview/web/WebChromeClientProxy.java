/*
 * Receives chrome callbacks from the wrapped view and feeds two kinds of data back into the H5
 * wrapper. Bridge calls found in console output or JavaScript prompts go to
 * JsBridgeImpl.callNative. Received titles become h5PageReceivedTitle events that are dispatched
 * to the plugins. H5BridgePolicy.get() picks the bridge channel: 0 selects ConsoleMessage and 1
 * selects prompt, while the three-argument console callback skips the check.
 */
package com.alipay.android.msp.ui.webview.web;

import android.text.TextUtils;
import android.webkit.ConsoleMessage;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.ui.webview.jsbridge.H5Event;
import com.alipay.android.msp.ui.webview.jsbridge.JsBridgeImpl;

public class WebChromeClientProxy implements com.alipay.android.app.ui.webview.web.IWebChromeClient {
    private IH5WebView mWebView;
    private JsBridgeImpl mJsBridge;

    public WebChromeClientProxy(IH5WebView webView, JsBridgeImpl jsBridge) {
        mWebView = webView;
        mJsBridge = jsBridge;
    }

    @Override
    public void onProgressChanged(IWebView view, int newProgress) {
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // This older callback ignores the policy, and the handled flag is discarded.
        handleJsMessage(message);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        if (cm != null && H5BridgePolicy.get() == 0) {
            return handleJsMessage(cm.message());
        }
        return false;
    }

    @Override
    public boolean onJsPrompt(IWebView view, String url, String message, String defaultValue, IJsPromptResult result) {
        boolean handled = false;
        if (!TextUtils.isEmpty(message) && H5BridgePolicy.get() == 1) {
            handled = handleJsMessage(message);
            if (handled) {
                // Confirming with "true" completes the prompt, so page script receives that
                // string. Unhandled prompts return false and fall back to the view's default
                // handling.
                result.confirm("true");
            }
        }
        return handled;
    }

    @Override
    public void onReceivedTitle(IWebView view, String title) {
        JSONObject param = new JSONObject();
        // The event carries the view's current URL along with the new title.
        param.put("url", view.getUrl());
        param.put("title", title);
        H5Event event = new H5Event.Builder().action("h5PageReceivedTitle").param(param).build();
        mWebView.dispatchEvent(event);
    }

    // 检查是否 h5container.message 调用，是则执行。
    private boolean handleJsMessage(String message) {
        boolean handled = false;
        String prefix = "h5container.message: ";
        // For example "h5container.message: {"a":1}" yields the payload {"a":1}. A message that is
        // only the prefix leaves an empty payload, which returns false, as does a missing bridge.
        if (!TextUtils.isEmpty(message) && message.startsWith(prefix)) {
            String callMessage = message.substring(prefix.length());
            if (mJsBridge != null && !TextUtils.isEmpty(callMessage)) {
                mJsBridge.callNative(callMessage);
                handled = true;
            }
        }

        return handled;
    }

}
