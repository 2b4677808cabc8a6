package com.taobao.monitor.terminator.ui.h5;

public class WebViewRatio {

    private final int offsetX;
    private final int offsetY;
    private final int width;

    /**
     * Built from the WebView's window position and size, with top taken before left.
     */
    public WebViewRatio(int webViewTop, int webViewLeft, int webViewWidth, int webViewHeight) {
        this.offsetY = webViewTop;
        this.offsetX = webViewLeft;
        this.width = webViewWidth;
    }

    /** The WebView's left edge in the window. */
    public int getOffsetX() {
        return offsetX;
    }

    /** The WebView's top edge in the window. */
    public int getOffsetY() {
        return offsetY;
    }

    public int getWidth() {
        return width;
    }
}
