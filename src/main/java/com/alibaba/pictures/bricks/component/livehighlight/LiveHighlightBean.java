/*
 * Serializable holder for a highlight's title and background picture, with nullable getters and
 * setters plus obtain methods that return an empty string instead of null. Every accessor first
 * checks the hot-patch hook under its own string id. If a patch supports that id, the accessor
 * returns the patch's result and skips the field.
 */
package com.alibaba.pictures.bricks.component.livehighlight;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveHighlightBean implements Serializable {
    // Hot-patch hook, looked up by name
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String title;
    @Nullable
    private String backPic;

    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        // Each accessor has a fixed id, "1" to "6" here. A patch must keep these ids and return a
        // String for the getters, because the result is cast.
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
    public final String getBackPic() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return backPic;
    }

    public final void setBackPic(@Nullable String backPic) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, backPic});
            return;
        }
        this.backPic = backPic;
    }

    @NotNull
    public final String obtainTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // Null becomes an empty string so callers can bind text with no null check, while the
        // field itself still holds null.
        return title != null ? title : "";
    }


    @NotNull
    public final String obtainBackPic() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (String) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // Same null-to-empty rule as obtainTitle, applied to backPic.
        return backPic != null ? backPic : "";
    }

}
