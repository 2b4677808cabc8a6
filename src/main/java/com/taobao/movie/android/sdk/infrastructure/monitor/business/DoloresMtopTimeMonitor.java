/*
 * Monitors request timing under the point name "dolores" from a stored TimeMonitor. When extra
 * data is filled, it turns the five timestamps into phase durations and puts them in the map as
 * strings, and it sets the total as the business message. On release, it logs the business scene
 * with the extra data map as JSON. A TimeMonitor must be set before the fill step for any timing
 * to appear.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor.business;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.pictures.dolores.monitor.TimeMonitor;
import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.JsonUtils;
import unnamed.LogUtil;

/**
 * mtop请求耗时接口监控
 */
public final class DoloresMtopTimeMonitor extends BaseTppAppMonitorPoint {
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    @Override
    public String getPointName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return "dolores";
    }

    /**
     *  监控数据
     */
    private @Nullable TimeMonitor timeMonitor;

    public final @Nullable TimeMonitor getTimeMonitor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (TimeMonitor) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return timeMonitor;
    }

    public final void setTimeMonitor(@Nullable TimeMonitor time) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, time});
            return;
        }
        timeMonitor = time;
    }

    @Override
    public void fillExtraData(@Nullable HashMap<String, String> extraDataMap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, extraDataMap});
            return;
        }
        // The base data goes in first, so the timing keys put below replace any entries the base
        // wrote under the same names.
        super.fillExtraData(extraDataMap);
        TimeMonitor monitor = this.timeMonitor;
        if (monitor != null) {
            // The durations are differences of consecutive timestamps. For start 100, connect 130,
            // send 150, receive 400 and end 420, this gives prepare 30, preRequest 20, request
            // 250, handleResult 20 and total 320. No ordering is checked, so timestamps out of
            // order give negative values.
            long prepareTime = monitor.getConnectTime() - monitor.getStartTime();
            long preRequestTime = monitor.getSendTime() - monitor.getConnectTime();
            long requestTime = monitor.getReceiveTime() - monitor.getSendTime();
            long handleResultTime = monitor.getEndTime() - monitor.getReceiveTime();
            long totalTime = monitor.getEndTime() - monitor.getStartTime();
            // A null map skips every put, but the business message below is still set from the
            // total.
            if (extraDataMap != null) {
                extraDataMap.put("prepareTime", String.valueOf(prepareTime));
            }

            if (extraDataMap != null) {
                extraDataMap.put("preRequestTime", String.valueOf(preRequestTime));
            }

            if (extraDataMap != null) {
                extraDataMap.put("requestTime", String.valueOf(requestTime));
            }

            if (extraDataMap != null) {
                extraDataMap.put("handleResultTime", String.valueOf(handleResultTime));
            }

            if (extraDataMap != null) {
                extraDataMap.put("totalTime", String.valueOf(totalTime));
            }

            // The business message carries only the total duration as a decimal string, such as
            // "320" in the example above.
            setBizMsg(String.valueOf(totalTime));
        }

    }

    @Override
    public void release() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.release();
        // Logs under the tag "Dolores-Monitor" in the form "API=<scene>,<json>" after the base
        // release has run.
        LogUtil.log("Dolores-Monitor", "API=" + getBizScene() + ',' + JsonUtils.toJsonStringSafe(getExtraDataMap()));
    }
}
