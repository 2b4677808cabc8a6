/*
 * Runnable that captures a YoukuActivityPlugin and a MemberChangeResultVO when built and, when
 * run, passes that result to the plugin's showDialog, so the dialog can be shown later by whatever
 * thread or handler runs it. If a $ipChange handler is set, run() forwards to it and skips
 * showDialog.
 */
package com.taobao.movie.android.common.userprofile;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;

public final class YoukuActivityPlugin$$Lambda$0 implements Runnable {
    public static transient volatile IpChange $ipChange;
    private final YoukuActivityPlugin arg$1;
    private final MemberChangeResultVO arg$2;

    public YoukuActivityPlugin$$Lambda$0(YoukuActivityPlugin youkuActivityPlugin, MemberChangeResultVO memberChangeResultVO) {
        this.arg$1 = youkuActivityPlugin;
        this.arg$2 = memberChangeResultVO;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            this.arg$1.showDialog(this.arg$2);
        }
    }
}
