/*
 * Runnable bound to an AlertSyncInfoPlugin that settles the plugin's overlay task when it runs.
 * When the hook does not take over, a logged-in user finishes the delegate's task, and a
 * logged-out user makes the overlay manager move to the next task in the delegate's classify
 * group.
 */
package com.taobao.movie.android.common.userprofile;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.overlay.OverlayTaskManager;

public class AlertSyncInfoPlugin$1 implements Runnable {
    private static transient IpChange $ipChange;
    final AlertSyncInfoPlugin this$0;

    AlertSyncInfoPlugin$1(AlertSyncInfoPlugin alertSyncInfoPlugin) {
        this.this$0 = alertSyncInfoPlugin;
    }

    @Override
    public void run() {
        // When the runtime reports a replacement for this method id, the call is forwarded and the
        // local branch is skipped.
        if (AndroidInstantRuntime.support($ipChange, "2120441280")) {
            $ipChange.ipc$dispatch("2120441280", new Object[]{this});
        } else if (LoginHelper.isLoggedIn()) {
            if (AlertSyncInfoPlugin.getTaskDelegate(this.this$0) != null) {
                AlertSyncInfoPlugin.getTaskDelegate(this.this$0).finish();
            }
        } else {
            OverlayTaskManager.getInstance().runNext(AlertSyncInfoPlugin.getTaskDelegate(this.this$0).classify());
        }
    }
}
