package com.taobao.movie.android.sdk.infrastructure.monitor;

/**
 * Reports a monitor point through MovieAppMonitor: success and fail by point, log and report with
 * a message as the data, reportError by error code alone.
 */
public final class MonitorLogger2 {

    private MonitorLogger2() {
    }

    public static void success(String point) {
        MovieAppMonitor.reportSuccess(point);
    }

    public static void fail(String point) {
        MovieAppMonitor.reportFailure(point);
    }

    public static void log(String point, String msg) {
        MovieAppMonitor.reportFailureWithData(point, msg);
    }

    public static void report(String point, String msg) {
        MovieAppMonitor.reportFailureWithData(point, msg);
    }

    public static void reportError(String code) {
        MovieAppMonitor.reportFailure(code);
    }
}
