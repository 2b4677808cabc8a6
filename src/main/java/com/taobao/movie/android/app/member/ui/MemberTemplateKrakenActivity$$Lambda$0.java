/*
 * Runnable that calls rebindWeexInfo on the captured activity when run, unless the static
 * $ipChange hook is set, in which case the call is forwarded to it with this instance.
 */
package com.taobao.movie.android.app.member.ui;

import com.android.alibaba.ip.runtime.IpChange;

public final class MemberTemplateKrakenActivity$$Lambda$0 implements Runnable {
    public static transient volatile IpChange $ipChange;
    private final MemberTemplateKrakenActivity arg$1;

    public MemberTemplateKrakenActivity$$Lambda$0(MemberTemplateKrakenActivity activity) {
        this.arg$1 = activity;
    }

    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            this.arg$1.rebindWeexInfo();
        }
    }
}
