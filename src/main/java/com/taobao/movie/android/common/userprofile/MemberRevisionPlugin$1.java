/*
 * Runnable that closes the MemberRevisionPlugin's dialog according to login state. With no user
 * logged in it removes the dialog's classify() entry from OverlayManager; otherwise it calls the
 * dialog's finish().
 */
package com.taobao.movie.android.common.userprofile;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.login.LoginManager;
import com.taobao.movie.android.overlay.OverlayManager;

public class MemberRevisionPlugin$1 implements Runnable {
    public static transient volatile IpChange $ipChange;
    public final MemberRevisionPlugin this$0;

    public MemberRevisionPlugin$1(MemberRevisionPlugin memberRevisionPlugin) {
        this.this$0 = memberRevisionPlugin;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else if (!LoginManager.isLogin()) {
            OverlayManager.getInstance().remove(MemberRevisionPlugin.getDialog(this.this$0).classify());
        } else {
            MemberRevisionPlugin.getDialog(this.this$0).finish();
        }
    }
}
