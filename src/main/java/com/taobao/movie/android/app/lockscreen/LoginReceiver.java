/*
 * Broadcast receiver that tells the lock screen mediator when a login result broadcast reports
 * success.
 */
package com.taobao.movie.android.app.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginReceiver extends BroadcastReceiver {
    final LockScreenMediator mediator;

    LoginReceiver(LockScreenMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra falls back to 1, so only an explicit status of 0 triggers the success
        // call.
        int status = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1);
        if (status == 0) {
            mediator.onLoginSuccess();
        }
    }
}
