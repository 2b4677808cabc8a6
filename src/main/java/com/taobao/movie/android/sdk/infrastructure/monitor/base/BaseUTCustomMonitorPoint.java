/*
 * Defines an abstract monitor point that reports as a UT custom event rather than through the
 * app-monitor path, with its type fixed as UT_CUSTOM. On release, it runs the base release, builds
 * the parameter map and sends it as a custom event named by mPointName.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor.base;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.yymidservice.appmonitor.base.BaseMonitorPoint;

import java.util.Map;

import unnamed.UtTracker;

/**
 * 自定义的监控点，监控内容可以是多个
 * key + values
 */
public abstract class BaseUTCustomMonitorPoint extends BaseMonitorPoint {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public MonitorType getPointType() {
        ISurgeon surgeon = $surgeonFlag;
        // A non-null surgeon hook that supports key "1" answers the whole call, and the local
        // return is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (MonitorType) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return MonitorType.UT_CUSTOM;
    }

    @Override
    public void release() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // The base release runs first, and only then is the argument map built and the event sent
        // through the shared UtTracker instance.
        super.release();
        Map<String, String> args = checkAndCreateParamsMap();
        UtTracker.Companion.getInstance().newCustomEvent(mPointName).withArgs(args).send();
    }
}
