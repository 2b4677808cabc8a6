package com.alibaba.yymidservice.appmonitor.base;

/**
 * Told of every monitor point that is released.
 */
public interface IMonitorPointListener {

    void onRelease(BaseMonitorPoint point);
}
