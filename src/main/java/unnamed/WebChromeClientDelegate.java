/*
 * Adapts platform WebChromeClient callbacks to an APWebChromeClient. Each override first checks
 * the client for null, replaces the platform WebView argument with the APWebView held here, and
 * wraps platform callback objects through CallbackAdapter.adapt into the interface types the
 * client expects. With no client, boolean callbacks return false so WebView falls back to its
 * default handling, and getters return null. Both fields are set once in the constructor and read
 * by the overrides.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alipay.mobile.nebula.webview.APJsPromptResult;
import com.alipay.mobile.nebula.webview.APJsResult;
import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebView;

import pnf.this_.object.does.not.Exist;

/**
 * Forwards Android WebChromeClient callbacks to an APWebChromeClient, reporting the wrapped APWebView.
 */
public class WebChromeClientDelegate extends WebChromeClient {

    /**
     * Passed to the client in place of the platform WebView that each view-bearing callback
     * receives, so the client only ever sees the wrapped view.
     */
    private APWebView webView;
    /**
     * May be null; every override checks it before forwarding and otherwise does nothing or
     * returns false or null.
     */
    private APWebChromeClient chromeClient;

    public WebChromeClientDelegate(APWebView webView, APWebChromeClient chromeClient) {
        this.webView= webView;
        this.chromeClient= chromeClient;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Exist.b(Exist.a() ? 1 : 0);
        if(chromeClient!= null)
            chromeClient.onProgressChanged(webView, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        Exist.b(Exist.a() ? 1 : 0);
        if(chromeClient!= null){
            chromeClient.onReceivedTitle(webView, title);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        Exist.b(Exist.a() ? 1 : 0);
        if(chromeClient!= null){
            chromeClient.onReceivedIcon(webView, icon);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        Exist.b(Exist.a() ? 1 : 0);
        if(chromeClient!= null){
            chromeClient.onReceivedTouchIconUrl(webView, url, precomposed);
        }
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        Exist.b(Exist.a() ? 1 : 0);
        if(chromeClient!= null){
            // The platform callback is wrapped so the client can call it to dismiss the custom
            // view; the View itself is passed through unchanged.
            chromeClient.onShowCustomView(view, CallbackAdapter.adapt(APWebChromeClient.CustomViewCallback.class, callback));
        }
    }

    @Override
    public void onHideCustomView() {
        Exist.b(Exist.a() ? 1 : 0);
        if(chromeClient!= null){
            chromeClient.onHideCustomView();
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        Exist.b(Exist.a() ? 1 : 0);
        // The && short-circuits, so without a client this returns false, telling WebView that no
        // new window was created and leaving resultMsg unsent.
        return chromeClient != null && chromeClient.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onRequestFocus(WebView view) {
        Exist.b(Exist.a() ? 1 : 0);
        if(chromeClient!= null){
            chromeClient.onRequestFocus(webView);
        }
    }

    @Override
    public void onCloseWindow(WebView view) {
        Exist.b(Exist.a() ? 1 : 0);
        if(chromeClient!= null){
            chromeClient.onCloseWindow(webView);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Exist.b(Exist.a() ? 1 : 0);
        // A true result means the client has taken over the dialog and must confirm or cancel the
        // adapted result; false lets WebView show its own dialog.
        return chromeClient != null && chromeClient.onJsAlert(webView, url, message, CallbackAdapter.adapt(APJsResult.class, result));
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        Exist.b(Exist.a() ? 1 : 0);
        return chromeClient != null && chromeClient.onJsConfirm(webView, url, message, CallbackAdapter.adapt(APJsResult.class, result));
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        Exist.b(Exist.a() ? 1 : 0);
        // Same contract as onJsAlert, with the prompt's default text passed through unchanged.
        return chromeClient != null && chromeClient.onJsPrompt(webView, url, message, defaultValue, CallbackAdapter.adapt(APJsPromptResult.class, result));
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        Exist.b(Exist.a() ? 1 : 0);
        return chromeClient != null && chromeClient.onJsBeforeUnload(webView, url, message, CallbackAdapter.adapt(APJsResult.class, result));
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        Exist.b(Exist.a() ? 1 : 0);
        if(chromeClient!= null){
            // The adapted callback is how the client grants or denies location access for this
            // origin.
            chromeClient.onGeolocationPermissionsShowPrompt(origin, CallbackAdapter.adapt(GeolocationPermissions.Callback.class, callback));
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        Exist.b(Exist.a() ? 1 : 0);
        if(chromeClient != null){
            chromeClient.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Exist.b(Exist.a() ? 1 : 0);
        if(chromeClient != null){
            // The client receives a new ConsoleMessage copied field by field; the level is mapped
            // by its enum name, which resolves to the same MessageLevel constant because source
            // and target are the same enum type.
            return chromeClient.onConsoleMessage(new ConsoleMessage(consoleMessage.message(), consoleMessage.sourceId(),
                    consoleMessage.lineNumber(), ConsoleMessage.MessageLevel.valueOf(consoleMessage.messageLevel().name())));
        }
        return false;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        Exist.b(Exist.a() ? 1 : 0);
        if(chromeClient != null){
            return chromeClient.getDefaultVideoPoster();
        }
        // A null poster makes WebView use its own default.
        return null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        Exist.b(Exist.a() ? 1 : 0);
        if(chromeClient != null){
            return chromeClient.getVideoLoadingProgressView();
        }
        return null;
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        Exist.b(Exist.a() ? 1 : 0);
        // Without a client the history callback is never invoked.
        if(chromeClient != null)
            chromeClient.getVisitedHistory(CallbackAdapter.adapt(ValueCallback.class, callback));
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Exist.b(Exist.a() ? 1 : 0);
        if(chromeClient != null){
            // fileChooserParams are not forwarded; the client gets only the result callback and a
            // fixed true flag. Returning true commits to delivering a result through
            // filePathCallback, while false lets WebView treat the request as cancelled.
            chromeClient.openFileChooser(filePathCallback, true);
            return true;
        }
        return false;
    }

}
