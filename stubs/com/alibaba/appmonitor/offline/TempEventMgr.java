// Stand-in for internals of the app-monitoring SDK (no package registry serves it): events are accepted and dropped; pools simply make new objects.
package com.alibaba.appmonitor.offline;

import com.alibaba.appmonitor.model.Metric;

/** Keeps no stored events or metrics. */
public class TempEventMgr {
    private static final TempEventMgr INSTANCE = new TempEventMgr();

    /** The instance. */
    public static TempEventMgr j() {
        return INSTANCE;
    }

    /** The stored metric for a module and monitor point: none here. */
    public Metric k(String module, String monitorPoint) {
        return null;
    }
}
