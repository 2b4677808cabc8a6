/*
 * Receives login broadcasts, reads a result code from the intent, and passes it to the matching
 * static notify method of LoginManager along with the manager held here.
 */
package com.taobao.movie.android.common.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.login4android.broadcast.LoginAction;

import pnf.this_.object.does.not.Exist;

import unnamed.LoginManager;

public class LoginHelper$1 extends BroadcastReceiver {
    final LoginManager loginManager;

    public LoginHelper$1(LoginManager loginManager2) {
        this.loginManager = loginManager2;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        // A missing extra defaults to the failed ordinal, so an intent without the key is treated
        // as a login failure.
        int intExtra = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", LoginAction.NOTIFY_LOGIN_FAILED.ordinal());
        // Codes are compared against LoginAction ordinals. Any code matching none of the four is
        // ignored.
        if (intExtra == LoginAction.NOTIFY_LOGOUT.ordinal()) {
            LoginManager.notifyLogout(this.loginManager);
        } else if (intExtra == LoginAction.NOTIFY_LOGIN_SUCCESS.ordinal()) {
            LoginManager.notifyLoginSuccess(this.loginManager);
        } else if (intExtra == LoginAction.NOTIFY_LOGIN_CANCEL.ordinal()) {
            LoginManager.notifyLoginCancel(this.loginManager);
        } else if (intExtra == LoginAction.NOTIFY_LOGIN_FAILED.ordinal()) {
            LoginManager.notifyLoginFail(this.loginManager);
        }
    }
}
