/*
 * Receives login-result broadcasts for the settings screen; when the result code is 3, it closes
 * the progress dialog, drops pending logout messages and finishes the activity.
 */
package com.taobao.movie.android.app.settings.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听登录状态
 */
class LoginResultReceiver extends BroadcastReceiver{
    final SettingActivity activity;

    LoginResultReceiver(final SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // A missing extra defaults to 1, which is not 3, so such broadcasts change nothing.
        int result = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1);
        if (3 == result) {
            activity.dismissProgressDialog();
            // Removing queued logout messages keeps them from being handled after the activity has
            // finished.
            activity.handler.removeMessages(SettingActivity.logoutMessageWhat);
            activity.finish();
        }
    }
}
