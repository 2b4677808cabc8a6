/*
 * Exposes the settings of one system WebView through IWebSettings; each call reads from or writes
 * to that view's WebSettings directly.
 */
package com.alipay.android.msp.ui.webview.sys;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alipay.android.msp.ui.webview.web.IWebSettings;

/**
 * {@link IWebSettings} over the settings of a system {@link WebView}.
 */
class SysWebSettings implements IWebSettings {

    private final WebSettings mSettings;

    /**
     * The settings are fetched once here from the given view, so changes apply only to that view;
     * a null view throws at this point.
     */
    SysWebSettings(WebView webView) {
        mSettings = webView.getSettings();
    }

    @Override
    public void setJavaScriptEnabled(boolean enabled) {
        mSettings.setJavaScriptEnabled(enabled);
    }

    @Override
    public void setDefaultTextEncodingName(String encoding) {
        mSettings.setDefaultTextEncodingName(encoding);
    }

    @Override
    public void setSavePassword(boolean save) {
        mSettings.setSavePassword(save);
    }

    @Override
    public String getUserAgentString() {
        return mSettings.getUserAgentString();
    }

    @Override
    public void setUserAgentString(String userAgent) {
        mSettings.setUserAgentString(userAgent);
    }
}
