/*
 * Holds the two keyed dimensions, channel name and business type, of a custom monitoring point
 * reported under the name "ExternalChannel". Both start as "undefine" and each setter turns null
 * back into that value, so the getters' own bodies never return null. Every accessor first asks
 * InstrumentAPI whether $surgeonFlag supports its string key and, if so, returns or performs what
 * surgeon$dispatch gives instead of running its own body.
 */
package com.taobao.movie.android.app.home.ut;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.yymidservice.appmonitor.base.MonitorKeyMark;
import com.taobao.movie.android.sdk.infrastructure.monitor.base.BaseUTCustomMonitorPoint;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ExternalChannelMonitorPoint extends BaseUTCustomMonitorPoint {

    /**
     * Read at the start of every method below; when support returns false for a method's key, that
     * method runs its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    public static final int $stable = 8;

    /**
     * Marked as a monitor key like businessType; it reads "undefine" until setChannelName is given
     * a non-null value.
     */
    @MonitorKeyMark
    @Nullable
    private String channelName = "undefine";

    @MonitorKeyMark
    @Nullable
    private String businessType = "undefine";

    @Nullable
    public final String getBusinessType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.businessType;
    }

    @Nullable
    public final String getChannelName() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.channelName;
    }

    @Override
    @NotNull
    public String getPointName() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (String) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return "ExternalChannel";
    }

    /**
     * A null argument becomes "undefine", so a cleared value reads the same as one never set.
     */
    public final void setBusinessType(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, str});
        } else {
            this.businessType = str == null ? "undefine" : str;
        }
    }

    public final void setChannelName(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, str});
        } else {
            this.channelName = str == null ? "undefine" : str;
        }
    }
}
