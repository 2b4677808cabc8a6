/*
 * Reacts to a remote result by refreshing a WebView: an empty or null message reloads the current
 * page, and any other message is loaded as a URL. The result code is not consulted.
 */
package com.youku.usercenter.passport.api;

import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebView;

final class PassportWebViewCallback extends Passport.IRemoteCallBack {

    final WebView aWebView;

    PassportWebViewCallback(WebView webView) {
        aWebView = webView;
    }

    @Override
    public void onResult(int code, String msg) throws RemoteException {
        // With a null WebView the result is dropped.
        if (aWebView != null) {
            if (TextUtils.isEmpty(msg)) {
                aWebView.reload();
            } else {
                aWebView.loadUrl(msg);
            }
        }
    }
}
