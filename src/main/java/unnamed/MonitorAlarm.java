package unnamed;

import com.alibaba.mtl.appmonitor.AppMonitor;

/**
 * Success and failure counts of a monitor point (AppMonitor.Alarm): with the page and point alone
 * a success is counted; with an error code and message, a failure. Reporter and instance are the
 * same shared reporter.
 */
public final class MonitorAlarm {

    public static final MonitorAlarm Reporter = new MonitorAlarm();

    public static final MonitorAlarm instance = Reporter;

    private MonitorAlarm() {
    }

    public void triggerCount(String page, String point) {
        AppMonitor.Alarm.commitSuccess(page, point);
    }

    public void triggerCount(String page, String point, String errorCode, String errorMsg) {
        AppMonitor.Alarm.commitFail(page, point, errorCode, errorMsg);
    }

    public void triggerFail(String page, String point, String errorCode, String errorMsg) {
        AppMonitor.Alarm.commitFail(page, point, errorCode, errorMsg);
    }
}
