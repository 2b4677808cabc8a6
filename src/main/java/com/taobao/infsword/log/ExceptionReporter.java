package com.taobao.infsword.log;

import android.util.Log;

/** Log and exception reports of the app scanner. */
public class ExceptionReporter {
    private static final String TAG = "infsword";

    /** Debug mode: shorter waits before syncing. Off in this build. */
    public static boolean debugEnabled = false;

    public static void logDebug(String key, String value) {
        Log.d(TAG, key + " " + value);
    }

    public static void logInfo(String key, String value) {
        Log.i(TAG, key + " " + value);
    }

    public static void reportException(Throwable t) {
        Log.w(TAG, t);
    }
}
