// Stand-in for the performance-monitoring (APM) SDK (no package registry serves it): no heap dump, leak analysis, memory-map upload or runnable analysis runs here; reports are dropped.
package com.alipay.android.phone.mobilesdk.apm.resource.common.utils;

public class PredatorUtil {

    /** Whether a heap dump may be taken ("ok"); none is taken here. */
    public static String a() {
        return "heap dump unsupported";
    }
}
