package com.alibaba.ut;

import android.webkit.ValueCallback;

/**
 * A web view other than the system one that UT can add its script bridge to.
 */
public interface IWebView {

    void addJavascriptInterface(Object object, String name);

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);
}
