package com.taobao.login4android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ali.user.mobile.common.api.AliUserLogin;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.DefaultTaobaoAppProvider;
import com.taobao.login4android.session.SessionManager;

/**
 * Entry of the sign-in SDK. There is no sign-in server here: the session stays empty, so every
 * check answers "not logged in", until the user signs in on the SDK's login page (its stand-in,
 * UserLoginActivity, which a login request with UI opens) or a test fills the session through
 * {@link SessionManager#onLoginSuccess}.
 */
public class Login {
    public static SessionManager session;

    private static Context context;
    private static String oneTimeToken;
    private static long havanaSsoTokenExpiredTime;

    public static void init(Context context, String ttid, String version, LoginEnvType envType,
                            SessionManager sessionManager, DefaultTaobaoAppProvider provider) {
        Login.context = context == null ? null : context.getApplicationContext();
        session = sessionManager;
    }

    public static boolean checkSessionValid() {
        return session != null && session.checkSessionValid();
    }

    public static void login() {
        login(false);
    }

    public static void login(boolean showUi) {
        login(showUi, null);
    }

    /**
     * With UI, opens the SDK's login page as LoginController.openLoginPage does; the page tells the
     * login receivers how it ended. Without, the SDK signs in silently with the stored auto-login
     * token; none is kept here, so nothing happens.
     */
    public static void login(boolean showUi, Bundle options) {
        if (showUi && context != null) {
            new AliUserLogin().openLoginPage(context);
        }
    }

    /** No server to refresh the cookies from. */
    public static void refreshCookies() {
    }

    /** The scenes (changing the phone number...) are the sign-in server's web pages; none is here. */
    public static void navByScene(Context context, String scene) {
    }

    /** Drops the session and tells the login receivers. */
    public static void logout(Context context) {
        if (session != null) {
            session.clearSessionInfo();
            session.clearAutoLoginInfo();
        }
        Context target = context != null ? context : Login.context;
        if (target != null) {
            Intent intent = new Intent(LoginAction.NOTIFY_LOGOUT.name());
            intent.putExtra("ACTION_LOGIN_RESULT_KEY", LoginAction.NOTIFY_LOGOUT.ordinal());
            target.sendBroadcast(intent);
        }
    }

    public static String getSid() {
        return session == null ? null : session.getSid();
    }

    public static String getUserId() {
        return session == null ? null : session.getUserId();
    }

    public static String getNick() {
        return session == null ? null : session.getNick();
    }

    public static String getDisplayNick() {
        return getNick();
    }

    /** The session id of the sub account; none is kept here, so it is the session id. */
    public static String getSubSid() {
        return getSid();
    }

    public static String getEcode() {
        return session == null ? null : session.getEcode();
    }

    public static String getLoginToken() {
        return session == null ? null : session.getLoginToken();
    }

    public static String getOneTimeToken() {
        return oneTimeToken;
    }

    public static void setOneTimeToken(String token) {
        oneTimeToken = token;
    }

    public static void setHavanaSsoTokenExpiredTime(long expiredTime) {
        havanaSsoTokenExpiredTime = expiredTime;
    }
}
