/*
 * Event holding one immutable flag that tells subscribers whether something should be shown while
 * a tab scrolls. The flag is fixed at construction.
 */
package com.taobao.movie.android.app.oscar.ui.homepage;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

@StabilityInferred(parameters = 0)
public final class TabScrollEvent {
    private static transient ISurgeon $surgeonFlag;
    private final boolean visible;

    public TabScrollEvent(boolean visible) {
        this.visible = visible;
    }

    public final boolean isVisible() {
        ISurgeon surgeon = $surgeonFlag;
        // If the hook supports id "1", its Boolean is returned in place of the stored flag.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.visible;
    }
}
