/*
 * A Runnable with no state of its own; run passes itself as the sole argument to the ISurgeon
 * dispatcher under key "1" when InstrumentAPI supports that key.
 */
package com.taobao.movie.android.sdk.infrastructure.tms;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class TmsRunnable implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    TmsManager outer;

    TmsRunnable(TmsManager tmsManager) {
    }

    public void run() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            int i = TmsManager.INITIAL_CODE;
            throw null;
        }
        iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
