/*
 * Records the URL of the first system or UC WebView reached during a view walk and returns it as
 * the result.
 */
package com.taobao.monitor.terminator.ui;

import android.view.View;
import android.webkit.WebView;

public class UrlAnalyzer implements UiAnalysis, UiResult {

    private String url;

    public UrlAnalyzer() {
        this.url = null;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void analysis(View view) {
        // Once a URL is set, later views are ignored. A WebView whose getUrl returns null leaves
        // the search open for the next WebView.
        if (this.url != null) return;
        if (view instanceof WebView) {
            this.url = ((WebView) view).getUrl();
        } else if (view instanceof com.uc.webview.export.WebView) {
            this.url = ((com.uc.webview.export.WebView) view).getUrl();
        }
    }

    @Override
    public Object result() {
        return url;
    }
}
