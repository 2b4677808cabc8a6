/*
 * Serializable holder for a nullable title and jump URL, reached only through getters and setters.
 * Each accessor first asks InstrumentAPI whether $surgeonFlag supports its own index, "1" to "4".
 * If so, the call goes to surgeon$dispatch with this and any argument, and the field is neither
 * read nor written.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class IssuanceNoticeMo implements Serializable {
    /**
     * Static and transient, so one value is shared by every instance and left out of Java
     * serialization.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String title;

    @Nullable
    private String jumpUrl;

    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            return title;
        }
    }

    public final void setTitle(@Nullable String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, title});
        } else {
            this.title = title;
        }
    }

    @Nullable
    public final String getJumpUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            return jumpUrl;
        }
    }

    public final void setJumpUrl(@Nullable String jumpUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, jumpUrl});
        } else {
            this.jumpUrl = jumpUrl;
        }
    }
}
