/*
 * Holds a score string and its description, both nullable, behind getters and setters. Each
 * accessor first asks the surgeon whether it supports its key: getters use "1" and "3", setters
 * "2" and "4". When a key is supported, the dispatched call replaces the field access, so a setter
 * then stores nothing in this object.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class SimpleScoreAndFavor implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String score;
    @Nullable
    private String scoreDesc;

    @Nullable
    public final String getScore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.score;
    }

    @Nullable
    public final String getScoreDesc() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.scoreDesc;
    }

    /**
     * Stores the text exactly as given, with no parsing, trimming or null check.
     */
    public final void setScore(@Nullable String score) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, score});
            return;
        }
        this.score = score;
    }

    public final void setScoreDesc(@Nullable String scoreDesc) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, scoreDesc});
            return;
        }
        this.scoreDesc = scoreDesc;
    }
}
