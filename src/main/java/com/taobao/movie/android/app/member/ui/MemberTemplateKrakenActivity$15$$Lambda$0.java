/*
 * Runnable that defers a KrakenViewCallback.bindView call with the key and view captured at
 * construction, so the binding happens when the runnable is run, not when it is created; a set
 * static $ipChange hook takes the call instead.
 */
package com.taobao.movie.android.app.member.ui;

import android.view.View;

import com.android.alibaba.ip.runtime.IpChange;

public final class MemberTemplateKrakenActivity$15$$Lambda$0 implements Runnable {
    public static transient volatile IpChange $ipChange;
    private final KrakenViewCallback arg$1;
    private final String arg$2;
    private final View arg$3;

    public MemberTemplateKrakenActivity$15$$Lambda$0(KrakenViewCallback callback, String key, View view) {
        this.arg$1 = callback;
        this.arg$2 = key;
        this.arg$3 = view;
    }

    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            this.arg$1.bindView(this.arg$2, this.arg$3);
        }
    }
}
