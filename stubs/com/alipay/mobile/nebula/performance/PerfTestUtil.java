// Stand-in for the web/mini-app container: performance trace sections (tracing is off here).
package com.alipay.mobile.nebula.performance;

public final class PerfTestUtil {
    private PerfTestUtil() {
    }

    public static void traceBeginSection(String name) {
    }

    public static void traceEndSection(String name) {
    }
}
