/*
 * Final serializable value holding a nullable description, icon URL and Integer code behind getter
 * and setter pairs. Each accessor first checks InstrumentAPI.support for its own key, "1" through
 * "6"; when accepted, surgeon$dispatch handles the call, returning its result for getters, and
 * setters then leave the field unchanged. Otherwise the accessor reads or writes the field
 * directly, and null is passed through without checks.
 */
package com.taobao.movie.android.integration.friend.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class IdentityTagVO implements Serializable {
    /**
     * Read into a local at the start of each accessor, so one call sees one hook value throughout.
     */
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String desc;
    @Nullable
    private String iconUrl;
    /**
     * Integer rather than int, so a missing code stays null instead of becoming 0.
     */
    @Nullable
    private Integer code;

    @Nullable
    public final Integer getCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.code;
    }

    public final void setCode(@Nullable Integer code) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, code});
            return;
        }
        this.code = code;
    }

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
            surgeon.surgeon$dispatch("4", new Object[]{this, desc});
            return;
        }
        this.desc = desc;
    }

    @Nullable
    public final String getIconUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.iconUrl;
    }

    public final void setIconUrl(@Nullable String iconUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, iconUrl});
            return;
        }
        this.iconUrl = iconUrl;
    }
}
