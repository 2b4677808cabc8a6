/*
 * Writes the SDK's log lines at info, debug or error level through android.util.Log.
 */
package com.taobao.taolive.sdk.utils;

import android.util.Log;

/** Log of the live-room SDK. */
public class TaoLog {

    public static void Logi(String tag, String msg) {
        // String.valueOf passes a null message on as the text "null".
        Log.i(tag, String.valueOf(msg));
    }

    public static void Logd(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void Loge(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
