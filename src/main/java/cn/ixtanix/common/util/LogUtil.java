package cn.ixtanix.common.util;

import android.util.Log;

/**
 * Debug logging of the damai modules, by tag.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Same as {@link #d(String, String)}. */
    public static void log(String tag, String msg) {
        d(tag, msg);
    }
}
