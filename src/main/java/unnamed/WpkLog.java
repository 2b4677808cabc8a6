/*
 * Debug-only logging to android.util.Log.i, with a helper that appends an exception's class,
 * message and stack frames. Each method does nothing unless DebugFlags2.isDebugMarkerPresent()
 * returns true.
 */
package unnamed;

import android.util.Log;

import java.lang.reflect.Method;

public class WpkLog {
    private static Method logMethod;

    public static void logWithTrace(String tag, String msg, Throwable t) {
        if (!DebugFlags2.isDebugMarkerPresent()) {
            return;
        }

        // Example: msg "load" with an IOException whose message is "eof" gives
        // "load\njava.io.IOException:eof" followed by one line per stack frame.
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(msg);
        strBuilder.append("\n");

        strBuilder.append(t.getClass().getName());
        strBuilder.append(":");
        strBuilder.append(t.getMessage());

        StackTraceElement[] stackTraceElements = t.getStackTrace();
        for (StackTraceElement element : stackTraceElements) {
            strBuilder.append("\n");
            strBuilder.append(element.toString());
        }

        logInfo(tag, strBuilder.toString());
    }

    public static void logError(String tag, Throwable t) {
        if (!DebugFlags2.isDebugMarkerPresent()) {
            return;
        }
        // The message is empty, so the output starts with a newline before the exception class.
        logWithTrace(tag, "", t);
    }

    public static void logInfo(String tag, String msg) {
        if (!DebugFlags2.isDebugMarkerPresent()) {
            return;
        }
        try {
            // Log.i is looked up by reflection once, with a second null check under the class lock
            // so that concurrent first calls do a single lookup; any failure in the lookup or the
            // invoke goes to Log.e under WPK.Log and is swallowed.
            if (logMethod == null) {
                // 延迟通过反射获取 Log.i
                synchronized (WpkLog.class) {
                    if (logMethod == null) {
                        Class logClass = Class.forName("android.util.Log");
                        logMethod = logClass.getDeclaredMethod("i", String.class, String.class);
                    }
                }
            }
            logMethod.invoke(null, tag, msg);
        } catch (Throwable e) {
            Log.e("WPK.Log", "init wpk log error", e);
        }
    }
}
