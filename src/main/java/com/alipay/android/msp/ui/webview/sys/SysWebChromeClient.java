/*
 * Bridges platform WebChromeClient callbacks to an IWebChromeClient proxy, passing the IWebView
 * wrapper in place of the raw WebView. For console messages and JS prompts the proxy decides
 * first, and the default handling runs only when it returns false. Progress, title and the older
 * console callback are forwarded with no fallback.
 */
package com.alipay.android.msp.ui.webview.sys;

import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alipay.android.app.ui.webview.web.IWebChromeClient;
import com.alipay.android.msp.ui.webview.web.IWebView;

/**
 * {@link WebView}的接口.
 * 
 */
class SysWebChromeClient extends WebChromeClient {

    /**
     * The wrapper handed to the proxy instead of the raw WebView.
     */
    private IWebView mWebView;

    private IWebChromeClient mProxy;

    public SysWebChromeClient(IWebView webView, IWebChromeClient proxy) {
        mWebView = webView;
        mProxy = proxy;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return mProxy.onConsoleMessage(consoleMessage) ? true : super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        mProxy.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
            JsPromptResult result) {
        // The result is wrapped so the proxy can confirm or cancel it; if the proxy returns false,
        // the superclass gets the original result.
        return mProxy.onJsPrompt(mWebView, url, message, defaultValue, new SysJsPromptResult(result)) ? true
                : super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mProxy.onProgressChanged(mWebView, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        mProxy.onReceivedTitle(mWebView, title);
    }

}
