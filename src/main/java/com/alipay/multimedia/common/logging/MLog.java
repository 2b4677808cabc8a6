package com.alipay.multimedia.common.logging;

import android.util.Log;

/**
 * Debug log of the multimedia modules, written to android.util.Log.
 */
public final class MLog {

    private MLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
