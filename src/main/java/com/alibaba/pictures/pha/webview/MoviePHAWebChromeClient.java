/*
 * Adapts WindVane UC web chrome callbacks to a PHA IWebChromeClient delegate. Each notification
 * callback runs the base class behavior first and then forwards to the delegate. It passes the PHA
 * IWebView given at construction, not the UC WebView the engine supplied. For console messages the
 * delegate goes first and can consume the message by returning true, in which case the base
 * handler is skipped. Every callback first yields to the $surgeonFlag hook when the hook supports
 * that callback's id.
 */
package com.alibaba.pictures.pha.webview;

import android.graphics.Bitmap;
import android.taobao.windvane.extra.uc.WVUCWebChromeClient;
import android.webkit.ConsoleMessage;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.pha.core.ui.view.IWebChromeClient;
import com.taobao.pha.core.ui.view.IWebView;
import com.uc.webview.export.WebView;

public class MoviePHAWebChromeClient extends WVUCWebChromeClient {
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    private final IWebChromeClient delegate;
    @NonNull
    private final IWebView webView;

    /**
     * Package-private, so instances are created only from within this package.
     */
    MoviePHAWebChromeClient(@NonNull IWebChromeClient delegate, @NonNull IWebView webView) {
        super();
        this.delegate = delegate;
        this.webView = webView;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, cm});
        }
        // The delegate decides first; returning true skips the base handler and reports the
        // message as handled.
        if (delegate.onConsoleMessage(cm)) {
            return true;
        }

        return super.onConsoleMessage(cm);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view, newProgress});
            return;
        }
        super.onProgressChanged(view, newProgress);

        // The stored PHA view is passed so the delegate never sees the UC WebView type.
        delegate.onProgressChanged(webView, newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, view, icon});
            return;
        }
        super.onReceivedIcon(view, icon);

        delegate.onReceivedIcon(webView, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view, title});
            return;
        }
        super.onReceivedTitle(view, title);

        delegate.onReceivedTitle(webView, title);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, view, url, precomposed});
            return;
        }
        super.onReceivedTouchIconUrl(view, url, precomposed);

        delegate.onReceivedTouchIconUrl(webView, url, precomposed);
    }
}
