/*
 * Carries three nullable spm strings, A, B and C, fixed at construction. Each getter returns its
 * own field unless the shared static ISurgeon hook supports that getter's id ("1", "2" or "3"), in
 * which case the hook's result is returned instead.
 */
package com.alibaba.pictures.bricks.component.discover;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

/**
 * spm info wrapper
 *
 */
public final class SpmInfo {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private final String spmA;
    @Nullable
    private final String spmB;
    @Nullable
    private final String spmC;

    /**
     * Any of the three values may be null; the constructor stores them without checks.
     */
    public SpmInfo(@Nullable String spmA, @Nullable String spmB, @Nullable String spmC) {
        this.spmA = spmA;
        this.spmB = spmB;
        this.spmC = spmC;
    }

    @Nullable
    public final String getSpmA() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // Each getter passes only this to the hook and casts the returned Object to String.
            // The id string is all that tells the three getters apart within the shared hook.
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.spmA;
    }

    @Nullable
    public final String getSpmB() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return this.spmB;
    }

    @Nullable
    public final String getSpmC() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.spmC;
    }
}
