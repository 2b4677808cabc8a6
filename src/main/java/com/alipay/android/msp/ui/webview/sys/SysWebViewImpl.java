/*
 * Implements IWebView over a platform WebView created in the constructor, forwarding loading,
 * reload, destroy and script calls directly. The client setters wrap the given client in a Sys
 * adapter with this object as the view. Callbacks therefore reach the client with the wrapper
 * rather than the raw WebView. Settings come from one SysWebSettings built once over the same
 * WebView.
 */
package com.alipay.android.msp.ui.webview.sys;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alipay.android.app.ui.webview.web.IWebChromeClient;
import com.alipay.android.msp.ui.webview.web.IWebSettings;
import com.alipay.android.msp.ui.webview.web.IWebView;
import com.alipay.android.msp.ui.webview.web.IWebViewClient;

import java.util.Map;

/**
 * {@link WebView}的接口
 * 
 */
public class SysWebViewImpl implements IWebView {

    private WebView mWebView;

    private SysWebSettings mWebSettings;

    public SysWebViewImpl(Context context) {
        // The view is created here and returned by getView for placing in a layout.
        mWebView = new WebView(context);
        mWebSettings = new SysWebSettings(mWebView);
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        mWebView.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        mWebView.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
            String historyUrl) {
        mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding,
                historyUrl);
    }

    @Override
    public String getUrl() {

        return mWebView.getUrl();
    }

    @Override
    public void reload() {
        mWebView.reload();
    }

    @Override
    public View getView() {

        return mWebView;
    }

    @Override
    public void setWebViewClient(IWebViewClient client) {

        // Each call installs a new adapter and replaces any client set before.
        mWebView.setWebViewClient(new SysWebViewClient(this, client));
    }

    @Override
    public void setWebChromeClient(IWebChromeClient chromeClient) {

        mWebView.setWebChromeClient(new SysWebChromeClient(this, chromeClient));
    }

    @Override
    public IWebSettings getWebSettings() {

        return mWebSettings;
    }

    @Override
    public int getCoreType() {
        return 2;
    }

    @Override
    public void destroy() {
        // Every other method forwards to the same WebView, and the platform forbids using a
        // WebView after destroy, so none of them should be called afterwards.
        mWebView.destroy();
    }

    @Override
    public void removeJavascriptInterface(String name) {
        mWebView.removeJavascriptInterface(name);
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> result) {
        // Below KitKat the script is not run and the callback is never invoked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(script, result);
        }
    }

}
