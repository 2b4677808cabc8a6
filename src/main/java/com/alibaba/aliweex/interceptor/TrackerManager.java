/*
 * Hands out request ids from one shared atomic counter and checks whether the devtools network
 * reporter class can be loaded.
 */
package com.alibaba.aliweex.interceptor;

import com.taobao.weex.utils.WXLogUtils;

import java.util.concurrent.atomic.AtomicInteger;

public class TrackerManager {
    private static final AtomicInteger counter = new AtomicInteger(0);

    public static int nextId() {
        // Starts at 0; the atomic increment gives each concurrent caller a distinct value until
        // the int wraps past Integer.MAX_VALUE.
        return counter.getAndIncrement();
    }

    public static boolean isReporterAvailable() {
        Class reporter = null;
        try {
            // looked up by name so that the class is only checked for at runtime
            reporter = Class.forName("com.taobao.weex.devtools.inspector.network.NetworkEventReporterManager");
        } catch (ClassNotFoundException e) {
            WXLogUtils.w("TrackManager", e.getMessage());
        }
        WXLogUtils.d("TrackManager", "Is Reporter available? " + (reporter != null));
        return reporter != null;
    }
}
