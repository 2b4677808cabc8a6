/*
 * Each log level's static overloads funnel into one full overload that checks isLogEnable and then
 * writes to android.util.Log, with the sequence number in front when one is given. The switches
 * live in static volatile fields shared by every caller. An instance only gathers message parts
 * for a single info line under its own tag.
 */
package mtopsdk.common.util;

import android.util.Log;

/**
 * Log facade of the mtop and network sdk: a message is written when printing is on and its level
 * is at or above the level set with setLogEnable.
 */
public class TBSdkLog {

    public enum LogEnable {
        /**
         * Declaration order is the severity order that isLogEnable compares by ordinal, so moving
         * a constant changes what prints. NoneEnable is last, so setting it drops debug, info,
         * warn and error alike.
         */
        VerboseEnable("V"), DebugEnable("D"), InfoEnable("I"), WarnEnable("W"), ErrorEnable("E"), NoneEnable("L");

        private final String logEnable;

        LogEnable(String logEnable) {
            this.logEnable = logEnable;
        }

        public String getLogEnable() {
            return logEnable;
        }
    }

    private static volatile boolean printLog = true;
    private static volatile boolean tLogEnabled = true;
    /**
     * The default DebugEnable lets every level with a method here through.
     */
    private static volatile LogEnable logEnable = LogEnable.DebugEnable;

    private final String tag;
    /**
     * One builder per instance, never reset: each i() call writes everything appended so far.
     */
    private final StringBuilder builder = new StringBuilder();

    /** A message built piece by piece with append and written at once with i(). */
    public TBSdkLog(String tag) {
        this.tag = tag;
    }

    public TBSdkLog append(Object part) {
        builder.append(part);
        return this;
    }

    public void i() {
        // Goes through the static i, so the same info-level check applies.
        i(tag, builder.toString());
    }

    public static void setPrintLog(boolean print) {
        printLog = print;
    }

    public static boolean isPrintLog() {
        return printLog;
    }

    public static void setTLogEnabled(boolean enabled) {
        tLogEnabled = enabled;
    }

    public static void setLogEnable(LogEnable enable) {
        // A null level is ignored and the previous one kept.
        if (enable != null) {
            logEnable = enable;
        }
    }

    public static boolean isLogEnable(LogEnable enable) {
        // With logEnable at WarnEnable (ordinal 3), a debug call (1) fails 1 >= 3 and is dropped,
        // while an error call (4) passes; printLog false drops everything.
        return printLog && enable != null && enable.ordinal() >= logEnable.ordinal();
    }

    private static String join(String seqNo, String msg) {
        // seqNo "42" and msg "done" give "[seq:42]done"; with no seqNo, a null msg becomes the
        // text "null".
        return seqNo == null ? String.valueOf(msg) : "[seq:" + seqNo + "]" + msg;
    }

    public static void d(String tag, String msg) {
        d(tag, null, msg);
    }

    public static void d(String tag, String seqNo, String msg) {
        if (isLogEnable(LogEnable.DebugEnable)) {
            Log.d(tag, join(seqNo, msg));
        }
    }

    public static void i(String tag, String msg) {
        i(tag, null, msg);
    }

    public static void i(String tag, String seqNo, String msg) {
        if (isLogEnable(LogEnable.InfoEnable)) {
            Log.i(tag, join(seqNo, msg));
        }
    }

    public static void w(String tag, String msg) {
        w(tag, null, msg, null);
    }

    public static void w(String tag, String seqNo, String msg) {
        w(tag, seqNo, msg, null);
    }

    public static void w(String tag, String msg, Throwable t) {
        w(tag, null, msg, t);
    }

    public static void w(String tag, String seqNo, String msg, Throwable t) {
        if (isLogEnable(LogEnable.WarnEnable)) {
            Log.w(tag, join(seqNo, msg), t);
        }
    }

    public static void e(String tag, String msg) {
        e(tag, null, msg, null);
    }

    public static void e(String tag, String seqNo, String msg) {
        e(tag, seqNo, msg, null);
    }

    public static void e(String tag, String msg, Throwable t) {
        e(tag, null, msg, t);
    }

    public static void e(String tag, String seqNo, String msg, Throwable t) {
        if (isLogEnable(LogEnable.ErrorEnable)) {
            Log.e(tag, join(seqNo, msg), t);
        }
    }
}
