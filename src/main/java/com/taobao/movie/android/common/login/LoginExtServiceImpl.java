/*
 * Implements LoginExtService by forwarding most calls to static LoginHelper methods for user info,
 * logout, session refresh, several login entry points and login broadcast receivers. Before
 * forwarding, every method asks InstrumentAPI.support whether the static $surgeonFlag handles its
 * string key. If it does, the arguments go to surgeon$dispatch and LoginHelper is not called. Each
 * method owns its own key from "1" to "11", assigned independently of declaration order.
 */
package com.taobao.movie.android.common.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import unnamed.UserInfo;

public class LoginExtServiceImpl extends LoginExtService {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public UserInfo getLoginInfo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (UserInfo) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        // Without a dispatch the user info comes straight from LoginHelper.getLoginInfo, so
        // whatever it returns, null included, reaches the caller unchanged.
        return LoginHelper.getLoginInfo();
    }

    @Override
    public void logout(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, context});
            return;
        }
        LoginHelper.logout(context);
    }

    @Override
    public void autoLogin(boolean isForeground) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, isForeground});
            return;
        }
        // Despite the name, the undispatched path only calls LoginHelper.refreshSessionIfNeeded,
        // passing the foreground flag through.
        LoginHelper.refreshSessionIfNeeded(isForeground);
    }

    @Override
    public void preLogin(boolean isforeground, OnLoginResultInterface mLoginListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, isforeground, mLoginListener});
            return;
        }
        // The bundle-free overload uses LoginHelper.login, while the overload below routes its
        // Bundle to loginWithBundle instead.
        LoginHelper.login(isforeground,mLoginListener);
    }

    @Override
    public void preLogin(boolean isforeground, Bundle mLoginBundle, OnLoginResultInterface mLoginListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, isforeground, mLoginBundle, mLoginListener});
            return;
        }
        LoginHelper.loginWithBundle(isforeground,mLoginBundle,mLoginListener);
    }

    @Override
    public void preLoginWithDialog(Activity activity, OnLoginResultInterface mLoginListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, activity, mLoginListener});
            return;
        }
        // The dialog variants take an Activity and go to loginWithActivity, or to
        // loginWithActivityBundle when a Bundle is given. The Bundle overload uses key "3" and
        // this one uses "4".
        LoginHelper.loginWithActivity(activity,mLoginListener);
    }

    @Override
    public void preLoginWithDialog(Activity activity, Bundle mLoginBundle, OnLoginResultInterface mLoginListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, activity, mLoginBundle, mLoginListener});
            return;
        }
        LoginHelper.loginWithActivityBundle(activity,mLoginBundle,mLoginListener);
    }

    @Override
    public void preLoginWithQTaobaoAccount(final Activity activity, final Bundle mLoginBundle, final OnLoginResultInterface mLoginListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, activity, mLoginBundle, mLoginListener});
        }
    }

    @Override
    public boolean checkSessionValid() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Boolean) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // Session validity is reported as LoginHelper.isLoggedIn. A dispatched result is unboxed
        // from Boolean, so a null would throw NullPointerException.
        return LoginHelper.isLoggedIn();
    }

    @Override
    public void registerLoginReceiver(BroadcastReceiver receiver) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, receiver});
            return;
        }
        // Receivers go to LoginHelper.registerReceiver2 under key "6", and the matching removal
        // below uses unregisterReceiver2 under key "7".
        LoginHelper.registerReceiver2(receiver);
    }

    @Override
    public void unregisterLoginReceiver(BroadcastReceiver receiver) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, receiver});
            return;
        }
        LoginHelper.unregisterReceiver2(receiver);
    }
}
