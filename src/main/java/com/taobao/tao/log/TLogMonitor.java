package com.taobao.tao.log;

import com.alibaba.mtl.appmonitor.AppMonitor;

/**
 * TLog monitoring helper.<br/>
 * Forwards alarms and counters to AppMonitor.
 */
public class TLogMonitor {

    /**
     * Reports an alarm.
     * @param module module code
     * @param monitorPoint monitor point
     * @param arg alarm argument
     */
    public static void alarm(String module, String monitorPoint, String arg) {
        // alarm, alarmSimple and alarmRecord forward the same three arguments in the same way.
        AppMonitor.Alarm.a(module, monitorPoint, arg);
    }

    /**
     * Reports an alarm with an error code.
     * @param module module code
     * @param monitorPoint monitor point
     * @param errorCode error code
     * @param arg alarm argument
     */
    public static void alarmDetail(String module, String monitorPoint, String errorCode, String arg) {
        AppMonitor.Alarm.a(module, monitorPoint, errorCode, arg);
    }

    /**
     * Reports a business metric alarm.
     * @param module module code
     * @param monitorPoint monitor point
     * @param arg alarm argument
     */
    public static void alarmSimple(String module, String monitorPoint, String arg) {
        AppMonitor.Alarm.a(module, monitorPoint, arg);
    }

    /**
     * Reports an alarm together with its error code.
     * @param module module code
     * @param monitorPoint monitor point
     * @param errorCode error code
     * @param arg alarm argument
     */
    public static void alarmCode(String module, String monitorPoint, String errorCode, String arg) {
        // Passes arg and errorCode in order, with the fixed value "1" as the error message.
        AppMonitor.Alarm.a(module, monitorPoint, arg, errorCode, "1");
    }

    /**
     * Records an alarm.
     * @param module module code
     * @param monitorPoint monitor point
     * @param arg alarm argument
     */
    public static void alarmRecord(String module, String monitorPoint, String arg) {
        AppMonitor.Alarm.a(module, monitorPoint, arg);
    }

    /**
     * Records an alarm with error code and error message.
     * @param module module code
     * @param monitorPoint monitor point
     * @param errorCode error code
     * @param errorMsg error description
     * @param arg alarm argument
     */
    public static void alarmFull(String module, String monitorPoint, String errorCode, String errorMsg,
            String arg) {
        // Passes arg ahead of errorCode and errorMsg, which is not the parameter order.
        AppMonitor.Alarm.a(module, monitorPoint, arg, errorCode, errorMsg);
    }

    /**
     * Counts a metric by one.
     * @param module module code
     * @param monitorPoint metric code
     * @param arg metric argument
     */
    public static void counter(String module, String monitorPoint, String arg) {
        // Each call adds exactly 1.0 to the counter.
        AppMonitor.Counter.a(module, monitorPoint, arg, 1.0D);
    }
}
