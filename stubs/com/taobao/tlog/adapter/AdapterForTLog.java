/*
 * Stand-in for the remote-log SDK (com.taobao.tlog), which no registry serves: log lines go to
 * the platform log; no log is uploaded.
 */
package com.taobao.tlog.adapter;

import android.util.Log;

public class AdapterForTLog {
    public static boolean isValid() {
        return true;
    }

    /** The level that is logged: "V", "D", "I", "W" or "E". */
    public static String getLogLevel() {
        return "D";
    }

    public static void logv(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void logd(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logi(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logw(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logw(String tag, String msg, Throwable tr) {
        Log.w(tag, String.valueOf(msg), tr);
    }

    public static void loge(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void loge(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    /** Info line made of parts. */
    public static void a(String tag, String... parts) {
        logi(tag, String.join("", parts));
    }

    /** Info line. */
    public static void c(String tag, String msg) {
        logi(tag, msg);
    }

    /** Error line. */
    public static void e(String tag, String msg) {
        loge(tag, msg);
    }
}
