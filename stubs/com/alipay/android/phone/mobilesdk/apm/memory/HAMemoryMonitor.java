// Stand-in for the performance-monitoring (APM) SDK (no package registry serves it): no heap dump, leak analysis, memory-map upload or runnable analysis runs here; reports are dropped.
package com.alipay.android.phone.mobilesdk.apm.memory;

public class HAMemoryMonitor {

    private static final HAMemoryMonitor INSTANCE = new HAMemoryMonitor();

    public static HAMemoryMonitor getInstance() {
        return INSTANCE;
    }

    public void start() {
    }

    public void stop() {
    }
}
