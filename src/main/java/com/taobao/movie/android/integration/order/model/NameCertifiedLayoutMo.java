/*
 * Holds four nullable strings: a title, content and two button labels, each behind a final getter
 * and setter. Every accessor checks the shared static $surgeonFlag for its own key and hands the
 * call to surgeon$dispatch when that key is supported; otherwise it touches the field. The eight
 * keys are all distinct.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * Final and with no constructor, so all four fields start as null until setters run.
 */
public final class NameCertifiedLayoutMo implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String cancelBtn;
    @Nullable
    private String content;
    @Nullable
    private String okBtn;
    @Nullable
    private String title;

    @Nullable
    public final String getCancelBtn() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (String) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.cancelBtn;
    }

    @Nullable
    public final String getContent() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.content;
    }

    @Nullable
    public final String getOkBtn() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (String) iSurgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.okBtn;
    }

    /**
     * Returns null on a fresh instance. The cast throws ClassCastException if dispatch returns a
     * non-String.
     */
    @Nullable
    public final String getTitle() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.title;
    }

    /**
     * A handled dispatch returns early, so cancelBtn is left as it was.
     */
    public final void setCancelBtn(@Nullable String cancelBtn) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, cancelBtn});
            return;
        }
        this.cancelBtn = cancelBtn;
    }

    public final void setContent(@Nullable String content) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, content});
            return;
        }
        this.content = content;
    }

    public final void setOkBtn(@Nullable String okBtn) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, okBtn});
            return;
        }
        this.okBtn = okBtn;
    }

    /**
     * Same early-return rule as the other setters: title changes only on the plain path.
     */
    public final void setTitle(@Nullable String title) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, title});
            return;
        }
        this.title = title;
    }
}
