/*
 * Serializable holder for a nullable type code, tip, title URL and title, each read and written
 * only through its getter and setter. Every accessor first checks $surgeonFlag via
 * InstrumentAPI.support with its own index from "1" to "8", odd for getters and even for setters.
 * When supported, surgeon$dispatch receives this plus any new value, and the field stays
 * untouched.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class OutFrameMo implements Serializable {
    /**
     * Static and transient: one flag serves every instance, and Java serialization skips it.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Boxed Integer, so a missing type stays null instead of defaulting to zero.
     */
    @Nullable
    private Integer type;
    @Nullable
    private String tip;
    @Nullable
    private String titleUrl;
    @Nullable
    private String title;

    /**
     * Casts the dispatch result to Integer, so whatever surgeon$dispatch returns for index "1"
     * must be an Integer or null, or a ClassCastException follows.
     */
    @Nullable
    public final Integer getType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            return type;
        }
    }

    /**
     * Accepts null and stores the value unchanged, with no check on the code.
     */
    public final void setType(@Nullable Integer type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, type});
        } else {
            this.type = type;
        }
    }

    @Nullable
    public final String getTip() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            return tip;
        }
    }

    public final void setTip(@Nullable String tip) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, tip});
        } else {
            this.tip = tip;
        }
    }

    @Nullable
    public final String getTitleUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        } else {
            return titleUrl;
        }
    }

    public final void setTitleUrl(@Nullable String titleUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, titleUrl});
        } else {
            this.titleUrl = titleUrl;
        }
    }

    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        } else {
            return title;
        }
    }

    public final void setTitle(@Nullable String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, title});
        } else {
            this.title = title;
        }
    }
}
