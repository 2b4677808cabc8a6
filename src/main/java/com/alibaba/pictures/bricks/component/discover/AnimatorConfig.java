/*
 * Holds one immutable flag, set in the constructor. getEnabled returns it unless the static
 * ISurgeon hook supports id "1", in which case the hook's Boolean result is returned.
 */
package com.alibaba.pictures.bricks.component.discover;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class AnimatorConfig {
    private static transient ISurgeon $surgeonFlag;
    private final boolean enabled;

    public AnimatorConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // The dispatched Object is cast to Boolean and unboxed, so a null result would throw
            // NullPointerException here.
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.enabled;
    }
}
