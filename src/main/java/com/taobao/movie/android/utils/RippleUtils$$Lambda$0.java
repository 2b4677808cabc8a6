/*
 * Runnable that holds a view and a flag captured at construction and, when run, passes both
 * unchanged to ViewTintUtils.applyRipple, so the call happens whenever the runnable is executed.
 */
package com.taobao.movie.android.utils;

import android.view.View;

import com.android.alibaba.ip.runtime.IpChange;

public final class RippleUtils$$Lambda$0
implements Runnable {
    public static transient volatile IpChange $ipChange;
    private final View arg$1;
    private final boolean arg$2;

    public RippleUtils$$Lambda$0(View view, boolean bl) {
        this.arg$1 = view;
        this.arg$2 = bl;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        // When an IpChange is installed, the call is forwarded to it and the local body is
        // skipped.
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
            return;
        }
        ViewTintUtils.applyRipple(this.arg$1, this.arg$2);
    }
}
