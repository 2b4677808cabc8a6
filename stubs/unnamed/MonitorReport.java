// Stand-in for the message kit (the push message pipeline; no package registry serves it): no ACCS link delivers data here, so its pipeline only has to exist.
package unnamed;

/** Arrival reports of the kit; records are made and dropped, nothing is sent. */
public class MonitorReport {

    public static int getProcessId() {
        return android.os.Process.myPid();
    }

    public static String createKey(String dataId, String messageId) {
        return dataId + "_" + messageId;
    }

    public static class MonitorRecord {
        public MonitorRecord(String key, int code, int dataType, int mode, String extra, int pullMode, long time) {
        }
    }
}
