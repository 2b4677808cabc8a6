/*
 * Adapts the system SSL error handler to the engine-independent ISslErrorHandler, so web view
 * clients decide between proceed and cancel without handling android.webkit types.
 */
package com.alipay.android.msp.ui.webview.sys;

import android.webkit.SslErrorHandler;

import com.alipay.android.msp.ui.webview.web.ISslErrorHandler;

/**
 * {@link ISslErrorHandler} over the system {@link SslErrorHandler}.
 */
class SysSslErrorHandler implements ISslErrorHandler {

    /**
     * May be null; both methods then do nothing.
     */
    private final SslErrorHandler mHandler;

    SysSslErrorHandler(SslErrorHandler handler) {
        mHandler = handler;
    }

    @Override
    public void proceed() {
        if (mHandler != null) {
            mHandler.proceed();
        }
    }

    @Override
    public void cancel() {
        if (mHandler != null) {
            mHandler.cancel();
        }
    }
}
