/*
 * Turns login-state broadcasts into callbacks for listeners that are waiting for one login
 * outcome, then announces the outcome again inside the app. A single lazily created instance holds
 * the pending listeners. addListener queues them, and onReceive maps the intent action to a
 * LoginAction, calls the matching callback on the queued listeners, empties the queue and sends a
 * local broadcast carrying the action's ordinal. Success also records the user's nick and id for
 * user tracking, while logout clears that account and refreshes cookies.
 */
package com.taobao.movie.android.sdk.infrastructure.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.ArrayList;

public class MovieLoginBroadcastReceiver extends BroadcastReceiver {
    /**
     * When this static hook is set, every method except the constructor hands its arguments to
     * ipc$dispatch and skips its own body.
     */
    public transient static volatile IpChange $ipChange;
    private static MovieLoginBroadcastReceiver instance;
    /**
     * Listeners waiting for the next login outcome; every outcome empties this list, so each
     * registration gets at most one callback.
     */
    private ArrayList<LoginResultListener> listeners = new ArrayList();

    private MovieLoginBroadcastReceiver() {
    }

    /**
     * The constructor is private, so this is the only way to get the receiver; the first call
     * creates it and later calls return that same object.
     */
    public static MovieLoginBroadcastReceiver getInstance() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return (MovieLoginBroadcastReceiver) ipChange.ipc$dispatch("a.()Lcom/taobao/movie/android/sdk/infrastructure/login/MovieLoginBroadcastReceiver;", new Object[0]);
        }
        if (instance == null) {
            instance = new MovieLoginBroadcastReceiver();
        }
        return instance;
    }

    /**
     * contains compares with equals, so registering the same listener twice before an outcome
     * still yields a single callback.
     */
    public void addListener(LoginResultListener movieLoginListener) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (!(this.listeners.contains(movieLoginListener))) {
                this.listeners.add(movieLoginListener);
            }
            return;
        }
        ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/sdk/infrastructure/login/b;)V", new Object[]{this, movieLoginListener});
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int i = 0;
        IpChange ipChange = $ipChange;
        int i2;
        ArrayList<LoginResultListener> notified;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            LoginAction valueOf;
            if (intent != null) {
                // The intent action must be the exact name of a LoginAction constant.
                valueOf = LoginAction.valueOf(intent.getAction());
                if (valueOf != null) {
                    switch (valueOf) {
                        // Callbacks run over a copy of the list, so a listener that registers
                        // again from inside its callback lands in the emptied list and waits for
                        // the next outcome instead of being called twice now.
                        case NOTIFY_LOGIN_SUCCESS:
                            // The list is cleared before listeners are notified, and listeners are
                            // notified before the broadcast goes out.
                            notified = new ArrayList<LoginResultListener>(this.listeners);
                            this.listeners.clear();
                            for (i2 = 0; i2 < notified.size(); i2++) {
                                ((LoginResultListener) notified.get(i2)).onLoginSuccess();
                            }
                            // Receivers get only the ordinal, so reading the result depends on the
                            // declaration order of the LoginAction constants.
                            sendLoginResult(valueOf.ordinal());
                            UTFacade.setUserAccount(Login.getNick(), Login.getUserId());
                            return;
                        case NOTIFY_LOGIN_CANCEL:
                            notified = new ArrayList<LoginResultListener>(this.listeners);
                            this.listeners.clear();
                            for (i2 = 0; i2 < notified.size(); i2++) {
                                ((LoginResultListener) notified.get(i2)).onLoginCancel();
                            }
                            sendLoginResult(valueOf.ordinal());
                            return;
                        case NOTIFY_LOGIN_FAILED:
                            notified = new ArrayList<LoginResultListener>(this.listeners);
                            this.listeners.clear();
                            for (i2 = 0; i2 < notified.size(); i2++) {
                                ((LoginResultListener) notified.get(i2)).onLoginFailed();
                            }
                            sendLoginResult(valueOf.ordinal());
                            return;
                        case NOTIFY_LOGOUT:
                            while (i < this.listeners.size()) {
                                this.listeners.get(i);
                                i++;
                            }
                            // Logout discards every pending listener without calling any of their
                            // callbacks.
                            this.listeners.clear();
                            sendLoginResult(valueOf.ordinal());
                            // Clears the tracked account that the success branch set.
                            UTFacade.setUserAccount((String) null, (String) null);
                            Login.refreshCookies();
                            return;
                        default:
                            return;
                    }
                }
            }
            return;
        }
        ipChange.ipc$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[]{this, context, intent});
    }

    /**
     * Sends through LocalBroadcastManager on the application context, so only receivers in this
     * process that are registered for the literal action "MovieConstants.ACTION_LOGIN" see it,
     * with the int stored under "ACTION_LOGIN_RESULT_KEY".
     */
    private void sendLoginResult(int i) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            LocalBroadcastManager instance = LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getApplicationContext());
            Intent intent = new Intent("MovieConstants.ACTION_LOGIN");
            intent.putExtra("ACTION_LOGIN_RESULT_KEY", i);
            instance.sendBroadcast(intent);
            return;
        }
        ipChange.ipc$dispatch("a.(I)V", new Object[]{this, Integer.valueOf(i)});
    }
}
