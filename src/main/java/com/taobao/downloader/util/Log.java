/*
 * Each line is formatted first. It then goes to Configuration.logger when one is set, and to
 * android.util.Log otherwise.
 */
package com.taobao.downloader.util;

import com.taobao.downloader.Configuration;

/**
 * Log lines with "{}" placeholders, filled with the arguments in order.
 */
public class Log {
    public static void d(String tag, String format, Object... args) {
        String msg = format(format, args);
        if (Configuration.logger != null) {
            Configuration.logger.d(tag, msg);
        } else {
            android.util.Log.d(tag, msg);
        }
    }

    public static void w(String tag, String format, Object... args) {
        String msg = format(format, args);
        if (Configuration.logger != null) {
            Configuration.logger.w(tag, msg);
        } else {
            android.util.Log.w(tag, msg);
        }
    }

    static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            // With no arguments the format is returned untouched, so any {} in it stays literal.
            return format;
        }
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int argIndex = 0;
        int at;
        // Placeholders and arguments are paired in order until either runs out. The format a {} b
        // {} with one argument x gives a x b {}, and surplus arguments are dropped.
        while (argIndex < args.length && (at = format.indexOf("{}", start)) >= 0) {
            sb.append(format, start, at).append(args[argIndex++]);
            start = at + 2;
        }
        sb.append(format.substring(start));
        return sb.toString();
    }
}
