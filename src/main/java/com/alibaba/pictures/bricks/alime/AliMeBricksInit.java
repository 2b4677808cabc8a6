/*
 * Exposes one shared instance whose synchronized getCouponFaq returns the IAliMeCouponFaq that
 * $surgeonFlag.surgeon$dispatch produces under key "1" when InstrumentAPI.support accepts it, and
 * null otherwise.
 */
package com.alibaba.pictures.bricks.alime;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AliMeBricksInit {
    @NotNull
    public static final AliMeBricksInit INSTANCE = new AliMeBricksInit();
    private static transient ISurgeon $surgeonFlag;

    private AliMeBricksInit() {
    }

    @Nullable
    public final synchronized IAliMeCouponFaq getCouponFaq() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (IAliMeCouponFaq) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
