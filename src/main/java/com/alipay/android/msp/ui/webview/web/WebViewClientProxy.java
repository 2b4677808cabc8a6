/*
 * Turns page lifecycle callbacks from the wrapped view into H5Event objects, each with the URL
 * under "url", and dispatches them through the IH5WebView so registered plugins can react. Page
 * start and finish become h5PageStarted and h5PageFinished. URL navigation becomes
 * h5PageShouldLoadUrl, and its dispatch result decides the override. Resource interception returns
 * null, and load errors are only logged.
 */
package com.alipay.android.msp.ui.webview.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.WebResourceResponse;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.ui.webview.jsbridge.H5Event;
import com.alipay.android.msp.utils.LogUtil;

class WebViewClientProxy implements IWebViewClient {
    private IH5WebView mWebView;

    public WebViewClientProxy(IH5WebView webView) {
        mWebView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(IWebView view, String url) {
        JSONObject param = new JSONObject();
        param.put("url", url);
        H5Event event = new H5Event.Builder().action("h5PageShouldLoadUrl").param(param).build();
        return mWebView.dispatchEvent(event);
    }

    @Override
    public void onReceivedError(IWebView view, int errorCode, String description, String failingUrl) {
        LogUtil.printLog("clf", "onReceivedError errorCode=" + errorCode + ",description=" + description + ",failingUrl=" + failingUrl, 2);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(IWebView view, String url) {
        // Null means no substitute response, so the view fetches the resource itself; the
        // request-object overload below does the same.
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(IWebView view, IWebResourceRequest request) {
        return null;
    }

    @Override
    public void onReceivedSslError(IWebView view, ISslErrorHandler error, SslError e) {

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(IWebView view, IWebResourceRequest request, WebResourceResponse errorResponse) {
    }

    @Override
    public void onPageStarted(IWebView view, String url, Bitmap favicon) {
        // Start and finish events share the same shape and differ only in their action name.
        JSONObject param = new JSONObject();
        param.put("url", url);
        H5Event event = new H5Event.Builder().action("h5PageStarted").param(param).build();
        mWebView.dispatchEvent(event);
    }

    @Override
    public void onPageFinished(IWebView view, String url) {
        JSONObject param = new JSONObject();
        param.put("url", url);
        H5Event event = new H5Event.Builder().action("h5PageFinished").param(param).build();
        mWebView.dispatchEvent(event);
    }
}
