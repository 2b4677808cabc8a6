/*
 * Callbacks reporting an H5WebView page's load start, progress and finish to a listener.
 */
package com.alipay.mobile.h5container.web;

/**
 * 页面监听器
 *
 */
public interface H5WebViewListener {
    void onPageProgress(H5WebView view, int progress);

    void onPageStarted(H5WebView view, String url);

    void onPageFinished(H5WebView view);
}
