/*
 * Implements IDiagnosisManager with inert methods: every dispatch, config update and task
 * submission is dropped, the result getters return null, and performance diagnosis always reports
 * as not loaded. Nothing is stored, so calls may come in any order.
 */
package com.alipay.android.phone.fulllinktracker.internal.diagnosis;

import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;
import com.alipay.android.phone.fulllinktracker.api.data.FLPage;

import java.util.Map;

public class DiagnosisManagerNoImpl implements IDiagnosisManager {
    @Override
    public void updateConfig(FLConfig pConfig) {

    }

    @Override
    public void dispatchKey(String key, String deviceLevel, String appID) {

    }

    @Override
    public void dispatchPageSwitch(String pageId, String appID) {

    }

    @Override
    public void rollbackPage(String pageId, String appID) {

    }

    @Override
    public void dispatchPageStartForException(String pageId, String appId) {

    }

    @Override
    public void dispatchPageEndForException(String pageId, String appId) {

    }

    @Override
    public void dispatchPerformanceEvent(int event, String pageId, String appId, long time) {

    }

    @Override
    public void dispatchStartAppEvent(String pageId, String appId, long time) {

    }

    @Override
    public void dispatchSetPageInfo(String pageId, FLPage flPage) {

    }

    /**
     * Both result getters give null, not an empty map, so callers must null-check before
     * iterating.
     */
    @Override
    public Map<String, Map<String, String>> getDiagnosisManagerResultForException() {
        return null;
    }

    @Override
    public Map<String, String> getDiagnosisManagerResultForPerformance(String bizType) {
        return null;
    }

    /**
     * Always false, so code that waits for loading never sees it done.
     */
    @Override
    public boolean isPerformanceDiagnosisLoaded() {
        return false;
    }

    /**
     * The task is neither run nor queued, because no config load is ever signalled here.
     */
    @Override
    public void addTaskAfterConfigLoaded(DiagnosisTask pTask) {

    }
}
