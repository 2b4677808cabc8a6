/*
 * Single-method callback interface that is handed a UiAnalyzerResult.
 */
package com.taobao.monitor.terminator.ui;

public interface UiWebViewCallbackAnalyzer$UiWebViewCallback {
    void callback(UiAnalyzerResult uiAnalyzerResult);
}
