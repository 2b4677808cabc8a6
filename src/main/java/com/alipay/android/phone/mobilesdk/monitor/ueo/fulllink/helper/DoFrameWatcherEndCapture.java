/*
 * Runnable that calls endCapture on the watcher it was built with, so the call can be posted to
 * run later.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper;

final class DoFrameWatcherEndCapture implements Runnable {
    final /* synthetic */ DoFrameWatcher watcher;

    DoFrameWatcherEndCapture(DoFrameWatcher doFrameWatcher) {
        this.watcher = doFrameWatcher;
    }

    @Override
    public final void run() {
        this.watcher.endCapture();
    }
}
