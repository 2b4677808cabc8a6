// Stand-in for the mini-app container (kernel): the container engine is not in this build;
// tracing is off here.
package com.alibaba.ariver.kernel.common.utils;

public final class RVTraceUtils {
    private RVTraceUtils() {
    }

    public static void traceBeginSection(String name) {
    }

    public static void traceEndSection(String name) {
    }

    public static void asyncTraceBegin(String name) {
    }

    public static void asyncTraceEnd(String name) {
    }
}
