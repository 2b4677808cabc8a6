package com.alibaba.motu.crashreporter;

import android.util.Log;

/** The crash reporter's log: writes to the platform log. */
public class LogUtil {
    public static void e(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
