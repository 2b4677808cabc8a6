/*
 * Forwards login messages to the Android log at the level each method names; d and i pass the
 * message through String.valueOf, so a null message is logged as "null".
 */
package com.taobao.login4android.log;

import android.util.Log;

/** Log of the login SDK. */
public class LoginTLogAdapter {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void e(String tag, Throwable t) {
        Log.e(tag, "", t);
    }
}
