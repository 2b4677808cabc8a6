package com.alipay.android.msp.ui.webview.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.WebResourceResponse;

/**
 * Page-loading events of a web view, independent of the engine (SysWebViewClient passes those of
 * the system WebView on).
 */
public interface IWebViewClient {

    boolean shouldOverrideUrlLoading(IWebView view, String url);

    void onReceivedError(IWebView view, int errorCode, String description, String failingUrl);

    WebResourceResponse shouldInterceptRequest(IWebView view, String url);

    WebResourceResponse shouldInterceptRequest(IWebView view, IWebResourceRequest request);

    void onReceivedSslError(IWebView view, ISslErrorHandler handler, SslError error);

    void onReceivedHttpError(IWebView view, IWebResourceRequest request, WebResourceResponse errorResponse);

    void onPageStarted(IWebView view, String url, Bitmap favicon);

    void onPageFinished(IWebView view, String url);
}
