/*
 * Runnable that calls MemberTemplateKrakenActivity.noOpHook on the held activity when run; if the
 * static $ipChange hook is set, run is forwarded there and the activity is not touched.
 */
package com.taobao.movie.android.app.member.ui;

import com.android.alibaba.ip.runtime.IpChange;

public class MemberTemplateKrakenActivity$14 implements Runnable {
    public static transient volatile IpChange $ipChange;
    public final MemberTemplateKrakenActivity activity;

    public MemberTemplateKrakenActivity$14(MemberTemplateKrakenActivity activity) {
        this.activity = activity;
    }

    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            MemberTemplateKrakenActivity.noOpHook(this.activity);
        }
    }
}
