/*
 * Bridges the login library to the LoginProvider interface. notifyLogin registers a listener that
 * forwards each login result to the caller's YYLoginListener, then starts login. checkSessionValid
 * answers from LoginHelper.isLoggedIn rather than from the library's own session check.
 */
package com.velnotor.oneservice.provider.impl.userinfo;

import android.content.Context;

import com.velnotor.oneservice.userinfo.LoginProvider;
import com.velnotor.oneservice.userinfo.YYLoginListener;
import com.taobao.login4android.Login;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.sdk.infrastructure.shawshank.LoginResultListener;
import com.taobao.movie.android.sdk.infrastructure.shawshank.MovieLoginBroadcastReceiver;

import unnamed.UtTracker2;

public class LoginProviderImpl implements LoginProvider {

    @Override
    public void notifyLogin(Context context, final YYLoginListener listener) {
        // A session that is already valid is only recorded as a custom event; login still starts
        // below.
        if (Login.checkSessionValid()) {
            UtTracker2.trackCustomEvent("login_when_session_valid");
        }
        // The listener is registered before Login.login, so results from that call reach it. The
        // caller's listener must be non-null, since every callback calls it directly. Each
        // notifyLogin call adds a new listener.
        MovieLoginBroadcastReceiver.getInstance().addListener(new LoginResultListener() {
            @Override
            public void onLoginCancel() {
                listener.onLoginCancel();
            }

            @Override
            public void onLoginSuccess() {
                listener.onLoginSuccess();
            }

            @Override
            public void onLoginFail() {
                listener.onLoginFail();
            }

            @Override
            public void onLogOut() {
                listener.onLogout();
            }
        });

        Login.login(false);
    }

    @Override
    public boolean checkSessionValid() {
        return LoginHelper.isLoggedIn();
    }

}
