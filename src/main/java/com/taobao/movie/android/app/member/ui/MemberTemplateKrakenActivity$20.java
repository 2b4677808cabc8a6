/*
 * Runnable that cancels the DownloadManager task with the id captured at construction when run;
 * when the static $ipChange hook is set, run is forwarded to it and no cancel happens here.
 */
package com.taobao.movie.android.app.member.ui;

import com.android.alibaba.ip.runtime.IpChange;

import unnamed.DownloadManager;

public class MemberTemplateKrakenActivity$20 implements Runnable {
    public static transient volatile IpChange $ipChange;
    public final MemberTemplateKrakenActivity activity;
    public final int id;

    public MemberTemplateKrakenActivity$20(MemberTemplateKrakenActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange != null) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            DownloadManager.getInstance().cancel(this.id);
        }
    }
}
