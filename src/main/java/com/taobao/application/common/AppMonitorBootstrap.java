package com.taobao.application.common;

import com.taobao.application.common.impl.ApplicationMonitorImpl;

/**
 * Hands the monitor implementation over to {@link ApmManager}.
 */
public class AppMonitorBootstrap {
    /**
     * attachMonitor also replays the listeners queued before this call.
     */
    public static void init() {
        ApmManager.attachMonitor(ApplicationMonitorImpl.getInstance());
    }
}
