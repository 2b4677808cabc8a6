/*
 * Wraps android.util.Log. error formats a message and writes it at error level. The verbose
 * overloads funnel into logWithCaller, which locates the caller's stack frame when the tag is
 * loggable at verbose level.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public class LogUtil3 {
    private LogUtil3() {
    }

    /**
     * Formatting uses Locale.US and only happens when arguments are given. A trailing Throwable is
     * both a format argument and the attached exception: error(t, "failed %s", "x", ex) logs
     * "failed x" with ex's stack trace, since String.format ignores extra arguments.
     */
    public static void error(String tag, String message, Object... args) {
        if (args != null && args.length != 0) {
            message = String.format(Locale.US, message, args);
        }
        Throwable extractThrowable = extractThrowable(args);
        if (extractThrowable != null) {
            Log.e(tag, message, extractThrowable);
        } else {
            Log.e(tag, message);
        }
    }

    /**
     * Only the last argument is checked; a Throwable earlier in the list is treated as a plain
     * format argument.
     */
    private static Throwable extractThrowable(Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        Object last = args[args.length - 1];
        if (last instanceof Throwable) {
            return (Throwable) last;
        }
        return null;
    }

    /**
     * Level 2 is Log.VERBOSE. Skipping 2 frames past the first frame of this class assumes the
     * fixed call depth through verbose, so adding a wrapper changes which frame is picked.
     */
    private static void logWithCaller(String tag, String message, Object... args) {
        if (Log.isLoggable(tag, 2)) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int i = 0;
            String name = LogUtil3.class.getName();
            while (true) {
                if (i < stackTrace.length) {
                    if (stackTrace[i].getClassName().equals(name)) {
                        i += 2;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            // the caller's position and the message are worked out, but nothing is written
            stackTrace[i].getFileName();
            stackTrace[i].getLineNumber();
            if (args.length != 0) {
                String.format(Locale.US, message, args);
            }
            extractThrowable(args);
        }
    }

    /**
     * Each overload adds exactly one frame, so the first frame of this class found is
     * logWithCaller, and skipping two reaches the code that called verbose.
     */
    public static void verbose(String tag, String message, Object arg) {
        logWithCaller(tag, message, arg);
    }

    public static void verbose(String tag, String message, Object arg, Object arg2) {
        logWithCaller(tag, message, arg, arg2);
    }

    public static void verbose(String tag, String message, Object arg, Object arg2, Object arg3) {
        logWithCaller(tag, message, arg, arg2, arg3);
    }
}
