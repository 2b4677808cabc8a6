/*
 * Wraps Android systrace sections with error-level log lines. Both calls do nothing unless the
 * static traceSwitch is true.
 */
package com.youku.playerservice.axp.utils;

import android.os.Trace;

public class SysTraceUtil {
    public static boolean traceSwitch = false;

    /**
     * Every trace section is named "section"; the argument only shows up in the log line.
     */
    public static void betinSection(String str) {
        if (traceSwitch) {
            String str2 = "start---" + str;
            Logger.e("SysTimeTrace", str2);
            Trace.beginSection("section");
        }
    }

    /**
     * Trace.endSection closes the last section begun on the same thread, so calls must pair with
     * betinSection on that thread, with traceSwitch unchanged between them.
     */
    public static void EndSection(String str) {
        if (traceSwitch) {
            String str2 = "end---" + str;
            Logger.e("SysTimeTrace", str2);
            Trace.endSection();
        }
    }
}
