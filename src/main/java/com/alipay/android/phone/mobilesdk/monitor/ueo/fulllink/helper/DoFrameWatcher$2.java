package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper;

final class DoFrameWatcher$2 implements Runnable {
    final /* synthetic */ DoFrameWatcher watcher;

    DoFrameWatcher$2(DoFrameWatcher doFrameWatcher) {
        this.watcher = doFrameWatcher;
    }

    @Override
    public final void run() {
        this.watcher.endCapture();
    }
}
