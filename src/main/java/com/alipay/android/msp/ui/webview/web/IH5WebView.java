package com.alipay.android.msp.ui.webview.web;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.ui.webview.jsbridge.H5Event;
import com.alipay.android.msp.ui.webview.plugin.H5Plugin;

/**
 * The cashier's web view with its JavaScript bridge: events go to the registered plugins, and
 * results go back to the page's callbacks (H5WebviewImpl).
 */
public interface IH5WebView extends IWebView {

    Context getContext();

    Bundle getParams();

    void callJsBack(JSONObject params, String callbackId);

    void callJsBack(org.json.JSONObject params, String callbackId);

    void callJsBackWithCallbackKept(JSONObject params, String callbackId);

    boolean dispatchEvent(H5Event event);

    void loadJsBridge();

    void resetJsBridge();

    void register(H5Plugin plugin);
}
