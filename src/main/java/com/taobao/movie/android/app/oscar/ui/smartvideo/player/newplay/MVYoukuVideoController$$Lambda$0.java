/*
 * Runnable that holds one MVYoukuVideoController and calls its runPendingTask when run, so that
 * work can be posted as a plain task.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay;

import com.android.alibaba.ip.runtime.IpChange;

public final class MVYoukuVideoController$$Lambda$0 implements Runnable {
    public static transient volatile IpChange $ipChange;
    private final MVYoukuVideoController arg$1;

    public MVYoukuVideoController$$Lambda$0(MVYoukuVideoController controller) {
        this.arg$1 = controller;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        // A set hook takes the call instead, and runPendingTask is skipped.
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            this.arg$1.runPendingTask();
        }
    }
}
