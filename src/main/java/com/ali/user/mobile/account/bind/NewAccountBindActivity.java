package com.ali.user.mobile.account.bind;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the sign-in SDK's account-bind web page (its page is not in this build). It is
 * started with the bind page's address ("UrlKey"); no bind is done here, so it tells the caller
 * that the bind failed and closes.
 */
public class NewAccountBindActivity extends Activity {

    private static OnBindCaller sOnBindCaller;

    /** The callback of the next bind page, handed over before the page starts. */
    public static void setOnBindCaller(OnBindCaller caller) {
        sOnBindCaller = caller;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBindCaller caller = sOnBindCaller;
        sOnBindCaller = null;
        if (caller != null) {
            caller.onBindError(null);
        }
        finish();
    }
}
