/*
 * No-op base implementation of SpringAnimationsProgressListener, so a subclass can override just
 * the callback it needs. Each method acts only when the ISurgeon instance in $surgeonFlag supports
 * its key, in which case the call and its two ints are dispatched there; otherwise it returns
 * without doing anything.
 */
package com.taobao.movie.android.integration.utils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class SimpleSpringAnimationsProgressListener implements SpringAnimationsProgressListener {
    private static transient ISurgeon $surgeonFlag;

    @Override // com.taobao.movie.android.integration.utils.SpringAnimationsProgressListener
    public void onAnimationProgressUpdate(int i, int i2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)});
        }
    }

    @Override // com.taobao.movie.android.integration.utils.SpringAnimationsProgressListener
    public void onAnimationFinish(int i, int i2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)});
        }
    }
}
