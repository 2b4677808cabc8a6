/*
 * Serializable holder for a venue tag's name, id and an Integer count, each of which may be null.
 * Every getter and setter first checks $surgeonFlag, and when InstrumentAPI.support accepts its
 * key the call is handed to that handler in place of the field access. The keys pair up by field:
 * name uses "1"/"2", number uses "3"/"4" and id uses "5"/"6".
 */
package com.alibaba.pictures.bricks.album.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class VenueTag implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String tagName;
    @Nullable
    private String tagId;
    /**
     * Boxed so that an absent count stays null instead of reading as zero.
     */
    @Nullable
    private Integer number;

    @Nullable
    public final Integer getNumber() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.number;
    }

    @Nullable
    public final String getTagId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.tagId;
    }

    @Nullable
    public final String getTagName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.tagName;
    }

    /**
     * No validation is done, and passing null clears the stored count.
     */
    public final void setNumber(@Nullable Integer number) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, number});
            return;
        }
        this.number = number;
    }

    public final void setTagId(@Nullable String tagId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, tagId});
            return;
        }
        this.tagId = tagId;
    }

    public final void setTagName(@Nullable String tagName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, tagName});
            return;
        }
        this.tagName = tagName;
    }
}
