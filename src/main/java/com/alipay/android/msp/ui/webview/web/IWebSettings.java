package com.alipay.android.msp.ui.webview.web;

/**
 * Settings of a web view, independent of the engine (SysWebSettings over the system WebSettings).
 */
public interface IWebSettings {

    void setJavaScriptEnabled(boolean enabled);

    void setDefaultTextEncodingName(String encoding);

    void setSavePassword(boolean save);

    String getUserAgentString();

    void setUserAgentString(String userAgent);
}
