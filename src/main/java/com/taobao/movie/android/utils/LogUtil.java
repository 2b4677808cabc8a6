/*
 * Routes app logging to the Cornerstone logger: the detail, debug and info calls all write at
 * debug level, while warning and error keep their own levels. The short aliases near the end
 * forward to those same level methods. logBootupTiming keeps two static timestamps shared across
 * calls, one for the first call and one for the previous call. trackAppState and trackUt go
 * through trackExtra, which writes only while the "extra_2_tlog" config check passes.
 */
package com.taobao.movie.android.utils;

import androidx.annotation.NonNull;

import com.alibaba.pictures.cornerstone.Cornerstone;

import java.text.MessageFormat;

public class LogUtil {

    /**
     * Time in ms of the previous logBootupTiming call; 0 means there has been none, so the first
     * delta reported is 0.
     */
    static long lastTrackTime = 0;
    /**
     * Set once, by the first logBootupTiming call, and used as the zero point for the fromBoot
     * value.
     */
    static long bootTime = 0;

    public static void logDetail(@NonNull String tag, @NonNull String text) {
        Cornerstone.getLogger().d(tag, text);
    }

    public static void logDebug(@NonNull String tag, @NonNull String text) {
        Cornerstone.getLogger().d(tag, text);
    }

    /**
     * Writes at debug level just like logDebug, so the log and info aliases also end up at debug.
     */
    public static void logInfo(@NonNull String tag, @NonNull String text) {
        Cornerstone.getLogger().d(tag, text);
    }

    public static void logWarning(@NonNull String tag, @NonNull String text) {
        Cornerstone.getLogger().w(tag, text);
    }

    public static void logError(@NonNull String tag, @NonNull String text) {
        Cornerstone.getLogger().e(tag, text);
    }

    /**
     * Only the message is written, without the stack frames; use logStackTrace to get the frames.
     */
    public static void logException(@NonNull String tag, @NonNull Exception e) {
        Cornerstone.getLogger().e(tag, e.getMessage());
    }

    public static void logThrowableWithMessage(@NonNull String tag, String message, @NonNull Throwable e) {
        // no-op
    }

    public static void logError(@NonNull String tag, String message, @NonNull Exception e) {
        // no-op
    }

    /**
     * Writes the message and then one frame per line, under the tag "printStackTraceAndMore" at
     * debug level; frames of causes are not included.
     */
    public static void logStackTrace(@NonNull Throwable e) {
        StackTraceElement[] stackTraceElements = e.getStackTrace();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(e.getMessage()).append("\n");
        for (int i = 0; i < stackTraceElements.length; i++) {
            stringBuilder.append(stackTraceElements[i].toString()).append("\n");
        }
        logDebug("printStackTraceAndMore", stringBuilder.toString());
    }

    public static void logCurrentTrace() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        if (stackTraceElements == null) {
            logDebug("MovieTrack", "No Track...");
            return;
        }

        // An empty frame array logs an empty text here rather than the "No Track..." line.
        StringBuffer trace = new StringBuffer();
        for (StackTraceElement element : stackTraceElements) {
            // The arrow and the line break go before each frame except the first, so the text
            // never ends with a separator.
            if (trace.length() > 0) {
                trace.append(" <- ");
                trace.append(System.getProperty("line.separator"));
            }
            trace.append(MessageFormat.format("{0}.{1}() {2}", element.getClassName(), element.getMethodName(), element.getLineNumber()));
        }

        logDebug("MovieTrack", trace.toString());
    }

    public static void trackAppState(String text) {
        trackExtra("APPState", text);
    }

    /**
     * Example: a first call at 1000 logs d=[0] and [0] and sets bootTime to 1000; a next call at
     * 1250 logs d=[250] and [250].
     */
    public static void logBootupTiming(String tag, String log) {
        long current = System.currentTimeMillis();
        long delta = 0;
        if (lastTrackTime != 0) {
            delta = current - lastTrackTime;
        }
        if (bootTime == 0) {
            bootTime = current;
        }
        long fromBoot = current - bootTime;
        logDebug("bootup", "ct=" + current + "::[" + fromBoot + "]d=[" + delta + "]-[" + tag + "]:[" + log + "]");
        lastTrackTime = current;
    }

    public static void trackUt(String text) {
        trackExtra("APPUTTrack", text);
    }

    /**
     * The config flag is checked on every call, so tracking starts or stops as soon as the config
     * changes.
     */
    public static void trackExtra(String key, String data) {
        if (Cornerstone.getConfig().isExpected("extra_2_tlog", "true", true)) {
            logDebug(key, data);
        }
    }

    // Other names callers use for the levels above.

    public static void log(@NonNull String tag, @NonNull String text) {
        logInfo(tag, text);
    }

    public static void debug(@NonNull String tag, @NonNull String text) {
        logDebug(tag, text);
    }

    public static void info(@NonNull String tag, @NonNull String text) {
        logInfo(tag, text);
    }

    /** Logs the throwable's text at error level. */
    public static void error(@NonNull String tag, @NonNull Throwable e) {
        // String.valueOf gives the throwable's class name and message, but no frames.
        logError(tag, String.valueOf(e));
    }

    public static void logErrorWithCause(@NonNull String tag, String message, @NonNull Throwable e) {
        logThrowableWithMessage(tag, message, e);
    }

    public static void error(@NonNull String tag, String text) {
        logError(tag, text);
    }

    public static void e(@NonNull String tag, String text) {
        logError(tag, text);
    }

    public static void d(@NonNull String tag, String text) {
        logDebug(tag, text);
    }
}
