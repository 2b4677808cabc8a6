/*
 * Holds the nine nullable strings of one merch card and gives each a getter and a setter. Every
 * accessor first copies the static $surgeonFlag into a local and asks InstrumentAPI.support
 * whether that hook handles the accessor's string id. If it does, the call goes to
 * surgeon$dispatch with the receiver and any argument; otherwise the method reads or writes the
 * field directly. Ids run from 1 to 18 in pairs, odd for each getter and the next even number for
 * its setter, so icon uses 1 and 2 and comboArtisteId uses 17 and 18. No method validates or trims
 * a value.
 */
package com.alibaba.pictures.bricks.merch.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * Serializable, so the nine instance fields make up the serialized form; the static hook belongs
 * to the class and is not written out.
 */
public class MerchCardBean implements Serializable {
    // Hot-patch hook: when it supports a method id, the call is handed to it instead
    private static transient ISurgeon $surgeonFlag;
    /**
     * All nine fields start as null and may be set back to null, so readers must check before use.
     */
    @Nullable
    private String icon;
    @Nullable
    private String subTitle;
    @Nullable
    private String title;
    @Nullable
    private String url;
    @Nullable
    private String buttonText;
    @Nullable
    private String customTag;
    @Nullable
    private String tag;
    @Nullable
    private String comboDispatchId;
    @Nullable
    private String comboArtisteId;

    @Nullable
    public final String getIcon() {
        // Reading the static once into a local means the support check and the dispatch use the
        // same hook even if $surgeonFlag is replaced meanwhile.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // The hook for a getter id must return a String or null, since any other type makes
            // this cast throw ClassCastException.
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.icon;
    }

    public final void setIcon(@Nullable String icon) {
        ISurgeon surgeon = $surgeonFlag;
        // Each setter id is its getter's id plus one; here 2 pairs with getIcon's 1.
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, icon});
            // Returning here skips the field write, so while id 2 is handled this method never
            // changes icon itself.
            return;
        }
        this.icon = icon;
    }

    @Nullable
    public final String getSubTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.subTitle;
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
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.title;
    }

    public final void setTitle(@Nullable String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, title});
            return;
        }
        this.title = title;
    }

    @Nullable
    public final String getUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.url;
    }

    public final void setUrl(@Nullable String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, url});
            return;
        }
        this.url = url;
    }

    @Nullable
    public final String getButtonText() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            // As in every getter, the dispatch array holds only this, while setters pass this
            // followed by the new value.
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this.buttonText;
    }

    public final void setButtonText(@Nullable String buttonText) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, buttonText});
            return;
        }
        this.buttonText = buttonText;
    }

    @Nullable
    public final String getCustomTag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (String) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return this.customTag;
    }

    public final void setCustomTag(@Nullable String customTag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, customTag});
            return;
        }
        this.customTag = customTag;
    }

    @Nullable
    public final String getTag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (String) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return this.tag;
    }

    public final void setTag(@Nullable String tag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, tag});
            return;
        }
        this.tag = tag;
    }

    @Nullable
    public final String getComboDispatchId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (String) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return this.comboDispatchId;
    }

    public final void setComboDispatchId(@Nullable String comboDispatchId) {
        ISurgeon surgeon = $surgeonFlag;
        // The argument array is the receiver first and then the new value, here {this,
        // comboDispatchId} under id 16.
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, comboDispatchId});
            return;
        }
        this.comboDispatchId = comboDispatchId;
    }

    @Nullable
    public final String getComboArtisteId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (String) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return this.comboArtisteId;
    }

    public final void setComboArtisteId(@Nullable String comboArtisteId) {
        ISurgeon surgeon = $surgeonFlag;
        // Id 18 closes the sequence, pairing with getComboArtisteId's 17.
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, comboArtisteId});
            return;
        }
        // Without a hook for id 18 the value, null included, is stored as given.
        this.comboArtisteId = comboArtisteId;
    }
}
