// Stand-in for the mPaaS performance-scene monitor (no package registry serves it): it checks
// nothing here.
package com.alipay.mobile.performance;

public final class PerformanceSceneHelper {
    private static final PerformanceSceneHelper INSTANCE = new PerformanceSceneHelper();

    private PerformanceSceneHelper() {
    }

    public static PerformanceSceneHelper getInstance() {
        return INSTANCE;
    }

    public void cyclicScenceCheck() {
    }
}
