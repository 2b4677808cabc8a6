/*
 * Static logging front end for the app. Each level goes to the ShawshankSDK logger, and errors,
 * exceptions and stack traces are also copied to the debug service from MovieAppInfo. The many
 * short-named methods all forward to the few core ones. Boot timing keeps two static timestamps
 * across calls, so each line shows time since the first call and since the previous one.
 */
package com.taobao.movie.appinfo.util;

import androidx.annotation.NonNull;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import unnamed.StringBuilderAppend;
import unnamed.StringBuilderFinish;
import unnamed.StringBuilderStart;

public class LogUtil {
    /**
     * Time of the previous logBootupTiming call, 0 before the first call.
     */
    static long lastTime = 0;
    /**
     * Time of the first logBootupTiming call, fixed once it is set.
     */
    static long startTime = 0;

    /**
     * Logs to ShawshankLog under "bootup" a line made of the current time, ms since the first
     * call, ms since the previous call, tag and msg. For example, calls at 1000 and 1250 give the
     * pairs (0, 0) and then (250, 250).
     */
    public static void logBootupTiming(String tag, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        long sinceLast = 0;
        long previous = lastTime;
        if (previous != 0) {
            sinceLast = currentTimeMillis - previous;
        }
        if (startTime == 0) {
            startTime = currentTimeMillis;
        }
        long sinceStart = currentTimeMillis - startTime;
        StringBuilder builder = StringBuilderStart.create("ct=", currentTimeMillis, "::[");
        builder.append(sinceStart);
        StringBuilderAppend.append(builder, "]d=[", sinceLast, "]-[");
        ShawshankLog.log("bootup", StringBuilderFinish.appendAndBuild(builder, tag, "]:[", msg, "]"));
        // Updated last, so the next call measures from this one.
        lastTime = currentTimeMillis;
    }

    public static void logException(@NonNull String tag, @NonNull Exception e) {
        ShawshankLog.logException(tag, e);
        // e.getMessage() may be null; string joining in sendToDebug then sends it as the text
        // "null".
        sendToDebug(tag, e.getMessage());
    }

    public static void logError(@NonNull String tag, @NonNull String errorMsg) {
        ShawshankSDK.getLogger().error(tag, errorMsg);
        sendToDebug(tag, errorMsg);
    }

    public static void logInfo(@NonNull String tag, @NonNull String infoMsg) {
        ShawshankSDK.getLogger().info(tag, infoMsg);
    }

    /** A notice is logged at info level. */
    public static void logNotice(@NonNull String tag, @NonNull String msg) {
        logInfo(tag, msg);
    }

    // The other names the call sites use: log/d/debug/logD/logDebug log at debug level, i/info as
    // logInfo, e/error/logE as logError (or logException for an exception), w/logW at warn level.

    public static void log(String tag, String msg) {
        ShawshankSDK.getLogger().debug(tag, msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void logD(String tag, String msg) {
        log(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        log(tag, msg);
    }

    public static void i(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void info(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void e(String tag, String msg) {
        logError(tag, msg);
    }

    public static void error(String tag, String msg) {
        logError(tag, msg);
    }

    public static void logE(String tag, String msg) {
        logError(tag, msg);
    }

    public static void e(String tag, Exception e) {
        logException(tag, e);
    }

    public static void error(String tag, Exception e) {
        logException(tag, e);
    }

    public static void w(String tag, String msg) {
        ShawshankSDK.getLogger().warn(tag, msg);
    }

    public static void logW(String tag, String msg) {
        w(tag, msg);
    }

    /**
     * Builds the message followed by one stack frame per line, sends that to the debug service,
     * then writes the same text to ShawshankLog.
     */
    public static void logStackTrace(@NonNull Throwable e) {
        StackTraceElement[] stackTrace = e.getStackTrace();
        StringBuilder sb = new StringBuilder();
        sb.append(e.getMessage());
        sb.append("\n");
        for (int i = 0; i < stackTrace.length; i++) {
            sb.append(stackTrace[i].toString());
            sb.append("\n");
        }
        String logInfo = sb.toString();
        try {
            MovieAppInfo.getInstance().getDebugService().sendCrashToDebug(logInfo + "\n");
        } catch (Exception ex) {
            // A failure to send is logged instead of thrown, so the ShawshankLog write below still
            // happens.
            logError("LogUtil", ex.getMessage());
        }
        ShawshankLog.log("printStackTraceAndMore", sb.toString());
    }

    /** The same as logStackTrace. */
    public static void printException(@NonNull Throwable e) {
        logStackTrace(e);
    }

    /**
     * Failures go straight to the SDK logger, not through logError, which would call sendToDebug
     * again.
     */
    private static void sendToDebug(@NonNull String tag, @NonNull String errorMsg) {
        try {
            MovieAppInfo.getInstance().getDebugService().sendLogToDebug(tag + ":" + errorMsg + "\n");
        } catch (Exception e) {
            ShawshankSDK.getLogger().error("LogUtil", e.getMessage());
        }
    }

    public static void logVerbose(@NonNull String tag, @NonNull String msg) {
        ShawshankSDK.getLogger().verbose(tag, msg);
    }

    public static void logToTlog(String tag, String text) {
        // Writes only when Cornerstone config reports "extra_2_tlog" as "true".
        if (Cornerstone.getConfig().isExpected("extra_2_tlog", "true", true)) {
            ShawshankLog.log(tag, text);
        }
    }
}
