/*
 * Holds a banner id string and an exposure time as a Serializable value. Every getter and setter
 * first asks InstrumentAPI whether the shared static ISurgeon flag supports its own key, "1" to
 * "4". If it does, the call goes to surgeon$dispatch with the receiver and any argument, and the
 * field is neither read nor written.
 */
package com.taobao.movie.android.app.home.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class LastExposeSplashBannerInfo implements Serializable {
    public static final int $stable = 8;
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String bannerIds = "";

    @Nullable
    private Long exposeTime = 0L;

    @Nullable
    public final String getBannerIds() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (String) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : this.bannerIds;
    }

    @Nullable
    public final Long getExposeTime() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "3") ? (Long) iSurgeon.surgeon$dispatch("3", new Object[]{this}) : this.exposeTime;
    }

    public final void setBannerIds(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, str});
        } else {
            this.bannerIds = str;
        }
    }

    public final void setExposeTime(@Nullable Long l) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, l});
        } else {
            this.exposeTime = l;
        }
    }
}
