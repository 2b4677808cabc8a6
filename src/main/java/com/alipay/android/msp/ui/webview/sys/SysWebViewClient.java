/*
 * Bridges platform WebViewClient callbacks to an IWebViewClient proxy. It passes the IWebView
 * wrapper and wraps requests and SSL handlers in the Sys adapters. URL overriding and request
 * interception ask the proxy first. They fall back to the superclass when the proxy returns false
 * or null. Errors and page start and finish are only forwarded.
 */
package com.alipay.android.msp.ui.webview.sys;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.android.msp.ui.webview.web.IWebView;
import com.alipay.android.msp.ui.webview.web.IWebViewClient;

/**
 * {@link WebView}的接口
 * 
 */
class SysWebViewClient extends WebViewClient {

    private IWebView mWebView;

    private IWebViewClient mProxy;

    public SysWebViewClient(IWebView webView, IWebViewClient proxy) {
        mWebView = webView;
        mProxy = proxy;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True tells the WebView that the proxy has taken over the URL; otherwise the superclass
        // decides.
        return mProxy.shouldOverrideUrlLoading(mWebView, url) ? true : super.shouldOverrideUrlLoading(
                view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse response = mProxy.shouldInterceptRequest(mWebView, new SysWebResourceRequest(request));
        // A null response from the proxy lets the superclass decide, and its default null makes
        // the WebView load the resource normally.
        return null == response ? super.shouldInterceptRequest(view, request) : response;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse response = mProxy.shouldInterceptRequest(mWebView, url);
        return null == response ? super.shouldInterceptRequest(view, url) : response;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mProxy.onReceivedError(mWebView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request,
            WebResourceResponse errorResponse) {
        mProxy.onReceivedHttpError(mWebView, new SysWebResourceRequest(request), errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default handling, which cancels the load, runs before the proxy receives a wrapped
        // handler for the same error.
        super.onReceivedSslError(view, handler, error);

        mProxy.onReceivedSslError(mWebView, new SysSslErrorHandler(handler), error);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mProxy.onPageFinished(mWebView, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mProxy.onPageStarted(mWebView, url, favicon);
    }

}
