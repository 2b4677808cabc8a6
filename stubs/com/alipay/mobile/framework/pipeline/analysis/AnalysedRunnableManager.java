// Stand-in for the client framework's monitoring, logging and start-up helpers (no package registry serves them): no monitor, upload or report runs here.
package com.alipay.mobile.framework.pipeline.analysis;

public class AnalysedRunnableManager {

    public static void startWorking() {
    }

    public static void stopWorking() {
    }
}
