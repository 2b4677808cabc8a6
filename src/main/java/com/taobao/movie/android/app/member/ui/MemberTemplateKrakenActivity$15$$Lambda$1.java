/*
 * Runnable that defers KrakenViewCallback.attachView for the captured view until run; the callback
 * and view are fixed at construction, and a set static $ipChange hook receives the call instead.
 */
package com.taobao.movie.android.app.member.ui;

import android.view.View;

import com.android.alibaba.ip.runtime.IpChange;

public final class MemberTemplateKrakenActivity$15$$Lambda$1 implements Runnable {
    public static transient volatile IpChange $ipChange;
    private final KrakenViewCallback arg$1;
    private final View arg$2;

    public MemberTemplateKrakenActivity$15$$Lambda$1(KrakenViewCallback callback, View view) {
        this.arg$1 = callback;
        this.arg$2 = view;
    }

    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            this.arg$1.attachView(this.arg$2);
        }
    }
}
