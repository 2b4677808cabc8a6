/*
 * Holds three nullable strings for an entrance card (an action URL, a head picture and a subtitle)
 * in a serializable bean, and routes every read and write through one static ISurgeon hook. Each
 * accessor first asks InstrumentAPI.support whether the hook takes its key. If it does, the hook's
 * dispatch replaces the normal behavior; if not, the field is read or written directly. Each
 * getter uses an odd key and its setter the next even key, for example getHeadPic "1" and
 * setHeadPic "2".
 */
package com.alibaba.pictures.bricks.component.ipstore;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class IPStoreEntranceBean implements Serializable{

    /**
     * Being static, this one hook is shared by all instances and is not part of any serialized
     * instance state.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String actionUrl;

    @Nullable
    private String headPic;

    @Nullable
    private String subTitle;

    @Nullable
    public final String getActionUrl() {
        // The static is read once into a local so that the support check and the dispatch use the
        // same reference, even if the field changes between them.
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"5")) {
            // The dispatch result is cast to String, so a non-String result throws
            // ClassCastException, while null passes through as a null return.
            return (String) $surgeon.surgeon$dispatch("5",new Object[]{this});

        }
        return actionUrl;
    }

    @Nullable
    public final String getHeadPic() {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"1")) {
            return (String) $surgeon.surgeon$dispatch("1",new Object[]{this});

        }
        return headPic;
    }

    @Nullable
    public final String getSubTitle() {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"3")) {
            return (String) $surgeon.surgeon$dispatch("3",new Object[]{this});

        }
        return subTitle;
    }

    public final void setActionUrl(@Nullable String actionUrl) {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"6")) {
            // On the dispatched path the field is left unwritten, and the hook receives an array
            // holding this followed by the new value.
            $surgeon.surgeon$dispatch("6",new Object[]{this,actionUrl});

        } else {
            this.actionUrl = actionUrl;
        }
    }

    public final void setHeadPic(@Nullable String headPic) {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"2")) {
            $surgeon.surgeon$dispatch("2",new Object[]{this,headPic});

        } else {
            this.headPic = headPic;
        }
    }

    public final void setSubTitle(@Nullable String subTitle) {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"4")) {
            $surgeon.surgeon$dispatch("4",new Object[]{this,subTitle});

        } else {
            this.subTitle = subTitle;
        }
    }
}
