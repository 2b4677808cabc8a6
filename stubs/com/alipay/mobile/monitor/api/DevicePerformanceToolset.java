// Stand-in for the client framework's monitoring, logging and start-up helpers (no package registry serves them): no monitor, upload or report runs here.
package com.alipay.mobile.monitor.api;

import android.content.Context;

public class DevicePerformanceToolset {

    public enum LEVEL {
        UNKNOWN, LOW, MIDDLE, HIGH
    }

    /** The device's performance is not measured here. */
    public LEVEL getPerformanceLevel(Context context) {
        return LEVEL.UNKNOWN;
    }

    public interface DynamicMemoryChecker {
        ProcStatus readProcStatus(Context context);
    }

    public static class ProcStatus {
        public String vmSize;
    }

    /** No memory checker is offered here. */
    public DynamicMemoryChecker getDynamicMemoryChecker() {
        return null;
    }
}
