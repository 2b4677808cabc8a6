// Stand-in for the account sign-in SDK's SSO sign-in steps (com.taobao.android): signing in with the
// token another app handed back, with a wallet auth code, or continuing a sign-in step. No sign-in
// server stands behind it here, so each step fails at once: it broadcasts the SDK's
// "com.ali.user.sdk.login.FAIL" (locally) and nobody becomes logged in.
package com.taobao.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ali.user.mobile.model.LoginParam;
import com.taobao.android.sso.v2.launch.model.ISsoRemoteParam;

public class SsoResultLogin {

    public static final String ACTION_LOGIN_FAIL = "com.ali.user.sdk.login.FAIL";

    public static void loginWithSsoResult(Activity activity, Bundle result, ISsoRemoteParam remoteParam) {
        fail(activity);
    }

    public static void loginWithAlipayAuthCode(Activity activity, String authCode, String desKey) {
        fail(activity);
    }

    public static void continueLogin(Activity activity, LoginParam loginParam) {
        fail(activity);
    }

    private static void fail(Activity activity) {
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).sendBroadcast(new Intent(ACTION_LOGIN_FAIL));
    }
}
