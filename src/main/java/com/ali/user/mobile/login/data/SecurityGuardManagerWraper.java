package com.ali.user.mobile.login.data;

import android.view.View;

/**
 * Stand-in for the sign-in SDK's wrapper of the security SDK's behaviour collection (which keys,
 * focus changes, taps and touches of a page feed its risk checks). The security SDK is not in this
 * build, so nothing is collected; only the members the register page calls.
 */
public class SecurityGuardManagerWraper {

    public static void initPage(String pageName) {
    }

    public static void onKeyDown(View view, String pageName, String controlName) {
    }

    public static void onFocusChange(View view, String pageName, String controlName) {
    }

    public static void onControlClick(String pageName, String controlName) {
    }

    public static void onTouchScreen(View view, String pageName, String controlName) {
    }
}
