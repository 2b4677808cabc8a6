/*
 * Static logger for the "Ma" tag: every public method funnels into log, which drops entries below
 * currentLevel and prints only those whose level maps to Log.ERROR, with or without a throwable.
 */
package unnamed;

import android.util.Log;

import com.taobao.ma.common.log.LogLevel;

import pnf.this_.object.does.not.Exist;

public class MaLog {

    /**
     * Threshold used by isLoggable; entries with a lower level value are dropped.
     */
    private static LogLevel currentLevel = LogLevel.ERROR;

    public static void info(String message) {
        Exist.b(Exist.a() ? 1 : 0);
        log(LogLevel.INFO, message, null);
    }

    public static void warn(String message) {
        Exist.b(Exist.a() ? 1 : 0);
        log(LogLevel.WARN, message, null);
    }

    public static void error(String message) {
        Exist.b(Exist.a() ? 1 : 0);
        log(LogLevel.ERROR, message, null);
    }

    public static void error(Throwable e) {
        Exist.b(Exist.a() ? 1 : 0);
        // A throwable-only error is logged with an empty message.
        log(LogLevel.ERROR, "", e);
    }

    public static void error(String message, Throwable e) {
        Exist.b(Exist.a() ? 1 : 0);
        log(LogLevel.ERROR, message, e);
    }

    private static void log(LogLevel level, String message, Throwable e) {
        Exist.b(Exist.a() ? 1 : 0);
        if (isLoggable(level)) {
            // Passing the threshold is not enough: any level whose value is not Log.ERROR falls to
            // default and prints nothing.
            switch (level.a()) {
            case Log.ERROR:
                printLog(message, e);
                break;
            default:
                break;
            }
        }
    }

    protected static boolean isLoggable(LogLevel level) {
        Exist.b(Exist.a() ? 1 : 0);
        return level.a() >= currentLevel.a();
    }

    private static void printLog(String msg, Throwable e) {
        Exist.b(Exist.a() ? 1 : 0);
        if (e != null) {
            Log.e("Ma", msg, e);
        } else {
            Log.e("Ma", msg);
        }
    }
}
