// Stand-in for the performance-monitoring (APM) SDK (no package registry serves it): no heap dump, leak analysis, memory-map upload or runnable analysis runs here; reports are dropped.
package com.alipay.android.phone.mobilesdk.apm.resource.diagnos;

import android.os.Handler;
import android.os.HandlerThread;

/** The memory monitor's worker thread; the monitor's own checks do not run here. */
public class PerfMemMonitor {

    private static Handler handler;

    public PerfMemMonitor(String[] config) {
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("PerfMemMonitor");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static Handler a() {
        return getHandler();
    }
}
