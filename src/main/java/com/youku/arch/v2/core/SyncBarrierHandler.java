package com.youku.arch.v2.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Plain Handler bound to a caller-supplied looper, with no extra behaviour.
 */
public class SyncBarrierHandler extends Handler {

    /**
     * Creates a handler bound to the given looper.
     * @param looper looper
     */
    public SyncBarrierHandler(Looper looper) {
        super(looper);
    }
}
