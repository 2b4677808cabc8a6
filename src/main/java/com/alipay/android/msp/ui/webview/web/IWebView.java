/*
 * Declares the loading, script, client and settings operations that callers use instead of the
 * system WebView's own methods; getView gives the Android view to place in a layout.
 */
package com.alipay.android.msp.ui.webview.web;

import android.view.View;
import android.webkit.ValueCallback;

import com.alipay.android.app.ui.webview.web.IWebChromeClient;
import java.util.Map;

/**
 * A web view of the cashier's web pages, over the system WebView (SysWebViewImpl).
 */
public interface IWebView {

    void loadUrl(String url);
    void loadUrl(String url, Map<String, String> additionalHttpHeaders);
    void loadData(String data, String mimeType, String encoding);
    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);
    String getUrl();
    void reload();
    View getView();
    void setWebViewClient(IWebViewClient client);
    void setWebChromeClient(IWebChromeClient chromeClient);
    IWebSettings getWebSettings();
    int getCoreType();
    void destroy();
    void removeJavascriptInterface(String name);
    /**
     * The script's result comes back through the callback, not as a return value.
     */
    void evaluateJavascript(String script, ValueCallback<String> result);
}
