/*
 * Carries the outcome of an action as a success flag, an optional result of type R and an optional
 * message, all final and set once in a constructor. Each getter returns its field unless
 * InstrumentAPI.support accepts its key, in which case surgeon$dispatch supplies the value.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class ActionResult<R> {
    private static transient ISurgeon $surgeonFlag;

    private final boolean success;

    @Nullable
    private final R result;

    @Nullable
    private final String message;

    /**
     * The title argument is accepted but not stored, so only the message is kept.
     */
    public ActionResult(boolean success, @Nullable R result, @Nullable String title, @Nullable String message) {
        this.success = success;
        this.result = result;
        this.message = message;
    }

    @Nullable
    public final String getMessage() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (String) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        }
        return this.message;
    }

    @Nullable
    public final R getResult() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            // The cast to R is unchecked because of erasure; a dispatched value of the wrong type
            // fails only where the caller uses it.
            return (R) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        return this.result;
    }

    public final boolean isSuccess() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this})).booleanValue();
        }
        return this.success;
    }

    // bit 2 of mask drops the result; the message is always left empty
    public ActionResult(boolean success, Object result, String title, String message, int mask) {
        // Example: mask 2 or 3 gives a null result, while mask 0 or 1 keeps the passed result.
        Object resolvedResult = (mask & 2) != 0 ? null : result;
        this.success = success;
        this.result = (R) resolvedResult;
        this.message = null;
    }
}
