/*
 * Runnable that holds a SlogWriter and one string and, when run, hands the string to the writer's
 * write method, so a log write can be queued and done later on another thread. A set $ipChange
 * takes the call instead.
 */
package com.taobao.movie.android.common.util;

import com.android.alibaba.ip.runtime.IpChange;

public final class Slog$$Lambda$0 implements Runnable {
    public static transient volatile IpChange $ipChange;
    private final SlogWriter arg$1;
    private final String arg$2;

    public Slog$$Lambda$0(SlogWriter slogWriter, String str) {
        this.arg$1 = slogWriter;
        this.arg$2 = str;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            this.arg$1.write(this.arg$2);
        }
    }
}
