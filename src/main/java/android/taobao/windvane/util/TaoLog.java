package android.taobao.windvane.util;

import android.util.Log;

/**
 * The web container's log; debug lines only while logging is enabled.
 */
public class TaoLog {

    private static boolean sLogEnabled;

    private static android.taobao.windvane.util.log.AndroidLog sLog;

    /** Sets where the log lines go. */
    public static void j(android.taobao.windvane.util.log.AndroidLog log) {
        sLog = log;
    }

    /** Same as setLogSwitcher. */
    public static void k(boolean enabled) {
        setLogSwitcher(enabled);
    }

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
            if (sLog != null) {
                sLog.d(tag, String.valueOf(msg));
            } else {
                Log.d(tag, String.valueOf(msg));
            }
        }
    }

    /** An error line; always written. */
    public static void c(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
