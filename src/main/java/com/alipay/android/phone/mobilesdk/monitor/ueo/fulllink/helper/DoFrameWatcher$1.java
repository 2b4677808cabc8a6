package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper;

final class DoFrameWatcher$1 implements Runnable {
    final /* synthetic */ DoFrameWatcher watcher;

    DoFrameWatcher$1(DoFrameWatcher doFrameWatcher) {
        this.watcher = doFrameWatcher;
    }

    @Override
    public final void run() {
        this.watcher.startCapture();
    }
}
