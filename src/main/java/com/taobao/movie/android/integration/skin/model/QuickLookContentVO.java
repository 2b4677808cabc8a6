/*
 * Final serializable holder for quick-look animation settings: a nullable lottie string and a
 * nullable keepTime. Both fields are private and reached only through the four accessors. Each
 * accessor first asks InstrumentAPI whether the surgeon hook handles its key, 1 to 4. If it does,
 * the call goes to the hook, and the field is neither read nor written.
 */
package com.taobao.movie.android.integration.skin.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class QuickLookContentVO implements Serializable {
    /**
     * Static, so one hook is shared by all instances and is never serialized.
     */
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String lottie;
    @Nullable
    private Integer keepTime;

    /**
     * Returns null when no keep time was set, so unboxing the result to int would throw.
     */
    @Nullable
    public final Integer getKeepTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.keepTime;
    }

    @Nullable
    public final String getLottie() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.lottie;
    }

    public final void setKeepTime(@Nullable Integer keepTime) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            // Returning here skips the assignment below, so with the hook active the field keeps
            // its old value.
            surgeon.surgeon$dispatch("4", new Object[]{this, keepTime});
            return;
        }
        this.keepTime = keepTime;
    }

    public final void setLottie(@Nullable String lottie) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, lottie});
            return;
        }
        this.lottie = lottie;
    }
}
