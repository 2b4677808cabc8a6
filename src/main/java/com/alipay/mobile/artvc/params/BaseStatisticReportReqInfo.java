package com.alipay.mobile.artvc.params;

/**
 * A statistics report of one stream of a session.
 */
public class BaseStatisticReportReqInfo {
    public String sessionId;
    public String streamId;
    public String report;
}
