package mtopsdk.mtop.stat;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import mtopsdk.common.util.TBSdkLog;

/** The monitors of mtop calls; MtopProxy commits each request and its answer here. */
public class MtopMonitor {
    private static final String TAG = "mtopsdk.MtopMonitor";

    public static final String TYPE_REQUEST = "TYPE_REQUEST";
    public static final String TYPE_RESPONSE = "TYPE_RESPONSE";
    public static final String TYPE_ERROR_RESPONSE = "TYPE_ERROR_RESPONSE";

    private static final CopyOnWriteArrayList<IMtopMonitor> MONITORS = new CopyOnWriteArrayList<IMtopMonitor>();

    public static void addMtopMonitor(IMtopMonitor monitor) {
        if (monitor != null) {
            MONITORS.addIfAbsent(monitor);
        }
    }

    public static void removeMtopMonitor(IMtopMonitor monitor) {
        MONITORS.remove(monitor);
    }

    /** Each monitor gets its own copy of the content; a failing monitor is logged and skipped. */
    public static void commit(String type, HashMap<String, String> content) {
        for (IMtopMonitor monitor : MONITORS) {
            try {
                monitor.onCommit(type, new HashMap<String, String>(content));
            } catch (Throwable t) {
                TBSdkLog.e(TAG, "[commit] monitor error", t);
            }
        }
    }
}
