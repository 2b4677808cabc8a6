/*
 * Base for tasks posted to the im-accs handler: run logs the thread name and the concrete class
 * name before and after doAccsAction, and subclasses supply the work.
 */
package com.taobao.movie.android.common.im.accs;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.im.service.BaseWaitableRunnable;

import unnamed.Logger4;

public abstract class ImAccsMsgRunnable extends BaseWaitableRunnable {
    private static transient ISurgeon $surgeonFlag;

    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        // When a surgeon hook is installed for id "1", run is handed to it and both the logging
        // and doAccsAction are skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        Logger4.c("ImRunnable ImAccsRunnable", Thread.currentThread().getName() + " - " + this.getClass().getSimpleName());
        doAccsAction();
        // Skipped if doAccsAction throws, so a start log with no matching finish log marks a
        // failed task.
        Logger4.c("ImRunnable ImAccsRunnable - doWorkFinish", Thread.currentThread().getName() + " - " + this.getClass().getSimpleName());
    }

    public abstract void doAccsAction();
}
