package com.alibaba.surgeon.instrument;

import com.alibaba.surgeon.bridge.ISurgeon;

/** The check that every method of an instrumented class makes before running its own body. */
public final class InstrumentAPI {
    private InstrumentAPI() {
    }

    /** True when a patch is installed for the class and replaces the method with this id. */
    public static boolean support(ISurgeon surgeon, String methodId) {
        return surgeon != null && surgeon.isSupport(methodId);
    }
}
