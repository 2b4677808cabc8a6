/*
 * Runnable bound to a MemberBirthdayPlugin that settles its overlay task: a logged-in user
 * finishes the delegate's task, while a logged-out user makes the overlay manager run the next
 * task in the delegate's classify group.
 */
package com.taobao.movie.android.common.userprofile;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.overlay.OverlayTaskManager;

public class MemberBirthdayPlugin$1 implements Runnable {
    private static transient IpChange $ipChange;
    final MemberBirthdayPlugin this$0;

    MemberBirthdayPlugin$1(MemberBirthdayPlugin memberBirthdayPlugin) {
        this.this$0 = memberBirthdayPlugin;
    }

    @Override
    public void run() {
        if (AndroidInstantRuntime.support($ipChange, "1839826224")) {
            $ipChange.ipc$dispatch("1839826224", new Object[]{this});
            return;
        }
        // Login state is read when the runnable runs, not when it was created.
        if (LoginHelper.isLoggedIn()) {
            MemberBirthdayPlugin.getTaskDelegate(this.this$0).finish();
        } else {
            OverlayTaskManager.getInstance().runNext(MemberBirthdayPlugin.getTaskDelegate(this.this$0).classify());
        }
    }
}
