/*
 * Returns false unless InstrumentAPI.support accepts $surgeonFlag for id "2", in which case the
 * Boolean from surgeon$dispatch is returned.
 */
package com.alibaba.pictures.bricks.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class YyBeyer {
    private static transient ISurgeon $surgeonFlag;

    public YyBeyer() {
    }

    public static Boolean isEnabled() {
        return InstrumentAPI.support(YyBeyer.$surgeonFlag, "2")?(Boolean)YyBeyer.$surgeonFlag.surgeon$dispatch("2", new Object[0]):Boolean.valueOf(false);
    }
}
