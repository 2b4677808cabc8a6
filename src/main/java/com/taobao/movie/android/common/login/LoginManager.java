package com.taobao.movie.android.common.login;

import android.app.Activity;
import android.content.BroadcastReceiver;

import com.taobao.movie.android.integration.common.service.LoginExtService;

import unnamed.UserInfo;

/**
 * Static front of the login state for pages that ask "who is logged in". It reads everything from
 * LoginHelper, so while no one is logged in every id here is null and isLogin() is false.
 */
public class LoginManager {

    private static LoginManager instance;

    /** Id of the logged-in user, read again on each getInstance(); null when logged out. */
    public String userId;

    /** Account id used for sign-in reports; the same id as userId. */
    public String signInAccountId;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        UserInfo info = getLoginInfo();
        instance.userId = info.userId;
        instance.signInAccountId = info.userId;
        return instance;
    }

    /** Callers run this before reading the state; LoginHelper needs no set-up, so it only makes the instance. */
    public static void init() {
        getInstance();
    }

    /** The same set-up as init(), for callers that hold the instance. */
    public void initLogin() {
        init();
    }

    public static boolean isLogin() {
        return LoginHelper.isLoggedIn();
    }

    public static UserInfo getLoginInfo() {
        return LoginHelper.getLoginInfo();
    }

    public static UserInfo getUserInfo() {
        return LoginHelper.getLoginInfo();
    }

    /** The session (sid, ecode, nick) of the logged-in user. */
    public static UserInfo getUserSession() {
        return LoginHelper.getLoginInfo();
    }

    public static void login(Activity activity, LoginExtService.OnLoginResultInterface callback) {
        LoginHelper.loginWithActivity(activity, callback);
    }

    public static void registerLoginReceiver(BroadcastReceiver receiver) {
        LoginHelper.registerReceiver2(receiver);
    }

    public static void unregisterLoginReceiver(BroadcastReceiver receiver) {
        LoginHelper.unregisterReceiver2(receiver);
    }
}
