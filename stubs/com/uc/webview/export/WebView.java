// Stand-in for the UC web engine's WebView: a FrameLayout around the system android.webkit.WebView, which does the
// loading and rendering; the UC clients and settings are handed on to it.
package com.uc.webview.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebBackForwardList;
import android.widget.FrameLayout;

import java.util.Map;

public class WebView extends FrameLayout {
    private final android.webkit.WebView coreView;
    private final WebSettings settings;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        coreView = new android.webkit.WebView(context);
        settings = new WebSettings(coreView.getSettings());
        addView(coreView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coreView.setWebViewClient(new ClientBridge());
        coreView.setWebChromeClient(new ChromeBridge());
    }

    public android.webkit.WebView getCoreView() {
        return coreView;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        webViewClient = client;
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public void setWebChromeClient(WebChromeClient client) {
        webChromeClient = client;
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public void loadUrl(String url) {
        coreView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        coreView.loadUrl(url, headers);
    }

    public void loadData(String data, String mimeType, String encoding) {
        coreView.loadData(data, mimeType, encoding);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        coreView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void evaluateJavascript(String script, android.webkit.ValueCallback<String> callback) {
        coreView.evaluateJavascript(script, callback);
    }

    public void addJavascriptInterface(Object object, String name) {
        coreView.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        coreView.removeJavascriptInterface(name);
    }

    public String getUrl() {
        return coreView.getUrl();
    }

    public String getOriginalUrl() {
        return coreView.getOriginalUrl();
    }

    public String getTitle() {
        return coreView.getTitle();
    }

    public int getProgress() {
        return coreView.getProgress();
    }

    public void reload() {
        coreView.reload();
    }

    public void stopLoading() {
        coreView.stopLoading();
    }

    public boolean canGoBack() {
        return coreView.canGoBack();
    }

    public void goBack() {
        coreView.goBack();
    }

    public boolean canGoForward() {
        return coreView.canGoForward();
    }

    public void goForward() {
        coreView.goForward();
    }

    public WebBackForwardList copyBackForwardList() {
        return coreView.copyBackForwardList();
    }

    public void clearHistory() {
        coreView.clearHistory();
    }

    public void clearCache(boolean includeDiskFiles) {
        coreView.clearCache(includeDiskFiles);
    }

    public void flingScroll(int vx, int vy) {
        coreView.flingScroll(vx, vy);
    }

    public void onResume() {
        coreView.onResume();
    }

    public void onPause() {
        coreView.onPause();
    }

    public void destroy() {
        removeView(coreView);
        coreView.destroy();
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    /** Hands the system view's page events to the UC client, with this view as the web view. */
    private class ClientBridge extends android.webkit.WebViewClient {
        /**
         * Certificate errors are not handed on, so the system default cancels the load and this
         * view never calls the UC client's onReceivedSslError, unlike the UC engine, which asks
         * its client.
         */
        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            if (webViewClient != null) webViewClient.onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            if (webViewClient != null) webViewClient.onPageFinished(WebView.this, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
            return webViewClient != null && webViewClient.shouldOverrideUrlLoading(WebView.this, new WebResourceRequest(request));
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                    android.webkit.WebResourceError error) {
            if (webViewClient == null) return;
            WebResourceError ucError = new WebResourceError(error.getErrorCode(), String.valueOf(error.getDescription()));
            webViewClient.onReceivedError(WebView.this, new WebResourceRequest(request), ucError);
            if (request.isForMainFrame()) {
                webViewClient.onReceivedError(WebView.this, error.getErrorCode(), ucError.getDescription().toString(),
                        String.valueOf(request.getUrl()));
            }
        }

        @Override
        public void onReceivedHttpError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                        android.webkit.WebResourceResponse response) {
            if (webViewClient != null) {
                webViewClient.onReceivedHttpError(WebView.this, new WebResourceRequest(request), new WebResourceResponse(response));
            }
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view,
                                                                         android.webkit.WebResourceRequest request) {
            if (webViewClient == null) return null;
            WebResourceResponse response = webViewClient.shouldInterceptRequest(WebView.this, new WebResourceRequest(request));
            return response == null ? null : response.toSystem();
        }
    }

    /** Hands the system view's progress, title and file chooser to the UC chrome client. */
    private class ChromeBridge extends android.webkit.WebChromeClient {
        /**
         * Page alerts, confirms, prompts and geolocation prompts are not handed on, so the
         * system's defaults handle them and this view never calls the UC chrome client's
         * onJsAlert, onJsConfirm, onJsPrompt or onGeolocationPermissionsShowPrompt, unlike the UC
         * engine.
         */
        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            if (webChromeClient != null) webChromeClient.onProgressChanged(WebView.this, newProgress);
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            if (webChromeClient != null) webChromeClient.onReceivedTitle(WebView.this, title);
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView view, android.webkit.ValueCallback<Uri[]> callback,
                                         FileChooserParams params) {
            return webChromeClient != null && webChromeClient.onShowFileChooser(WebView.this, callback,
                    params == null ? null : new WebChromeClient.FileChooserParams(params));
        }
    }
}
