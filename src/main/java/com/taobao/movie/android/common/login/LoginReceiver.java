/*
 * Turns login broadcasts into calls on the LoginHelper given at construction: each intent carries
 * a LoginAction ordinal under ACTION_LOGIN_RESULT_KEY, which onReceive matches to the helper's
 * static invoke method for logout, success, cancel or failure.
 */
package com.taobao.movie.android.common.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pnf.dex2jar;
import com.taobao.login4android.broadcast.LoginAction;

public class LoginReceiver extends BroadcastReceiver {
    final LoginHelper loginHelper;

    public LoginReceiver(LoginHelper loginHelper) {
        this.loginHelper = loginHelper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // A missing extra defaults to the failure ordinal, so it runs the login-failure path; any
        // other unmatched ordinal does nothing.
        int action = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", LoginAction.NOTIFY_LOGIN_FAILED.ordinal());
        if (action == LoginAction.NOTIFY_LOGOUT.ordinal()) {
            LoginHelper.invokeLogout(loginHelper);
        } else if (action == LoginAction.NOTIFY_LOGIN_SUCCESS.ordinal()) {
            LoginHelper.invokeLoginSuccess(loginHelper);
        } else if (action == LoginAction.NOTIFY_LOGIN_CANCEL.ordinal()) {
            LoginHelper.invokeLoginCancel(loginHelper);
        } else if (action == LoginAction.NOTIFY_LOGIN_FAILED.ordinal()) {
            LoginHelper.invokeLoginFail(loginHelper);
        }
    }
}
