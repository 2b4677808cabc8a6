package com.alipay.android.msp.utils;

import android.util.Log;

/**
 * Log of the cashier, written to android.util.Log. A record level is a flag: 1 verbose, 2 debug,
 * 4 info, 8 error (higher flags count as error).
 */
public class LogUtil {

    private static final String TAG = "msp";

    public static void record(int level, String tag, String msg) {
        print(level, tag, msg);
    }

    public static void record(int level, String tag, String subTag, String msg) {
        print(level, tag, subTag + " " + msg);
    }

    public static void printLog(String tag, String msg, int level) {
        print(level, tag, msg);
    }

    public static void e(String tag, String subTag, String msg) {
        Log.e(tag, subTag + " " + msg);
    }

    public static void printExceptionStackTrace(Throwable t) {
        Log.e(TAG, "exception", t);
    }

    private static void print(int level, String tag, String msg) {
        String text = String.valueOf(msg);
        if (level >= 8) {
            Log.e(tag, text);
        } else if (level >= 4) {
            Log.i(tag, text);
        } else if (level >= 2) {
            Log.d(tag, text);
        } else {
            Log.v(tag, text);
        }
    }
}
