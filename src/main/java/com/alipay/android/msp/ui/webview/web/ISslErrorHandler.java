package com.alipay.android.msp.ui.webview.web;

/**
 * Decides what happens to a page load that met an SSL error: go on or cancel.
 */
public interface ISslErrorHandler {

    void proceed();

    void cancel();
}
