/*
 * Serializable result holder with seven nullable string fields, covering titles, button texts, a
 * prize description, a draw status and a jump URL. Each getter and setter first checks
 * InstrumentAPI with its own key and the static surgeon handler. When the check passes, the
 * handler receives the call and the field is left alone. Otherwise the method reads or writes the
 * field directly. No field is parsed, validated or derived from another, so the bean holds exactly
 * what was set.
 */
package com.alibaba.pictures.bricks.component.artist.task.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class RewardDrawResultBean implements Serializable {
    /**
     * Static, so one handler covers every instance; the transient marker is redundant for a static
     * field under Java serialization.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * All seven fields start as null until set, and each getter can return null.
     */
    @Nullable
    private String buttonText;

    /**
     * Kept as a raw String; no status values are checked or mapped in this class.
     */
    @Nullable
    private String drawStatus;

    /**
     * Stored exactly as given, with no URL validation here.
     */
    @Nullable
    private String jumpUrl;

    @Nullable
    private String prizeDesc;

    @Nullable
    private String subButtonText;

    @Nullable
    private String subTitle;

    @Nullable
    private String title;

    /**
     * Getter pattern repeated below: a supporting handler gets an array holding only this, and its
     * result is cast to String; otherwise the field is returned.
     */
    @Nullable
    public final String getButtonText() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this.buttonText;
    }

    @Nullable
    public final String getDrawStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.drawStatus;
    }

    @Nullable
    public final String getJumpUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.jumpUrl;
    }

    @Nullable
    public final String getPrizeDesc() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (String) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return this.prizeDesc;
    }

    @Nullable
    public final String getSubButtonText() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (String) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return this.subButtonText;
    }

    @Nullable
    public final String getSubTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.subTitle;
    }

    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.title;
    }

    /**
     * Setter pattern repeated below: a supporting handler gets this and the new value, then the
     * method returns at once without assigning the field.
     */
    public final void setButtonText(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, str});
            return;
        }
        this.buttonText = str;
    }

    public final void setDrawStatus(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, str});
            return;
        }
        this.drawStatus = str;
    }

    public final void setJumpUrl(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, str});
            return;
        }
        this.jumpUrl = str;
    }

    public final void setPrizeDesc(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, str});
            return;
        }
        this.prizeDesc = str;
    }

    public final void setSubButtonText(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, str});
            return;
        }
        this.subButtonText = str;
    }

    public final void setSubTitle(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, str});
            return;
        }
        this.subTitle = str;
    }

    /**
     * Like the other setters, null is accepted and simply stored.
     */
    public final void setTitle(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, str});
            return;
        }
        this.title = str;
    }
}
