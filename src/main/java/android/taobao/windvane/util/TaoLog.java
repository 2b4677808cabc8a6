package android.taobao.windvane.util;

import android.util.Log;

/**
 * The web container's log; debug lines only while logging is enabled.
 */
public class TaoLog {

    private static boolean sLogEnabled;

    public static boolean isLogEnabled() {
        return sLogEnabled;
    }

    public static void setLogSwitcher(boolean enabled) {
        sLogEnabled = enabled;
    }

    /** Same as isLogEnabled. */
    public static boolean a() {
        return isLogEnabled();
    }

    /** Same as d. */
    public static void a(String tag, String msg) {
        d(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (sLogEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
