package com.taobao.tao.log;

import android.util.Log;

/** Writes log lines by level; the parts of a message are joined without separators. */
public class TLog {

    private static String join(String... messages) {
        if (messages == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String message : messages) {
            sb.append(message);
        }
        return sb.toString();
    }

    public static void logv(String tag, String... messages) {
        Log.v(tag, join(messages));
    }

    public static void logd(String tag, String... messages) {
        Log.d(tag, join(messages));
    }

    public static void logi(String tag, String... messages) {
        Log.i(tag, join(messages));
    }

    public static void logw(String tag, String... messages) {
        Log.w(tag, join(messages));
    }

    public static void logw(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }

    public static void loge(String tag, String... messages) {
        Log.e(tag, join(messages));
    }

    public static void loge(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void aopLog(String tag, String... messages) {
        Log.i(tag, join(messages));
    }

    /** A step of the user, such as a page switch, logged under module and tag. */
    public static void userOptionLog(String module, String tag, String extra, String message) {
        Log.i(tag, module + " " + message);
    }
}
