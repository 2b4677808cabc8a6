/*
 * Single process-wide receiver that turns login broadcasts into calls on registered
 * LoginResultListener objects, then relays each handled outcome as an in-app local broadcast.
 * Callers get the instance through getInstance and register with addListener. onReceive maps the
 * intent action to a LoginAction, runs the matching callback on a snapshot of the listeners, then
 * sends the local broadcast. Success also pushes the current account to the tracker and crash
 * reporter, and logout clears it from them.
 */
package com.taobao.movie.android.sdk.infrastructure.shawshank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;

import java.util.ArrayList;

import unnamed.AppEntry;
import unnamed.UtTracker;

public class MovieLoginBroadcastReceiver extends BroadcastReceiver {
    /**
     * Shared hook checked at the top of every method. When InstrumentAPI.support accepts it for
     * the method's id, the call goes to surgeon$dispatch and the body below is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    private static MovieLoginBroadcastReceiver instance;
    private ArrayList<LoginResultListener> listeners = new ArrayList<>();

    private MovieLoginBroadcastReceiver() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards, unless the
     * hook takes over.
     */
    public static MovieLoginBroadcastReceiver getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (MovieLoginBroadcastReceiver) iSurgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            instance = new MovieLoginBroadcastReceiver();
        }
        return instance;
    }

    /**
     * The int extra is a LoginAction ordinal, so code reading ACTION_LOGIN_RESULT_KEY depends on
     * that enum's declaration order.
     */
    private void sendLoginResultBroadcast(int result) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, result});
            return;
        }
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(AppEntry.INSTANCE.getApplication());
        Intent intent = new Intent("MovieConstants.ACTION_LOGIN");
        intent.putExtra("ACTION_LOGIN_RESULT_KEY", result);
        mLocalBroadcastManager.sendBroadcast(intent);
    }

    /**
     * An equal listener already in the list is not added again, so registering the same object
     * twice still gives one callback per outcome.
     */
    public void addListener(LoginResultListener listener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, listener});
            return;
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, context, intent});
            return;
        }
        if (null == intent) {
            return;
        }
        // The action string must exactly match a LoginAction constant name for the switch below to
        // handle it.
        LoginAction loginAction = LoginAction.valueOf(intent.getAction());
        if (null == loginAction) {
            return;
        }
        // Each outcome clears the listeners, then notifies the ones it held, then broadcasts.
        // Callers must re-register before the next attempt; a listener added during a callback is
        // kept for the next one.
        ArrayList<LoginResultListener> notified = new ArrayList<>(listeners);
        switch (loginAction) {
            case NOTIFY_LOGIN_SUCCESS:
                listeners.clear();
                for (int i = 0; i < notified.size(); i++) {
                    notified.get(i).onLoginSuccess();
                }
                sendLoginResultBroadcast(loginAction.ordinal());
                UtTracker.setUserAccount(Login.getNick(), Login.getUserId());
                MotuCrashReporter.getInstance().setUserNick (Login.getNick());
                // Stores the success time as epoch milliseconds in decimal text; for example, a
                // count of 5000 is written as "5000".
                AppEntry.getAbGroups().putString ("lastLoginSuccessTime", "" + System.currentTimeMillis());
                break;
            case NOTIFY_LOGIN_CANCEL:
                listeners.clear();
                for (int i = 0; i < notified.size(); i++) {
                    notified.get(i).onLoginCancel();
                }
                sendLoginResultBroadcast(loginAction.ordinal());
                break;
            case NOTIFY_LOGIN_FAILED:
                listeners.clear();
                for (int i = 0; i < notified.size(); i++) {
                    notified.get(i).onLoginFail();
                }
                sendLoginResultBroadcast(loginAction.ordinal());
                break;
            case NOTIFY_LOGOUT:
                listeners.clear();
                for (int i = 0; i < notified.size(); i++) {
                    notified.get(i).onLogOut();
                }
                sendLoginResultBroadcast(loginAction.ordinal());
                // Undoes the account that success set in tracking and crash reports, then
                // refreshes the login cookies.
                UtTracker.setUserAccount(null, null);
                MotuCrashReporter.getInstance().setUserNick (null);
                Login.refreshCookies();
                break;
            // Any other LoginAction leaves the listeners registered and sends no broadcast.
            default:
                break;
        }
    }
}
