// Stand-in for the user-behaviour tracking SDK (no package registry serves it): pages and clicks are held as plain data; nothing is reported.
package com.alipay.mobile.monitor.track.tracker.trace;

import com.alipay.mobile.monitor.track.tracker.UserPage;

/** Writes the trace of page moves; nothing is written here. */
public class BehaviorTrace {

    public static void trace(UserPage page, UserPage from) {
    }

    public static void traceStartup(UserPage page) {
    }

    public static void cleanNextPageParams(UserPage page) {
    }

    public static void updateStartupEvent(StartupEvent event) {
    }
}
