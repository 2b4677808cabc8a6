/*
 * Stand-in for the instant-patch runtime (com.android.alibaba.ip), which no registry serves: the
 * check that every instrumented method makes before running its own body.
 */
package com.android.alibaba.ip.runtime;

import com.alibaba.surgeon.bridge.ISurgeon;

public final class AndroidInstantRuntime {
    private AndroidInstantRuntime() {
    }

    /** True when a patch is installed for the class and replaces the method with this id. */
    public static boolean support(ISurgeon change, String methodId) {
        return change != null && change.isSupport(methodId);
    }
}
