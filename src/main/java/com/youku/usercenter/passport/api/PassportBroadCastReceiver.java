/*
 * Turns local passport broadcasts into calls on Passport's static event methods. Token, ytid and
 * cookie values are read from the intent extras for the actions that carry them. Unknown actions
 * are ignored, and any exception from a handler is caught and printed so it does not propagate out
 * of onReceive.
 */
package com.youku.usercenter.passport.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 广播事件
 */
public class PassportBroadCastReceiver extends BroadcastReceiver {
    public PassportBroadCastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // TextUtils.equals accepts a null action, which simply matches no branch.
            if (TextUtils.equals(action, "passport_user_login")) {
                Passport.onUserLogin();
            } else if (TextUtils.equals(action, "passport_user_logout")) {
                Passport.onUserLogout();
            } else if (TextUtils.equals(action, "passport_expire_logout")) {
                Passport.onExpireLogout();
            } else if (TextUtils.equals(action, "passport_token_refreshed")) {
                // The "passport_stoken" and "passport_ytid" extras become the token and sid passed
                // to Passport; a missing extra arrives as null.
                String newToken = intent.getStringExtra("passport_stoken");
                String ytid = intent.getStringExtra("passport_ytid");
                Passport.onTokenRefreshed(newToken, ytid);
            } else if (TextUtils.equals(action, "passport_cookie_refreshed")) {
                String pkuCookie = intent.getStringExtra("passport_cookie");
                Passport.onCookieRefreshed(pkuCookie);
            } else if (TextUtils.equals(action, "passport_login_cancel")) {
                Passport.onLoginCancel();
            }
        } catch (Exception e) {
            // 捕获一下异常
            e.printStackTrace();
        }

    }
}
