/*
 * Holds three nullable strings (icon, name and title), each behind a getter and a setter. Every
 * accessor first checks its own key with InstrumentAPI.support. When that holds, surgeon$dispatch
 * receives the receiver, plus the new value for a setter, and its result replaces the field
 * access.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.movieinformation.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ProfileMo implements Serializable {
    /**
     * Static, and therefore shared across instances and left out of serialization.
     */
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String icon;
    @Nullable
    private String name;
    @Nullable
    private String title;

    @Nullable
    public final String getIcon() {
        ISurgeon surgeon = $surgeonFlag;
        // The cast expects the dispatched result to be a String; any other type throws
        // ClassCastException here.
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.icon;
    }

    @Nullable
    public final String getName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.name;
    }

    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.title;
    }

    public final void setIcon(@Nullable String icon) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            // Returning right after dispatch skips the assignment, so in this branch the field
            // keeps its old value.
            surgeon.surgeon$dispatch("6", new Object[]{this, icon});
            return;
        }
        this.icon = icon;
    }

    public final void setName(@Nullable String name) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, name});
            return;
        }
        this.name = name;
    }

    public final void setTitle(@Nullable String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, title});
            return;
        }
        this.title = title;
    }
}
