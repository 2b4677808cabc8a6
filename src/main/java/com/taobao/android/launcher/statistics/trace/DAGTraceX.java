/*
 * Wraps android.os.Trace sections behind a switch read once at class load, so both calls do
 * nothing when the switch is off.
 */
package com.taobao.android.launcher.statistics.trace;

import android.os.Trace;

import com.taobao.android.launcher.common.Switches;

public class DAGTraceX {
    private static final boolean enabled = Switches.isEnabled(".dag_systrace_x_open");

    public static void beginSection(String section) {
        if (enabled) {
            Trace.beginSection(section);
        }

    }

    /**
     * Must follow a beginSection on the same thread, and because the switch is fixed, both calls
     * trace or both skip.
     */
    public static void endSection() {
        if (enabled) {
            Trace.endSection();
        }
    }

}
