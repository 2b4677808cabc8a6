/*
 * Runnable owned by a DataUpdateService that asks the decision service to resync experiment data.
 * It does so only when the SDK is enabled and the required interval has passed since the last
 * request.
 */
package com.alibaba.ut.abtest.bucketing.decision;

import com.alibaba.ut.abtest.internal.ABTestController;

import unnamed.ErrorLogger6;

class DataUpdateService$1 implements Runnable {

    final DataUpdateService outer;


    DataUpdateService$1(DataUpdateService outerInstance) {
        this.outer = outerInstance;
    }

    @Override
    public void run() {
        if (!ABTestController.getInstance().getConfigService().isSdkEnabled()) {

            return;
        }

        try {
            long now = System.currentTimeMillis();
            // In debug mode the interval is fixed at 10000 ms; otherwise the configured request
            // interval applies.
            long dataUpdateIntervalTime = ABTestController.getInstance().isDebugMode() ? 10000
                    : ABTestController.getInstance().getConfigService().getRequestExperimentDataIntervalTime();
            long lastRequestTimestamp = ABTestController.getInstance().getDecisionService().getLastRequestTimestamp();

            // Example: last request at 1000 ms, now 8000 ms, interval 10000 ms gives 7000 < 10000,
            // so this check is skipped.
            if (now - lastRequestTimestamp < dataUpdateIntervalTime) {
                ErrorLogger6.logDebug("DataUpdateService", "不满足数据更新检查条件，取消本次检查。");
                return;
            }

            ABTestController.getInstance().getDecisionService().syncExperiments(false, "trigger");
        } catch (Exception e) {
            ErrorLogger6.logThrowable("DataUpdateService", e.getMessage(), e);
        }

    }
}
