/*
 * Adds kernel initialization, APWebView creation for a Context, and URL-to-response lookup to the
 * abstract lifecycle service.
 */
package com.alipay.mobile.h5container.service;

import android.content.Context;
import android.webkit.WebResourceResponse;

import com.alipay.mobile.nebula.webview.APWebView;

/**
 * UcService, 用于 Uc 内核的初始化及 Uc WebView 的创建
 */
public abstract class UcService extends IService {

    public abstract void init();

    /**
     * Implementations may reject the Context by throwing IllegalArgumentException.
     */
    public abstract APWebView createWebView(Context context) throws IllegalArgumentException;

    public abstract WebResourceResponse getResponse(String url);
}
