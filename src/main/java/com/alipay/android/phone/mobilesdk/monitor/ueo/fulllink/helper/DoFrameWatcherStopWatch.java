/*
 * Runnable that calls stopWatch on the watcher it was built with, so the call can be posted to run
 * later.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper;

final class DoFrameWatcherStopWatch implements Runnable {
    final /* synthetic */ DoFrameWatcher watcher;

    DoFrameWatcherStopWatch(DoFrameWatcher doFrameWatcher) {
        this.watcher = doFrameWatcher;
    }

    @Override
    public final void run() {
        this.watcher.stopWatch();
    }
}
