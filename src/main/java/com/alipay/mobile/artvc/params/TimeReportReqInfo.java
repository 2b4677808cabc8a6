/*
 * Time report request that wraps a single base statistic report.
 */
package com.alipay.mobile.artvc.params;

public class TimeReportReqInfo {
    public BaseStatisticReportReqInfo info;
}
