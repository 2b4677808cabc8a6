// Stand-in for the message kit (the push message pipeline; no package registry serves it): no ACCS link delivers data here, so its pipeline only has to exist.
package com.taobao.tao.messagekit.base.monitor.monitorthread;

import java.util.List;

import unnamed.MessagePackage;
import unnamed.MonitorReport;

/** Monitoring of arrivals; records are accepted and dropped. */
public class MonitorThreadPool {

    public static int pullMode;

    private static final ReportProcessor REPORT_PROCESSOR = new ReportProcessor();

    public static class ReportProcessor {
        public void putMonitorAddTask(int code, long time, List<MonitorReport.MonitorRecord> records) {
        }
    }

    public static ReportProcessor getReportProcessor() {
        return REPORT_PROCESSOR;
    }

    public static void record(String dataId, int dataType, int code, String extra, int mode, int processId, long time) {
    }

    public static void record(String dataId, int dataType, int code, String extra, long time) {
    }

    public static void record(MessagePackage messagePackage, int code) {
    }

    public static void addBatch(List<MessagePackage> packages, int code, int mode, long time) {
    }
}
