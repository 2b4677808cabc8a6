/*
 * Final, Serializable holder of three nullable strings (description, jump URL, tag URL) behind
 * getters and setters. Each accessor first asks InstrumentAPI.support whether the static
 * $surgeonFlag handles its key; if so, surgeon$dispatch runs with this instance (and the new
 * value, for setters) and the field is not touched. Otherwise the field is read or written
 * directly.
 */
package com.taobao.movie.android.integration.product.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class CustomScheduleVO implements Serializable {
    /**
     * Shared by all instances and read on every accessor call; as a static field it is not written
     * during serialization.
     */
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String desc;
    @Nullable
    private String jumpUrl;
    @Nullable
    private String tagUrl;

    @Nullable
    public final String getDesc() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.desc;
    }

    public final void setDesc(@Nullable String desc) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            // The setter returns right after dispatching, so in that case the desc field keeps its
            // old value.
            surgeon.surgeon$dispatch("4", new Object[]{this, desc});
            return;
        }
        this.desc = desc;
    }

    @Nullable
    public final String getJumpUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.jumpUrl;
    }

    public final void setJumpUrl(@Nullable String jumpUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, jumpUrl});
            return;
        }
        this.jumpUrl = jumpUrl;
    }

    @Nullable
    public final String getTagUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.tagUrl;
    }

    public final void setTagUrl(@Nullable String tagUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, tagUrl});
            return;
        }
        this.tagUrl = tagUrl;
    }
}
