// Stand-in for the mini-app container (tracing): the trace section names.
package com.alibaba.ariver.kernel.common.utils;

public final class RVTraceKey {
    public static final String RV_appPhase_processInit = "RV_appPhase_processInit";
    public static final String RV_appPhase_uICreate = "RV_appPhase_uICreate";
    public static final String RV_appPhase_waitLoadApp = "RV_appPhase_waitLoadApp";
    public static final String RV_preparePhase_before = "RV_preparePhase_before";

    private RVTraceKey() {
    }
}
