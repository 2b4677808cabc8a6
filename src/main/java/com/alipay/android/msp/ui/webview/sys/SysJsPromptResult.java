/*
 * Adapts the platform JsPromptResult to IJsPromptResult by forwarding cancel and both forms of
 * confirm. Each call does nothing when the adapter was built with a null result.
 */
package com.alipay.android.msp.ui.webview.sys;

import android.webkit.JsPromptResult;

import com.alipay.android.msp.ui.webview.web.IJsPromptResult;

/**
 * {@link android.webkit.WebView}的Java Script Prompt的返回值.
 * 
 */
public class SysJsPromptResult implements IJsPromptResult {

    private JsPromptResult mJsPromptResult;

    public SysJsPromptResult(JsPromptResult jsPromptResult) {
        mJsPromptResult = jsPromptResult;
    }

    @Override
    public void cancel() {
        if (mJsPromptResult != null) {
            mJsPromptResult.cancel();
        }

    }

    @Override
    public void confirm() {
        if (mJsPromptResult != null) {
            mJsPromptResult.confirm();
        }

    }

    @Override
    public void confirm(String value) {
        if (mJsPromptResult != null) {
            // The value becomes the return value of the page's prompt call.
            mJsPromptResult.confirm(value);
        }

    }

}
