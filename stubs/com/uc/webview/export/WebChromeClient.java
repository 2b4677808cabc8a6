// Stand-in for the UC web engine's chrome client (progress, title, file chooser, dialogs).
package com.uc.webview.export;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return false;
    }

    /**
     * This stub's WebView never calls the dialog or geolocation hooks, unlike the UC engine, which
     * routes a page's dialogs here.
     */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
    }

    /** What the page's file input asks for, read from the system's parameters. */
    public static class FileChooserParams {
        private final android.webkit.WebChromeClient.FileChooserParams params;

        public FileChooserParams(android.webkit.WebChromeClient.FileChooserParams params) {
            this.params = params;
        }

        public String[] getAcceptTypes() {
            return params.getAcceptTypes();
        }

        public boolean isCaptureEnabled() {
            return params.isCaptureEnabled();
        }

        public int getMode() {
            return params.getMode();
        }

        public Intent createIntent() {
            return params.createIntent();
        }
    }
}
