/*
 * Abstract contract for login, logout, session checks and login-related receivers, built on
 * ShawshankManager, with every behavior left to subclasses. Login requests report back through
 * OnLoginResultInterface with one of the int status codes declared here. The two string constants
 * and six codes live here so implementations and callers share the same values. Receivers added
 * through registerLoginReceiver are removed through its matching unregister method.
 */
package com.taobao.movie.android.integration.common.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;

import unnamed.ShawshankManager;
import unnamed.UserInfo;

public abstract class LoginExtService extends ShawshankManager {

    public static final String ACTION_LOGIN = "ACTION_LOGIN";
    public static final String ACTION_LOGIN_RESULT_KEY = "ACTION_LOGIN_RESULT_KEY";

    /**
     * Distinct values 0 through 5 passed to OnResultStatus; a handler switching on status should
     * also expect the logout and bind codes, not only the three login outcomes.
     */
    public static final int LOGIN_SUCC = 0;
    public static final int LOGIN_FAIL = 1;
    public static final int LOGIN_CANCEL = 2;
    public static final int LOGOUT = 3;
    public static final int BIND_SUCC = 4;
    public static final int BIND_FAIL = 5;

    /**
     * Single-method callback; the int it receives is not range-checked by the type, so an
     * implementation may pass any value.
     */
    public interface OnLoginResultInterface {
        public void OnResultStatus(int status);
    }


    public abstract boolean checkSessionValid();//只检测是否有登录态

    public abstract void logout(Context context);

    public abstract UserInfo getLoginInfo();

    //必须context是activity
    public abstract void preLoginWithDialog(Activity activity,
                                            OnLoginResultInterface onLoginResultInterface);

    //必须context是activity
    public abstract void preLoginWithDialog(Activity activity, Bundle bundle,
                                            OnLoginResultInterface onLoginResultInterface);

    /**
     * Takes the same Activity, Bundle and callback parameters as the second preLoginWithDialog
     * overload; how it differs is left entirely to the implementation.
     */
    public abstract void preLoginWithQTaobaoAccount(Activity activity, Bundle bundle,
                                                    OnLoginResultInterface onLoginResultInterface);


    public abstract void autoLogin(boolean isLastLoginUid);

    /**
     * Pair each call with unregisterLoginReceiver for the same receiver object.
     */
    public abstract void registerLoginReceiver(BroadcastReceiver broadcastReceiver);

    public abstract void unregisterLoginReceiver(BroadcastReceiver broadcastReceiver);


    /**
     * Deprecated overloads that take a boolean flag instead of an Activity; the second adds a
     * Bundle to the first.
     */
    @Deprecated
    public abstract void preLogin(boolean isQTEntrance,
                                  OnLoginResultInterface onLoginResultInterface);

    @Deprecated
    public abstract void preLogin(boolean isQTEntrance, Bundle extObj,
                                  OnLoginResultInterface onLoginResultInterface);
}
