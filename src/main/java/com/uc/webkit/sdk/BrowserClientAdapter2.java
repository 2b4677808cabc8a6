/*
 * Variant of BrowserClientAdapter that answers three browser callbacks itself. It declines flash
 * video playback, confirms media player waits at once, and sends file choosing first through the
 * inherited handler and then to the web chrome client.
 */
package com.uc.webkit.sdk;

import android.content.Context;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.uc.media.interfaces.IWaitMediaPlayerConfirmCallback;
import com.uc.webkit.ChromeClientHost;
import com.uc.webview.browser.interfaces.BrowserClient;
import com.uc.webview.browser.internal.interfaces.IBrowserWebView;
import com.uc.webview.export.WebView;
import com.uc.webview.export.internal.interfaces.IWebView;

public final class BrowserClientAdapter2 extends BrowserClientAdapter {

    public BrowserClientAdapter2(Context context, WebView exWebView, IWebView innerWebView,
            BrowserClient client, ChromeClientHost chromeClientHost) {
        super(context, exWebView, innerWebView, client, chromeClientHost);
    }

    @Override
    public final void willPlayFlashVideo(IBrowserWebView view, String url,
            String videoUrl, ValueCallback<Integer> proceed) {
        // The callback receives -1 immediately; neither URL is examined.
        proceed.onReceiveValue(-1);
    }
    
    
    
    @Override
    public final boolean onWaitMediaPlayerConfirm(
            IWaitMediaPlayerConfirmCallback waitMediaPlayerConfirmCallback) {
        // A null callback is ignored. Otherwise confirmation is given as true, and the method
        // still returns false.
        if(waitMediaPlayerConfirmCallback != null){
            waitMediaPlayerConfirmCallback.onWaitMediaPlayerConfirmCallback(true);
        }
        return false;
    }

    @Override
    public final void openFileChooser(IBrowserWebView view, CharSequence title,
            String text, boolean useExternalDrawableIcons,
            int layoutId, String[] iconNames, int textColor, boolean qualityChange,
            final ValueCallback<Uri[]> callback) {
        // Falls back to the web chrome client only when the inherited handler returns false and
        // both the chrome client and its web chrome client exist. For that call the Uri array
        // callback is wrapped in UriArrayCallback.
        if (!handleFileChooser(title, text, useExternalDrawableIcons, layoutId, iconNames, callback) &&
                chromeClient != null && chromeClient.getWebChromeClient() != null) {
            chromeClient.getWebChromeClient().openFileChooser(new BrowserClientAdapter.UriArrayCallback(callback));
        }
    }
}
