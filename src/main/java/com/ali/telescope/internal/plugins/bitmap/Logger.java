/*
 * Static logging helper whose debug flag, on by default, gates i, d, w, printThrowable and
 * throwException; e formats and logs regardless of the flag.
 */
package com.ali.telescope.internal.plugins.bitmap;

import unnamed.LogUtils3;

public class Logger {

    private static final String TAG = "TelescopeLogger";
    /**
     * Static and unsynchronized, so setDebug changes behaviour for every caller at once.
     */
    private static boolean isDebug = true;

    private Logger() {
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void e(String tag, Object... msg) {
        String msgStr = format2String(msg);

        LogUtils3.logError(tag, ":", msgStr, TAG);
    }

    public static void i(String tag, Object... msg) {
        if (isDebug) {
            format2String(msg);
        }
    }

    public static void d(String tag, Object... msg) {
        if (isDebug) {
            format2String(msg);
        }
    }

    public static void w(String tag, Object... msg) {
        if (isDebug) {
            format2String(msg);
        }
    }


    /**
     * 如果是debug模式，将会打印异常堆栈
     */
    public static void printThrowable(Throwable t) {
        if (isDebug) {
            t.printStackTrace();
        }
    }

    /**
     * 如果是debug模式，将会抛出异常
     */
    public static void throwException(Throwable t) {
        // Outside debug mode the Throwable is dropped and the caller continues normally.
        if (isDebug) {
            throw new RuntimeException(t);
        }
    }


    /**
     * 拼接消息
     */
    private static String format2String(Object... msg) {
        // Each non-null argument is appended with a "->" prefix and nulls are skipped, so ("load",
        // null, 3) becomes "->load->3"; a null array yields an empty string.
        if (msg != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Object m : msg) {
                if (m != null) {
                    stringBuilder.append("->").append(m.toString());
                }
            }
            return stringBuilder.toString();
        } else {
            return "";
        }
    }

}
