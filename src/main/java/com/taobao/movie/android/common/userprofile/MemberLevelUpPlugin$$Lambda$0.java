/*
 * Runnable that, when run, calls showDialog on the MemberLevelUpPlugin given to its constructor,
 * so showing the dialog can be posted and done later; if $ipChange is set, the call goes there
 * instead.
 */
package com.taobao.movie.android.common.userprofile;

import com.android.alibaba.ip.runtime.IpChange;

public final class MemberLevelUpPlugin$$Lambda$0 implements Runnable {
    public static transient volatile IpChange $ipChange;
    private final MemberLevelUpPlugin arg$1;

    public MemberLevelUpPlugin$$Lambda$0(MemberLevelUpPlugin memberLevelUpPlugin) {
        this.arg$1 = memberLevelUpPlugin;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            this.arg$1.showDialog();
        }
    }
}
