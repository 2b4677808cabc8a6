/*
 * Logs each released monitor point through LogUtil.trackExtra, using the point's name as the key
 * and its toString() as the content.
 */
package com.taobao.movie.android.inittask.uttask;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.yymidservice.appmonitor.base.BaseMonitorPoint;
import com.alibaba.yymidservice.appmonitor.base.IMonitorPointListener;
import com.taobao.movie.android.utils.LogUtil;

import org.jetbrains.annotations.Nullable;

public final class MoMonitorPointListener implements IMonitorPointListener {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void onRelease(@Nullable BaseMonitorPoint baseMonitorPoint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, baseMonitorPoint});
        } else if (baseMonitorPoint != null) {
            LogUtil.trackExtra(baseMonitorPoint.getMPointName(), baseMonitorPoint.toString());
        }
    }
}
