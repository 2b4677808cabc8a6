/*
 * Serializable value object for one ball entry, holding nine nullable strings: two icons, a
 * dispatch id, two pictures, a referenced item id, a schema, a title and a subtitle. Every
 * accessor follows one pattern: it reads the shared static surgeon hook. When
 * InstrumentAPI.support accepts its string key, the call goes to surgeon$dispatch with this and
 * any argument; otherwise the field is read or written directly. Keys come in pairs, odd for the
 * getter and the next even number for the setter, for example title uses 1 and 2 and referItemId
 * uses 17 and 18.
 */
package com.alibaba.pictures.bricks.component.channel.icon;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * @description 气泡球bean
 **/
public final class CategoryBallBean implements Serializable {
    /**
     * Static and transient, so a single hook applies to all instances and is not part of the
     * serialized state.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * All fields start null and stay null until their setter runs without a hook taking over.
     */
    @Nullable
    private String icon1;
    @Nullable
    private String icon2;
    @Nullable
    private String iconComboDispatchId;
    @Nullable
    private String pic;
    @Nullable
    private String pioneerPic;
    @Nullable
    private String referItemId;
    @Nullable
    private String schema;
    @Nullable
    private String title;
    @Nullable
    private String subTitle;

    @Nullable
    public final String getIcon1() {
        // Copying the static into a local makes the support check and the dispatch use the same
        // hook even if the static changes between them.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            // A hooked result is cast to String, so the hook must return a String or null.
            return (String) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return this.icon1;
    }

    @Nullable
    public final String getIcon2() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (String) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return this.icon2;
    }

    @Nullable
    public final String getIconComboDispatchId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (String) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return this.iconComboDispatchId;
    }

    @Nullable
    public final String getPic() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.pic;
    }

    @Nullable
    public final String getPioneerPic() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.pioneerPic;
    }

    @Nullable
    public final String getReferItemId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (String) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return this.referItemId;
    }

    /**
     * The stored string is returned unchanged, with no parsing or validation.
     */
    @Nullable
    public final String getSchema() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this.schema;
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

    public final void setIcon1(@Nullable String icon1) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            // Returning right after the dispatch skips the assignment, so on this path icon1 keeps
            // its previous value.
            surgeon.surgeon$dispatch("12", new Object[]{this, icon1});
            return;
        }
        this.icon1 = icon1;
    }

    public final void setIcon2(@Nullable String icon2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, icon2});
            return;
        }
        this.icon2 = icon2;
    }

    /**
     * Setters accept any value, including one equal to the current value; each call simply
     * overwrites or dispatches.
     */
    public final void setIconComboDispatchId(@Nullable String iconComboDispatchId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, iconComboDispatchId});
            return;
        }
        this.iconComboDispatchId = iconComboDispatchId;
    }

    /**
     * The hook receives a two-element array, this followed by the new value, under key 6.
     */
    public final void setPic(@Nullable String pic) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, pic});
            return;
        }
        this.pic = pic;
    }

    public final void setPioneerPic(@Nullable String pioneerPic) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, pioneerPic});
            return;
        }
        this.pioneerPic = pioneerPic;
    }

    public final void setReferItemId(@Nullable String referItemId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, referItemId});
            return;
        }
        this.referItemId = referItemId;
    }

    public final void setSchema(@Nullable String schema) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, schema});
            return;
        }
        this.schema = schema;
    }

    public final void setSubTitle(@Nullable String subTitle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, subTitle});
            return;
        }
        this.subTitle = subTitle;
    }

    /**
     * Passing null is allowed and clears the title; no check or trimming is applied.
     */
    public final void setTitle(@Nullable String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, title});
            return;
        }
        this.title = title;
    }
}
