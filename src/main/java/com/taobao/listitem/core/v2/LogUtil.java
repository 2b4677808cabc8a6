/*
 * Sends exception logging to the instrumentation hook when it supports dispatch id "1"; otherwise
 * only the throwable's toString is evaluated.
 */
package com.taobao.listitem.core.v2;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class LogUtil {
    private static transient ISurgeon $surgeonFlag;

    public static void logException(String event, Throwable e) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{event, e});
            return;
        }
        e.toString();
    }
}
