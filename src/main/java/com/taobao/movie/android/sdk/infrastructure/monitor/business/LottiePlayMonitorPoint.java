/*
 * Monitors Lottie playback under the point name "lottiePlay". All other reporting behaviour comes
 * from BaseTppAppMonitorPoint.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor.business;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint;

import org.jetbrains.annotations.NotNull;

/**
 * lottie的播放的监控
 */
public final class LottiePlayMonitorPoint extends BaseTppAppMonitorPoint {
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    @Override
    public String getPointName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Without a patch, the name reported is always the literal "lottiePlay".
        return "lottiePlay";
    }
}
