/*
 * Adapts core chrome callbacks to an SDK WebChromeClient, replacing the core IWebView argument
 * with the SDK WebView from getWebView. Most methods forward unchanged. onCreateWindow translates
 * window transports in both directions, and the custom-view callbacks update CustomViewHelper
 * before telling the client. A static flag records whether CommonDef's create-window field exists,
 * so once it is found missing, setOnCreateWindowType does nothing for every instance.
 */
package com.uc.webkit.sdk;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;

import com.uc.webkit.CustomViewHelper;
import com.uc.webkit.WebChromeClient;
import com.uc.webview.browser.interfaces.BrowserClient;
import com.uc.webview.export.GeolocationPermissions;
import com.uc.webview.export.JsPromptResult;
import com.uc.webview.export.JsResult;
import com.uc.webview.export.WebView;
import com.uc.webview.export.internal.interfaces.CommonDef;
import com.uc.webview.export.internal.interfaces.IWebView;
import com.uc.webview.export.internal.interfaces.IWebViewOverride;

public final class WebChromeClientAdapter extends WebChromeClient {
    private IWebView coreView;
    protected WebView webView;
    
    private com.uc.webview.export.WebChromeClient clientDelegate;
    /**
     * Set to true once the field is found missing; shared by all instances.
     */
    static boolean createWindowTypeUnsupported = false;

    public WebChromeClientAdapter(WebView view, IWebView coreView,
            com.uc.webview.export.WebChromeClient delegate) {
        this.webView = view;
        this.coreView = coreView;
        this.clientDelegate = delegate;
    }

    /**
     * Uses the WebView given to the constructor first. Otherwise it takes the core view's override
     * object when that is an SDK WebView and caches it. If neither exists, it throws a
     * RuntimeException.
     */
    private WebView getWebView() {
        if (null == webView) {
            if (null != coreView) {
                IWebViewOverride override = coreView.getOverrideObject();
                if (override instanceof WebView) {
                    webView = (WebView) override;
                }
            }
            if(null==webView) {
                throw new RuntimeException("WebChromeClientAdapter.getWebView:Cannot get WebView.");
            }
        }
        return webView;
    }

    @Override
    public final void onProgressChanged(IWebView view, int newProgress) {
        // The core view argument is ignored here and in the other view callbacks; the client
        // always receives the SDK WebView.
        clientDelegate.onProgressChanged(getWebView(),
                newProgress);
    }

    @Override
    public final void onReceivedTitle(IWebView view, String title) {
        clientDelegate.onReceivedTitle(getWebView(),
                title);
    }

    @Override
    public final void onReceivedIcon(IWebView view, Bitmap icon) {
        clientDelegate.onReceivedIcon(getWebView(), icon);
    }

    @Override
    public final void onReceivedTouchIconUrl(IWebView view, String url,
            boolean precomposed) {
        clientDelegate.onReceivedTouchIconUrl(getWebView(), url,
                precomposed);
    }

    @Override
    public final void onShowCustomView(View view, BrowserClient.CustomViewCallbackEx callback) {
        // CustomViewHelper is called before the client, both when showing and when hiding.
        CustomViewHelper.show(getWebView(), view, callback);
        clientDelegate.onShowCustomView(view, callback);
    }

    @Override
    public final void onHideCustomView() {
        CustomViewHelper.hide(getWebView());
        clientDelegate.onHideCustomView();
    }

    /**
     * The core passes an IWebViewTransport in resultMsg.obj. The client instead gets a copy of the
     * message carrying a new SDK transport, so it can attach an SDK WebView. Afterwards that
     * WebView's core view is handed back through the core transport, or null if the client
     * attached none.
     */
    @Override
    public final boolean onCreateWindow(IWebView view, boolean isDialog,
            boolean isUserGesture, Message resultMsg) {
        IWebView.IWebViewTransport coreTransport =
                (IWebView.IWebViewTransport) resultMsg.obj;
        // WebViewTransport is an inner class, so it must be created through an SDK WebView
        // instance.
        WebView.WebViewTransport sdkTransport = getWebView().new WebViewTransport();
        // Message.obtain makes a copy, so the core's own message keeps its transport object.
        Message resultMsgForSdk = Message.obtain(resultMsg);
        resultMsgForSdk.obj = sdkTransport;
        // CommonDef.sOnCreateWindowType is 2 only while the client's onCreateWindow runs and is
        // set back to 0 afterwards.
        setOnCreateWindowType(2);
        boolean rc = clientDelegate.onCreateWindow(getWebView(), isDialog,
            isUserGesture, resultMsgForSdk);
        setOnCreateWindowType(0);
        if (sdkTransport.getWebView() == null) {
            coreTransport.setWebView(null);
        } else {
            coreTransport.setWebView((IWebView) sdkTransport.getWebView()
                    .getCoreView());
        }
        return rc;
    }

    /**
     * A NoSuchFieldError means the loaded CommonDef has no such field. The flag then makes every
     * later call a no-op.
     */
    private static void setOnCreateWindowType(int value) {
        if (false == createWindowTypeUnsupported) {
            try {
                CommonDef.sOnCreateWindowType = value;
            } catch (NoSuchFieldError e) {
                createWindowTypeUnsupported = true;
            } 
        }
    }
    
    @Override
    public final void onRequestFocus(IWebView view) {
        clientDelegate.onRequestFocus(getWebView());
    }

    @Override
    public final void onCloseWindow(IWebView window) {
        clientDelegate.onCloseWindow(getWebView());
    }

    @Override
    public final boolean onJsAlert(IWebView view, String url, String message,
            JsResult result) {
        return clientDelegate.onJsAlert(getWebView(), url, message, result);
    }

    @Override
    public final boolean onJsConfirm(IWebView view, String url, String message,
            JsResult result) {
        return clientDelegate.onJsConfirm(getWebView(), url, message, result);
    }

    @Override
    public final boolean onJsPrompt(IWebView view, String url, String message,
            String defaultValue, JsPromptResult result) {
        return clientDelegate.onJsPrompt(getWebView(), url, message, defaultValue,
                result);
    }

    @Override
    public final boolean onJsBeforeUnload(IWebView view, String url, String message,
            JsResult result) {
        return clientDelegate.onJsBeforeUnload(getWebView(), url, message,
                result);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        clientDelegate.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public final void onGeolocationPermissionsHidePrompt() {
        clientDelegate.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return clientDelegate.onConsoleMessage(consoleMessage);
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        return clientDelegate.getDefaultVideoPoster();
    }

    @Override
    public final View getVideoLoadingProgressView() {
        return clientDelegate.getVideoLoadingProgressView();
    }

    @Override
    public final void getVisitedHistory(ValueCallback<String[]> callback) {
        clientDelegate.getVisitedHistory(callback);
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback,
        com.uc.webview.export.WebChromeClient.FileChooserParams params) {
        // Unlike the other view callbacks, this passes on the webView it was given rather than the
        // one from getWebView.
        return clientDelegate.onShowFileChooser(webView, callback, params);
    }

    @Override
    public final void openFileChooser(ValueCallback<Uri> uploadFileMsg) {
        clientDelegate.openFileChooser(uploadFileMsg);
    }
}
