/*
 * Login result callback that, after a successful login, loads a pending redirect URL in the web
 * view it was created with.
 */
package com.taobao.movie.android.common.h5windvane.handler;

import android.net.Uri;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import unnamed.WVURLIntercepterHandler2;

public class WVURLIntercepterHandlerImp$1 implements LoginExtService.OnLoginResultInterface {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Handler, URL and web view are fixed at construction, so the callback always acts on the web
     * view passed in then.
     */
    final WVURLIntercepterHandler2 handler;
    final String redirectUrl;
    final IWVWebView webView;

    WVURLIntercepterHandlerImp$1(WVURLIntercepterHandler2 interceptHandler, String url, IWVWebView view) {
        this.handler = interceptHandler;
        this.redirectUrl = url;
        this.webView = view;
    }

    @Override
    public void OnResultStatus(int status) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(status)});
        } else if (0 == status && !TextUtils.isEmpty(this.redirectUrl)) {
            // Uri.decode turns percent escapes back into characters before loading, e.g. a%2Fb
            // becomes a/b.
            this.webView.loadUrl(Uri.decode(this.redirectUrl).toString());
        }
    }
}
