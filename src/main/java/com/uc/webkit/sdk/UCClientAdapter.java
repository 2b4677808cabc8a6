/*
 * Forwards core UC callbacks to an SDK UCClient and adds the SDK WebView, which the core does not
 * pass. That view is resolved lazily by getWebView. Callbacks the client may lack are guarded: the
 * first NoSuchMethodError sets a static flag, and every later call of that callback skips the
 * client and returns a default. Because the flags are static, one client lacking a method disables
 * that callback for every adapter in the process.
 */
package com.uc.webkit.sdk;

import android.content.Context;
import android.webkit.ValueCallback;

import com.uc.webkit.UCClientBase;
import com.uc.webkit.SyncResult;
import com.uc.webview.export.WebResourceRequest;
import com.uc.webview.export.WebView;
import com.uc.webview.export.extension.UCClient;
import com.uc.webview.export.internal.interfaces.IWebView;
import com.uc.webview.export.internal.interfaces.IWebViewOverride;

import java.util.HashMap;

public final class UCClientAdapter extends UCClientBase {
    private IWebView coreWebView;
    protected WebView webView;
    protected Context context;
    private UCClient ucClient;
    /**
     * Each flag starts false and is only ever set to true; nothing here resets it.
     */
    private static boolean shouldOverrideUnsupported = false;
    private static boolean webViewEventUnsupported = false;
    private static boolean prereadFinishedUnsupported = false;
    private static boolean prereadPageOpenedUnsupported = false;
    private static boolean saveFormDataUnsupported = false;
    private static boolean titlebarHeightUnsupported = false;

    public UCClientAdapter(Context context, WebView exWebView, IWebView innerWebView, UCClient client) {
        this.context = context;
        this.webView = exWebView;
        this.coreWebView = innerWebView;
        this.ucClient = client;
    }

    /**
     * Uses the WebView given to the constructor if there is one. Otherwise it takes the core
     * view's override object when that is an SDK WebView and caches it. If neither exists, every
     * call that needs the view throws a RuntimeException.
     */
    private WebView getWebView() {
        if (null == webView) {
            if (null != coreWebView) {
                IWebViewOverride override = coreWebView.getOverrideObject();
                if (override instanceof WebView) {
                    webView = (WebView) override;
                }
            }
            if(null==webView) {
                throw new RuntimeException("UCClientAdapter.getWebView:Cannot get WebView.");
            }
        }
        return webView;
    }

    /**
     * Unguarded forward, like the other callbacks without a flag: any exception from the client
     * reaches the core caller.
     */
    @Override
    public final void onFirstLayoutFinished(boolean isSuccess, String url) {
        ucClient.onFirstLayoutFinished(isSuccess, url);
    }

    @Override
    public final void onWifiSafePolicy(SyncResult syncResult) {
        ucClient.onWifiSafePolicy(getWebView(), syncResult);
    }

    @Override
    public final void onFirstVisuallyNonEmptyDraw() {
        ucClient.onFirstVisuallyNonEmptyDraw();
    }

    @Override
    public final void onMoveCursorToTextInput(UCClientBase.MoveCursorResult result) {
        // Copies the three result flags one by one into the SDK result type.
        UCClient.MoveCursorToTextInputResult result2 =
                new UCClient.MoveCursorToTextInputResult();
        result2.mCanMoveToNext = result.canMoveToNext;
        result2.mCanMoveToPrevious = result.canMoveToPrevious;
        result2.mSuccess = result.success;
        ucClient.onMoveCursorToTextInput(result2);
    }

    @Override
    public final void onReceivedDispatchResponse(HashMap<String, String> headers) {
        ucClient.onReceivedDispatchResponse(headers);
    }

    @Override
    public final WebResourceRequest onWillSendRequest(WebResourceRequest request) {
        return ucClient.onWillSendRequest(request);
    }

    @Override
    public final boolean onWillInterceptResponse(HashMap<String, String> headers) {
        return ucClient.onWillInterceptResponse(headers);
    }
    
    @Override
    public final void onResourceDidFinishLoading(String url, long transDatalen) {
        ucClient.onResourceDidFinishLoading(url, transDatalen);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(String url, int reason) {
        // Returns false when the method is flagged missing. It also returns false when the client
        // throws anything else, since other throwables are caught and dropped.
        boolean rc = false;
        if (false == shouldOverrideUnsupported) {
            try {
                rc = ucClient.shouldOverrideUrlLoading(getWebView(), url, reason);
            } catch (NoSuchMethodError e) {
                shouldOverrideUnsupported = true;
            } catch (Throwable t) {
            }
        }
        return rc;
    }

    @Override
    public final void onWebViewEvent(int eventType, Object args) {
    
        // Event type 9 records a statistic from the argument, which must be an Integer here: args
        // 3 records "sdk_es3". This runs before the support flag is checked and whatever its
        // value.
        if (9 == eventType && null != args) {
            com.uc.webkit.sdk.utils.SdkStats.record("sdk_es" + ((Integer)args).intValue());
        }
        // As in shouldOverrideUrlLoading, any other throwable from the client is swallowed.
        if (false == webViewEventUnsupported) {
            try {
                ucClient.onWebViewEvent(getWebView(), eventType, args);
            } catch (NoSuchMethodError e) {
                webViewEventUnsupported = true;
            } catch(Throwable t) {
            }
        }
    }

    @Override
    public final void onPrereadFinished(String url, boolean isAdOpen) {
        // Only NoSuchMethodError is caught, so other exceptions from the client propagate. The
        // same holds for the next three methods.
        if (false == prereadFinishedUnsupported) {
            try {
                ucClient.onPrereadFinished(getWebView(), url, isAdOpen);
            } catch (NoSuchMethodError e) {
                prereadFinishedUnsupported = true;
            } 
        }
    }

    @Override
    public final void onPrereadPageOpened(String url) {
        if (false == prereadPageOpenedUnsupported) {
            try {
                ucClient.onPrereadPageOpened(getWebView(), url);
            } catch (NoSuchMethodError e) {
                prereadPageOpenedUnsupported = true;
            } 
        }
    }

    @Override
    public final void onSaveFormDataPrompt(int formNumber, ValueCallback<Boolean> callback) {
        if (false == saveFormDataUnsupported) {
            try {
                ucClient.onSaveFormDataPrompt(formNumber, callback);
            } catch (NoSuchMethodError e) {
                saveFormDataUnsupported = true;
            }
        }
    }

    @Override
    public final int getTitlebarVisibleHeight() {
        // Returns 0 once the client is known to lack the method.
        int rc = 0;
        if (false == titlebarHeightUnsupported) {
            try {
                rc = ucClient.getTitlebarVisibleHeight();
            } catch (NoSuchMethodError e) {
                titlebarHeightUnsupported = true;
            }
        }
        return rc;
    }
    
}
