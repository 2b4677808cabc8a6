/*
 * Instead of judging a WebView once at result time, registers a listener on the view's cached
 * snapshot. Every data change is then run through WebViewAnalyzer's analyzeSnapshot, and any
 * non-null verdict is pushed to the supplied callback. result is inherited and still judges the
 * last snapshot seen.
 */
package com.taobao.monitor.terminator.ui;

import android.view.View;
import android.webkit.WebView;

import com.taobao.monitor.terminator.ui.h5.AbsWebViewSnapshot;

import unnamed.LogRecord;
import unnamed.StringPair;

public class UiWebViewCallbackAnalyzer extends WebViewAnalyzer {

    private final CallbackListener listener;

    public UiWebViewCallbackAnalyzer(UiWebViewCallback callback) {
        listener = new CallbackListener(callback);
    }

    @Override
    public void analysis(View view) {
        boolean isWebView = view instanceof WebView || view instanceof com.uc.webview.export.WebView;
        if (isWebView) {
            snapshot = ensureSnapshot(view);
            // The snapshot is cached in the view's tag, so every analyzer looking at the same
            // WebView shares it along with this listener.
            snapshot.addDataChangedListener(listener);
        }
    }

    public interface UiWebViewCallback {
        void callback(StringPair page);
    }

    private static class CallbackListener implements AbsWebViewSnapshot.DataChangedListener {
        private final UiWebViewCallback callback;

        CallbackListener(UiWebViewCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onDataChanged(LogRecord logRecord) {
            // Null verdicts, such as those from a null record or a page with no finding, are
            // dropped; a null callback drops every verdict.
            StringPair result = analyzeSnapshot(logRecord);
            if (result != null) {
                if (callback != null) {
                    callback.callback(result);
                }
            }
        }
    }
}
