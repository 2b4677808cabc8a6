/*
 * Runnable that calls MemberTemplateActivity.doNothing on the held activity when run; if the
 * static $ipChange hook is set, run is forwarded to it instead and the activity is untouched.
 */
package com.taobao.movie.android.app.member.ui;

import com.android.alibaba.ip.runtime.IpChange;

public class MemberTemplateActivity$13 implements Runnable {
    public static transient volatile IpChange $ipChange;
    public final MemberTemplateActivity activity;

    public MemberTemplateActivity$13(MemberTemplateActivity activity) {
        this.activity = activity;
    }

    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            MemberTemplateActivity.doNothing(this.activity);
        }
    }
}
