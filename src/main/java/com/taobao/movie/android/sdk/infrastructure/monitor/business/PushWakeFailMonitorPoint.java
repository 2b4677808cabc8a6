/*
 * Monitors failures to open the app from a push notification, reporting under the point name
 * "PushWakeFail"; all other behaviour comes from BaseTppAppMonitorPoint.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor.business;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint;

import org.jetbrains.annotations.NotNull;

/**
 * 推送打开失败的监控
 */
public final class PushWakeFailMonitorPoint extends BaseTppAppMonitorPoint {
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    @Override
    public String getPointName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Without a patch, the name is always the literal "PushWakeFail", with the case exactly as
        // written.
        return "PushWakeFail";
    }
}
