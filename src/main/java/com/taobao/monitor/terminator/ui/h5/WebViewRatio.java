package com.taobao.monitor.terminator.ui.h5;

public class WebViewRatio {


    /**
     * Built from the WebView's window position and size, with top taken before left.
     */
    public WebViewRatio(int webViewTop, int webViewLeft, int webViewWidth, int webViewHeight) {

    }
}
