// Stand-in for internals of the app-monitoring SDK (no package registry serves it): events are accepted and dropped; pools simply make new objects.
package com.alibaba.appmonitor.sample;

/** The sampling configuration: nothing is sampled or refreshed. */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** The instance. */
    public static a_2 f() {
        return INSTANCE;
    }

    /** Refreshes the sampling configuration. */
    public void l() {
    }
}
