package com.alibaba.poplayer.utils;

import android.util.Log;

public final class PopLayerLog {
    public static void logFormatted(String toLog, Object... args) {
        try {
            // Formats only when arguments are given, so a plain message containing % is never
            // passed through String.format.
            if (args.length != 0) {
                toLog = String.format(toLog, args);
            }
            // output always fails here; the failure is reported through printError
            throw null;
        } catch (Throwable e) {
            printError("log.error.e=" + e.toString() + e.getMessage());
        }
    }

    public static void logException(String text, Throwable t) {
        // The stack trace text of t follows a newline and a "stack:" marker.
        printError(new StringBuilder(text).append('\n').append("stack:").append(Log.getStackTraceString(t)).toString());
    }

    public static void printError(String toLog) {
        try {
            // always fails; only the resulting stack trace is printed
            throw null;
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }
}
