/*
 * Keeps an activity behind a valid login session. When there is no session, startLogin or
 * checkNeedLogin registers a receiver, starts the login flow and, if finishOnLogin is set, closes
 * the current activity. When the receiver gets a success result, it calls the optional listener
 * and, with finishOnLogin set, relaunches the saved activity class with its saved intent. The
 * receiver then unregisters itself. The outer object and the inner receiver share the intent,
 * activity class and flags, so they must outlive the activity.
 */
package com.taobao.movie.android.commonBiz;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.LoginManager;

public class LoginCheckUtil {
    private LoginBroadCastReceiver loginReceiver;
    private Activity activity;
    /**
     * Saved at construction so the receiver can start the same activity class again after this
     * instance has been finished.
     */
    private Class activityClass;
    /**
     * The launching intent, reused on relaunch so the activity gets its original extras back;
     * onReceive replaces a null one with an empty Intent.
     */
    private Intent intent;
    /**
     * Defaults to true: the activity closes while login runs and is started again on success.
     */
    private boolean finishOnLogin = true;
    private LoginSuccessListener loginCallback;

    public LoginCheckUtil(Activity activity) {
        this.activity = activity;
        this.activityClass = activity.getClass();
        this.intent = activity.getIntent();
    }
    public LoginCheckUtil(Activity activity,boolean finishOnLogin) {
        this.activity = activity;
        this.activityClass = activity.getClass();
        this.intent = activity.getIntent();
        this.finishOnLogin = finishOnLogin;
    }
    public LoginCheckUtil(Activity activity,boolean finishOnLogin,LoginSuccessListener loginCallback) {
        this.activity = activity;
        this.activityClass = activity.getClass();
        this.intent = activity.getIntent();
        this.finishOnLogin = finishOnLogin;
        this.loginCallback = loginCallback;
    }
    public boolean isLoggedIn() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return LoginManager.getInstance().isSessionValid();
    }
    public void startLogin()
    {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        loginReceiver = new LoginBroadCastReceiver();
        // The receiver is registered before login is requested, so the result broadcast has a
        // listener.
        LoginManager.registerLoginReceiver(loginReceiver);
        LoginManager.getInstance().login(null,true);
        if (activity != null && !activity.isFinishing()) {
            if(finishOnLogin){
                activity.finish();
            }
        }
    }
    /**
     * Returns false and does nothing else when the session is valid; otherwise it follows the same
     * steps as startLogin and returns true.
     */
    public boolean checkNeedLogin() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        boolean need = true;
        if (LoginManager.getInstance().isSessionValid()) {
            need = false;
        } else {
            LogCatLog.d("LoginCheckUtil", "checkNeedLogin login: showUI: true");
            loginReceiver = new LoginBroadCastReceiver();
            LoginManager.registerLoginReceiver(loginReceiver);
            LoginManager.getInstance().login(null, true);
            if (activity != null && !activity.isFinishing()) {
                if(finishOnLogin){
                    activity.finish();
                }
            }
        }

        return need;
    }

    class LoginBroadCastReceiver extends  BroadcastReceiver {
        private LoginBroadCastReceiver() {}

        @Override
        public void onReceive(Context c, Intent i) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            // A missing extra falls back to the failed ordinal, so an absent result counts as
            // failure and only the success ordinal goes on.
            int result = i.getIntExtra("ACTION_LOGIN_RESULT_KEY",LoginAction.NOTIFY_LOGIN_FAILED.ordinal());
            if (result == LoginAction.NOTIFY_LOGIN_SUCCESS.ordinal()) {
                if(loginCallback !=null){
                    loginCallback.onLoginSuccess();
                }
                if(finishOnLogin){
                    if(intent == null){
                        intent = new Intent();
                    }
                    // Uses the application as the package context because the original activity
                    // may already be finished.
                    intent.setClass(MovieBaseApplication.getInstance(), activityClass);
                    // CLEAR_TOP with SINGLE_TOP brings an existing instance of the class forward
                    // and drops the activities above it; if there is none, a new one is created.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Started from the current top activity rather than the application context,
                    // so no NEW_TASK flag is needed.
                    MovieAppInfo.getInstance().getTopActivity().startActivity(intent);
                }
            }
            // Runs on both success and failure, so each login attempt gets one callback and a
            // later broadcast is not seen.
            LoginManager.unregisterLoginReceiver(this);
            loginReceiver = null;
        }
    }

    public interface LoginSuccessListener{
        void onLoginSuccess();
    }
}
