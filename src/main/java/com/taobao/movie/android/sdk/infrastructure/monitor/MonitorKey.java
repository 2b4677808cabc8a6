/*
 * Holds six string constants used as monitor point names; the class only groups them.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor;

/**
 * Monitor point names for MonitorLogger2. Each name is its own value.
 */
public final class MonitorKey {
    /**
     * Each value is the name that gets reported, so editing a string changes the reported point.
     */
    public static final String FLUTTER_ENGINE_READY = "FLUTTER_ENGINE_READY";
    public static final String H5_BACK_PRESSED_ERROR = "H5_BACK_PRESSED_ERROR";
    public static final String H5_CAN_SCROLL_UP_ERROR = "H5_CAN_SCROLL_UP_ERROR";
    public static final String H5_WEBVIEW_CAST_FAILED = "H5_WEBVIEW_CAST_FAILED";
    public static final String KRAKEN_RENDER_ERROR = "KRAKEN_RENDER_ERROR";
    public static final String SAVE_STATE_ERROR = "SAVE_STATE_ERROR";

    /**
     * Private, so no instance can be made outside this class.
     */
    private MonitorKey() {
    }
}
