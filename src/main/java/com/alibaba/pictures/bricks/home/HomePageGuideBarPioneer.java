/*
 * Serializable wrapper around one PioneerEntrance, read and written through accessors that a
 * static handler can take over.
 */
package com.alibaba.pictures.bricks.home;

import androidx.annotation.Keep;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

/**
 * 先锋/AI数字人
 */
@Keep
public class HomePageGuideBarPioneer implements Serializable {
    /**
     * Key "1" selects the getter and "2" the setter; when InstrumentAPI supports a key, the
     * handler runs in place of the local code.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Package-private, so code in this package can read or write it directly without the handler
     * check.
     */
    PioneerEntrance pioneerEntrance;

    public PioneerEntrance getPioneerEntrance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (PioneerEntrance) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return pioneerEntrance;
    }

    public void setPioneerEntrance(PioneerEntrance pioneerEntrance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, pioneerEntrance});
            // Returning here keeps a handled setter from also assigning the field.
            return;
        }
        this.pioneerEntrance = pioneerEntrance;
    }
}
