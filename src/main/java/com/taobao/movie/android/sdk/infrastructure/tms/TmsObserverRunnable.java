/*
 * A Runnable that carries an ITmsObserver given at construction; run hands the runnable itself to
 * the ISurgeon dispatcher under key "1" when InstrumentAPI supports that key.
 */
package com.taobao.movie.android.sdk.infrastructure.tms;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Objects;

public class TmsObserverRunnable implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    TmsManager outer;

    /**
     * Final, so the observer is fixed for the runnable's whole life.
     */
    final ITmsObserver tmsObserver;

    TmsObserverRunnable(TmsManager tmsManager, ITmsObserver iTmsObserver) {
        this.tmsObserver = iTmsObserver;
    }

    public void run() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            int i = TmsManager.INITIAL_CODE;
            Objects.requireNonNull(null);
            throw null;
        }
        iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
