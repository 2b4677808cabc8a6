/*
 * Runnable that delivers a running-info object to the dispatcher of the given callback by calling
 * RunningInfoDispatcher.access$8900. The listener is stored at construction, but run reads only
 * holder and info.
 */
package com.uc.webview.export.internal.setup;

final class RunningInfoTask implements Runnable {
    final RunningInfoCallback holder;
    final RunningInfoListener listener;
    final UCMRunningInfo info;

    RunningInfoTask(RunningInfoCallback callback, RunningInfoListener runningInfoListener, UCMRunningInfo uCMRunningInfo) {
        this.holder = callback;
        this.listener = runningInfoListener;
        this.info = uCMRunningInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RunningInfoDispatcher.access$8900(this.holder.dispatcher, this.info);
    }
}
