/*
 * Static logging helpers gated by a debug flag that setDebug sets. In debug mode rethrowIfDebug
 * turns caught exceptions into crashes, and logException prints stack traces.
 */
package com.taobao.monitor.olympic.logger;

public class Logger {
    private static boolean debug;

    /**
     * With debug on, wraps the throwable in a RuntimeException and throws it. Otherwise it returns
     * and the caller goes on.
     */
    public static void rethrowIfDebug(Throwable e) {
        if (debug) {
            throw new RuntimeException(e);
        }
    }

    public static void logException(Throwable e) {
        formatArgs(e.getMessage());
        if (debug) {
            e.printStackTrace();
        }
    }

    public static void logAlways(String msg, Object... objs) {
        formatArgs(objs);
    }

    public static void logDebug(String msg, Object... objs) {
        if (debug) {
            formatArgs(objs);
        }
    }

    public static void logIfDebug(String msg, Object... objs) {
        if (debug) {
            formatArgs(objs);
        }
    }

    /**
     * Joins the non-null arguments, each prefixed with "->". For example ("a", null, 3) gives
     * "->a->3", and a null array gives "".
     */
    private static String formatArgs(Object... objs) {
        if (objs != null) {
            StringBuilder arg = new StringBuilder();
            for (Object obj : objs) {
                if (obj != null) {
                    arg.append("->").append(obj.toString());
                }
            }
            return arg.toString();
        }
        return "";
    }

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }
}
