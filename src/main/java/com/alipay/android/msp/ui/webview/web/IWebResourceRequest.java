package com.alipay.android.msp.ui.webview.web;

import android.net.Uri;

import java.util.Map;

/**
 * A resource request of a web page, independent of the engine.
 */
public interface IWebResourceRequest {

    Uri getUrl();

    boolean isForMainFrame();

    boolean hasGesture();

    String getMethod();

    Map<String, String> getRequestHeaders();
}
