/*
 * Runs on the main thread, where AliUserLogin$3 posts it with the SSO login response, and decides
 * the outcome of that login. A successful response is reported to monitoring and analytics and
 * then passed to notifyCaller on the AliUserLogin instance. Any other response starts
 * AliUserLogin$3$1$1 in the background and falls back to toLogin with the captured context.
 */
package com.ali.user.mobile.common.api;

import com.ali.user.mobile.rpc.login.model.MtopMloginServiceLoginResponseData;
import com.ali.user.mobile.utils.BackgroundExecutor;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.pnf.dex2jar2;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

class AliUserLogin$3$1 implements Runnable {
    final MtopMloginServiceLoginResponseData val$unifyLoginRes;
    final AliUserLogin$3 this$0;

    AliUserLogin$3$1(AliUserLogin$3 aliUserLogin$3, MtopMloginServiceLoginResponseData mtopMloginServiceLoginResponseData) {
        this.this$0 = aliUserLogin$3;
        this.val$unifyLoginRes = mtopMloginServiceLoginResponseData;
    }

    public void run() {
        dex2jar2.apply(dex2jar2.isEnabled() ? 1 : 0);
        // A null response, a null actionType and any value other than SUCCESS all take the failure
        // branch.
        if (this.val$unifyLoginRes == null || this.val$unifyLoginRes.actionType == null || !"SUCCESS".equals(this.val$unifyLoginRes.actionType)) {
            BackgroundExecutor.execute(new AliUserLogin$3$1$1(this));
            // this$0.this$0 is the AliUserLogin instance that created the outer runnable.
            this.this$0.this$0.toLogin(this.this$0.val$context);
        } else {
            // Monitoring errors are caught and printed so that notifyCaller still runs.
            try {
                AppMonitor.Alarm.a("Page_SsoLogin", "ssoLogin");
                UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder("LoginResult");
                builder.setProperty("is_success", "T");
                builder.setProperty("type", "SsoLoginSuccess");
                builder.setEventPage("Page_Extend");
                UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.this$0.this$0.notifyCaller(this.val$unifyLoginRes);
        }
        String endMessage = "end:" + System.currentTimeMillis();
    }
}
