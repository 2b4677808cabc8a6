package com.ali.user.mobile.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.ali.user.mobile.base.BaseFragmentActivity;
import com.ali.user.mobile.login.param.LoginParam;

/**
 * Stand-in for the sign-in SDK's login page (its page and its sign-in server are not in this
 * build); UserLoginActivity_ shows the layout, and the login task hands the page the parameters
 * of the last attempt. No one can log in here: leaving the page with back tells the SDK's
 * listeners that the login was cancelled, and the user stays not logged in.
 */
public class UserLoginActivity extends BaseFragmentActivity {

    private LoginParam mLoginParam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public LoginParam getLoginParam() {
        return mLoginParam;
    }

    public void setLoginParam(LoginParam loginParam) {
        mLoginParam = loginParam;
    }

    @Override
    public void onBackPressed() {
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("com.ali.user.sdk.login.CANCEL"));
        super.onBackPressed();
    }
}
