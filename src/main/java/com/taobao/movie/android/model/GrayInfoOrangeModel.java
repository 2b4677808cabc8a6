/*
 * Serializable bean holding four nullable settings: a start date, an end date and a page scope as
 * strings, and a level as an Integer. Each getter and setter only reads or writes its own field
 * unless $surgeonFlag takes the call by its id. No field is checked, parsed or defaulted here, so
 * callers must handle null on every getter. The dates are kept as raw strings, and any format rule
 * belongs to whoever reads them.
 */
package com.taobao.movie.android.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class GrayInfoOrangeModel implements Serializable {
    /**
     * The flag is static, so it is never written out with a serialized instance.
     */
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String endDate;
    /**
     * Stays null until setLevel is called, so an unset level is null rather than 0.
     */
    @Nullable
    private Integer level;
    @Nullable
    private String pageScope;
    @Nullable
    private String startDate;

    @Nullable
    public final String getEndDate() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (String) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.endDate;
    }

    @Nullable
    public final Integer getLevel() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.level;
    }

    @Nullable
    public final String getPageScope() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (String) iSurgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.pageScope;
    }

    @Nullable
    public final String getStartDate() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.startDate;
    }

    public final void setEndDate(@Nullable String endDate) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, endDate});
            return;
        }
        this.endDate = endDate;
    }

    public final void setLevel(@Nullable Integer level) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, level});
            return;
        }
        this.level = level;
    }

    public final void setPageScope(@Nullable String pageScope) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, pageScope});
            return;
        }
        this.pageScope = pageScope;
    }

    public final void setStartDate(@Nullable String startDate) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, startDate});
            return;
        }
        this.startDate = startDate;
    }
}
