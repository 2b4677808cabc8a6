/*
 * Holds one entry of a venue card's list: title, subTitle and promotion strings plus type and
 * index ints, added to what HomeProjectItemBean carries. Each getter and setter first offers its
 * call to surgeon$dispatch under its own key, "1" to "10", when InstrumentAPI.support accepts it.
 * Otherwise it reads or writes the field directly. These keys are unique only within this class;
 * VenueCardBean reuses "1" onward against its own $surgeonFlag.
 */
package com.alibaba.pictures.bricks.component.venue.card;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class VenueItemCardBean extends HomeProjectItemBean {
    /**
     * Static, so it is left out of each entry's serialized state; nothing here assigns it.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * The three strings start null and are stored as given, with no trimming or empty check.
     */
    @Nullable
    private String title;
    @Nullable
    private String subTitle;
    @Nullable
    private String promotion;
    /**
     * Every new instance starts with type 23; only setType changes it.
     */
    private int type = 23;
    /**
     * Starts at 0 until setIndex runs.
     */
    private int index;

    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return title;
    }

    public final void setTitle(@Nullable String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, title});
            return;
        }
        this.title = title;
    }

    @Nullable
    public final String getSubTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return subTitle;
    }

    public final void setSubTitle(@Nullable String subTitle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, subTitle});
            return;
        }
        this.subTitle = subTitle;
    }

    @Nullable
    public final String getPromotion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return promotion;
    }

    public final void setPromotion(@Nullable String promotion) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, promotion});
            return;
        }
        this.promotion = promotion;
    }

    /**
     * Returns 23 on a fresh object. A dispatched result is cast to Integer and unboxed, so it must
     * not be null.
     */
    public final int getType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Integer) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return type;
    }

    /**
     * Accepts any int and replaces the default of 23 for this instance only.
     */
    public final void setType(int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, type});
            return;
        }
        this.type = type;
    }

    /**
     * Uses keys "9" and "10", separate from VenueCardBean's index accessors, which use "19" and
     * "20".
     */
    public final int getIndex() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Integer) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return index;
    }

    /**
     * No range check, so any int, including negatives, is stored.
     */
    public final void setIndex(int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, index});
            return;
        }
        this.index = index;
    }
}
