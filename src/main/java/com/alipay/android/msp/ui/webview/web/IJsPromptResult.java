package com.alipay.android.msp.ui.webview.web;

/**
 * Answer to a JavaScript prompt of a web view: cancel, or confirm with or without a value.
 */
public interface IJsPromptResult {

    void cancel();
    void confirm();
    void confirm(String value);
}
