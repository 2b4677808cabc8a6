/*
 * Serializable model for a recommended home show, holding id, name, poster, a ScoreAndFavor object
 * and a sold-type code kept as a String. Each field is private, with a final getter and setter
 * that first offer the call to the static $surgeonFlag handler through InstrumentAPI.support. Keys
 * run from "1" to "10" in field order, odd for getters and even for setters. The field is read or
 * written only when the key is not supported.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.pictures.bricks.bean.ScoreAndFavor;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class HomeRecommendProjectVO implements Serializable {

    private static transient ISurgeon $surgeonFlag;

    /**
     * 演出id
     */
    @Nullable
    private String id;

    /**
     * 演出名称
     */
    @Nullable
    private String showName;

    /**
     * 演出主图
     */
    @Nullable
    private String poster;

    /**
     * 演出上座率和热度
     */
    @Nullable
    private ScoreAndFavor scoreAndFavor;

    /**
     * 是否在售中（-1），预售中（1），已结束（2）
     */
    @Nullable
    private String soldType;

    @Nullable
    public final String getId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // Getter keys take only this as the argument; a supported key returns the handler's
            // result and skips the id field.
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return id;
    }

    public final void setId(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, s});
            return;
        }
        id = s;
    }

    @Nullable
    public final String getShowName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return showName;
    }

    public final void setShowName(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, s});
            return;
        }
        showName = s;
    }

    @Nullable
    public final String getPoster() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return poster;
    }

    public final void setPoster(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, s});
            return;
        }
        poster = s;
    }

    @Nullable
    public final ScoreAndFavor getScoreAndFavor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            // The handler's result is cast to ScoreAndFavor, and a null result is returned as
            // null.
            return (ScoreAndFavor) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return scoreAndFavor;
    }

    public final void setScoreAndFavor(@Nullable ScoreAndFavor scoreAndFavor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, scoreAndFavor});
            return;
        }
        // The this prefix is needed because the parameter shadows the field; without it, the
        // assignment would only overwrite the parameter.
        this.scoreAndFavor = scoreAndFavor;
    }

    /**
     * soldType holds its codes as text, so compare it against "-1", "1" or "2" as strings, not
     * ints.
     */
    @Nullable
    public final String getSoldType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return soldType;
    }

    public final void setSoldType(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, s});
            return;
        }
        // Key "10" closes this class's range; the string is stored without checking that it is one
        // of the documented codes.
        soldType = s;
    }
}
