/*
 * Declares the contract between the tracker and its diagnosis modules. Configuration enters
 * through updateConfig, and page, key and performance events enter through the dispatch methods,
 * keyed by page id and app id. Results come out as maps: exception results grouped per key, and
 * performance results for one biz type.
 */
package com.alipay.android.phone.fulllinktracker.internal.diagnosis;

import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;
import com.alipay.android.phone.fulllinktracker.api.data.FLPage;
import java.util.Map;

/**
 * Dispatches page, key and performance events to the diagnosis modules and collects their results (DiagnosisManagerImpl; DiagnosisManagerNoImpl when no diagnosis processor is given).
 */
public interface IDiagnosisManager {

    void updateConfig(FLConfig pConfig);
    void dispatchKey(String key, String deviceLevel, String appID);
    void dispatchPageSwitch(String pageId, String appID);
    void rollbackPage(String pageId, String appID);
    void dispatchPageStartForException(String pageId, String appId);
    void dispatchPageEndForException(String pageId, String appId);
    void dispatchPerformanceEvent(int event, String pageId, String appId, long time);
    void dispatchStartAppEvent(String pageId, String appId, long time);
    void dispatchSetPageInfo(String pageId, FLPage flPage);
    Map<String, Map<String, String>> getDiagnosisManagerResultForException();
    Map<String, String> getDiagnosisManagerResultForPerformance(String bizType);
    boolean isPerformanceDiagnosisLoaded();
    /**
     * This pairs with isPerformanceDiagnosisLoaded: an event arriving before the config is loaded
     * can be handed over as a DiagnosisTask instead of being dispatched.
     */
    void addTaskAfterConfigLoaded(DiagnosisTask pTask);
}
