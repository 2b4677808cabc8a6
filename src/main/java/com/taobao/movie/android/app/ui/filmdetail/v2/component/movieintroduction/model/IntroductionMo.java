/*
 * Holds a description, a detail string, a tip string and an integer extraScene, all nullable. Each
 * getter or setter checks a per-method key against the static surgeon. If InstrumentAPI.support
 * reports true, the call is handed to surgeon$dispatch with the receiver and any argument;
 * otherwise the field is read or written directly. No method checks one field against another, so
 * the values can be set in any order.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.movieintroduction.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class IntroductionMo implements Serializable {
    /**
     * Static, hence shared by all instances and never written during serialization.
     */
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String description;
    /**
     * Boxed Integer so that an unset scene stays null; unboxing it without a check throws
     * NullPointerException.
     */
    @Nullable
    private Integer extraScene;
    @Nullable
    private String extraSceneDetail;
    @Nullable
    private String showTipContent;

    @Nullable
    public final String getDescription() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.description;
    }

    @Nullable
    public final Integer getExtraScene() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            // The dispatched result is cast to Integer, so it must be an Integer or null.
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.extraScene;
    }

    @Nullable
    public final String getExtraSceneDetail() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.extraSceneDetail;
    }

    @Nullable
    public final String getShowTipContent() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.showTipContent;
    }

    public final void setDescription(@Nullable String description) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, description});
            return;
        }
        this.description = description;
    }

    public final void setExtraScene(@Nullable Integer extraScene) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, extraScene});
            return;
        }
        // Null is stored as is, which clears the scene.
        this.extraScene = extraScene;
    }

    public final void setExtraSceneDetail(@Nullable String extraSceneDetail) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, extraSceneDetail});
            return;
        }
        this.extraSceneDetail = extraSceneDetail;
    }

    public final void setShowTipContent(@Nullable String showTipContent) {
        ISurgeon surgeon = $surgeonFlag;
        // In the dispatched branch the method returns early and leaves the field unchanged.
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, showTipContent});
            return;
        }
        this.showTipContent = showTipContent;
    }
}
