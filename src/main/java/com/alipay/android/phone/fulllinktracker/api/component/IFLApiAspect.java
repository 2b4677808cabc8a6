package com.alipay.android.phone.fulllinktracker.api.component;

import com.alipay.android.phone.fulllinktracker.api.data.FLPage;

/**
 * Gets a copy of what the full-link api records (stubs, costs, biz and env info, page info), so
 * that another tracker can take it over (FLV1DataCarrier).
 */
public interface IFLApiAspect {

    void logStub(String eventId, long phaseTimestamp, String from, String to);

    void logCost(String eventId, long elapsedTime, String from, String to);

    void logBizInfo(String eventId, String bizInfo, String from, String to);

    void logEnvInfo(String eventId, String envInfo, String from, String to);

    void setPageInfo(String pageId, FLPage flPage);
}
