/*
 * Runnable that logs the current thread name and concrete class name, runs the subclass's doWork
 * on that same thread, then logs again when it returns. Blocking waits inside doWork therefore
 * hold whatever thread runs this.
 */
package com.taobao.movie.android.common.im.service;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.Logger;

public abstract class ImWorkRunnable extends BaseWaitableRunnable {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        Logger.log("ImRunnable ImWorkRunnable", Thread.currentThread().getName() + " - " + getClass().getSimpleName());
        doWork();
        Logger.log("ImRunnable ImWorkRunnable - doWorkFinish", Thread.currentThread().getName() + " - " + getClass().getSimpleName());

    }

    public abstract void doWork();

}
