package cn.ixtanix.common.app.xflush;

/**
 * Reports of the damai pages to the app monitor (see {@link DMSunfireAlarmKt#reportAlarm}): an
 * alarm is an unexpected result, a commit an expected one.
 */
public final class XFlushUtil {

    private XFlushUtil() {
    }

    /** An alarm with its arguments, code and message. */
    public static void alarm(String args, String code, String msg) {
        DMSunfireAlarmKt.reportAlarm("", null, args, code, msg, false);
    }

    /** Same as {@link #alarm}. */
    public static void report(String args, String code, String msg) {
        alarm(args, code, msg);
    }

    /** An alarm of a scene and point. */
    public static void commitAlarm(String bizScene, String pointName, String args, String code, String msg) {
        DMSunfireAlarmKt.reportAlarm(bizScene, pointName, args, code, msg, false);
    }

    /** An expected result of a scene and point. */
    public static void commit(String bizScene, String pointName, String args, String code, String msg) {
        DMSunfireAlarmKt.reportAlarm(bizScene, pointName, args, code, msg, true);
    }
}
