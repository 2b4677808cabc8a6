/*
 * Runnable base that lets a worker thread block until a callback on another thread signals it,
 * using this object's monitor and one boolean flag. A signal given before the wait is kept in the
 * flag, so the two calls may come in either order, and several signals before one wait count as
 * one.
 */
package com.taobao.movie.android.common.im.service;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class BaseWaitableRunnable implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    private boolean notified;

    /**
     * Returns once doThreadNotify has been called since the last wait returned, at once if the
     * callback came before this wait started.
     */
    public synchronized void doThreadWait() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        try {
            // The loop guards against spurious wakeups: waking without the flag set means waiting
            // again.
            while (!notified) {
                wait();
            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait here without a signal, and the flag is still cleared
            // below.
            e.printStackTrace();
        }
        notified = false;
    }

    public synchronized void doThreadNotify() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        notified = true;
        // notify wakes a single waiting thread, matching one worker blocked on this object.
        notify();
    }
}
