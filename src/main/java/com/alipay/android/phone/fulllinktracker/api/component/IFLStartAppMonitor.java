package com.alipay.android.phone.fulllinktracker.api.component;

/**
 * Told when page info is set on a started app's chain point.
 */
public interface IFLStartAppMonitor {

    void onFLMonitorLog(String subBizId, String spmId, String pageId, long timestamp);
}
