/*
 * Writes message-channel logs to the Android log under the tag with "MsgKit." in front, joining
 * the message parts with single spaces; log and info both write at info level.
 */
package com.taobao.tao.messagekit.core.utils;

import android.util.Log;

/**
 * Log of the message channel: a tag and message parts, joined by spaces, to the Android log.
 */
public class MsgLog {

    private static final String PREFIX = "MsgKit.";

    public static void log(String tag, Object... parts) {
        Log.i(PREFIX + tag, join(parts));
    }

    public static void debug(String tag, Object... parts) {
        Log.d(PREFIX + tag, join(parts));
    }

    public static void info(String tag, Object... parts) {
        Log.i(PREFIX + tag, join(parts));
    }

    public static void error(String tag, Object... parts) {
        Log.e(PREFIX + tag, join(parts));
    }

    public static void exception(String tag, Throwable throwable) {
        Log.e(PREFIX + tag, String.valueOf(throwable), throwable);
    }

    /**
     * A null array gives an empty message, and null parts print as "null"; ("a", 1, null) gives "a
     * 1 null".
     */
    private static String join(Object... parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // The separator depends on the text built so far, not on the part's position, so
            // leading empty parts add no space: ("", "x") gives "x".
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
