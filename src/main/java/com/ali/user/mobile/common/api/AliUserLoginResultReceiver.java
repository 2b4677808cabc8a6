/*
 * Turns login-progress broadcasts into calls on a LoginBizNotifier. The "currentStep" extra picks
 * which of its four notify methods runs, and the "loginRes" extra is handed on only for the pre
 * and post steps.
 */
package com.ali.user.mobile.common.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public final class AliUserLoginResultReceiver extends BroadcastReceiver {
    /**
     * Set once by the constructor; every recognised step is dispatched to it.
     */
    private LoginBizNotifier mLoginBizNotifier;

    public AliUserLoginResultReceiver(LoginBizNotifier bizNotifier){
        mLoginBizNotifier = bizNotifier;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // Broadcasts with any other action are ignored.
        if("com.ali.user.login.biz.NOTIFYBIZ".equals(intent.getAction())){
            String step = intent.getStringExtra("currentStep");
            // The cast assumes the sender put a UnifyLoginRes under "loginRes"; if the extra is
            // missing, null is passed on.
            UnifyLoginRes loginRes = (UnifyLoginRes) intent.getSerializableExtra("loginRes");
            if ("loginPre".equals(step)) {
                mLoginBizNotifier.preNotify(loginRes);
            }else if("loginPost".equals(step)){
                mLoginBizNotifier.postNotify(loginRes);
            }else if("loginFail".equals(step)){
                mLoginBizNotifier.failNotify();
            }else if("loginCancel".equals(step)){
                // An unknown or missing step falls through and does nothing.
                mLoginBizNotifier.cancelNotify();
            }
        }
    }
}
