/*
 * Reports a location failure as a general monitor point. The fixed biz code 2000003 marks the kind
 * of event, and the numeric error code travels as the message text. For example, errorCode 12
 * becomes bizMsg "12" before release() is called.
 */
package com.taobao.movie.android.common.location.impl;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint;
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPoint;

public class AmapLocateReport {
    private static transient ISurgeon $surgeonFlag;

    public static void reportLocateError(int errorCode) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{Integer.valueOf(errorCode)});
            return;
        }
        BaseTppAppMonitorPoint point = new TPPGeneralMonitorPoint();
        point.setBizCode("2000003");
        point.setBizMsg(String.valueOf(errorCode));
        point.release();
    }
}
