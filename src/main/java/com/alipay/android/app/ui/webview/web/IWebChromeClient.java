package com.alipay.android.app.ui.webview.web;

import android.webkit.ConsoleMessage;

import com.alipay.android.msp.ui.webview.web.IJsPromptResult;
import com.alipay.android.msp.ui.webview.web.IWebView;

/**
 * Browser-side events of a web view (progress, console, JavaScript prompt, title), independent of
 * the engine (SysWebChromeClient passes those of the system WebView on).
 */
public interface IWebChromeClient {

    void onProgressChanged(IWebView view, int newProgress);

    void onConsoleMessage(String message, int lineNumber, String sourceID);

    boolean onConsoleMessage(ConsoleMessage consoleMessage);

    boolean onJsPrompt(IWebView view, String url, String message, String defaultValue, IJsPromptResult result);

    void onReceivedTitle(IWebView view, String title);
}
