/*
 * Opens a given intent once the user is logged in. With a valid session, launchOrLogin starts the
 * intent at once through the stored context. Otherwise it registers a receiver, starts login, and
 * has the receiver start the intent after a success result. Unlike LoginCheckUtil, it never
 * relaunches the calling activity. NEW_TASK is added whenever the context is not an Activity, as
 * the existing comment explains.
 */
package com.taobao.movie.android.commonBiz;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.login4android.broadcast.LoginAction;

import unnamed.LoginManager;

public class LoginCheckUtil2 {
    private LoginBroadCastReceiver loginReceiver;
    private Context context;
    /**
     * Defaults to false, the reverse of LoginCheckUtil, so the caller stays open unless asked.
     */
    private boolean finishOnLogin = false;
    private Intent intent;

    public LoginCheckUtil2(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public LoginCheckUtil2(Context context, Intent intent,boolean finishOnLogin) {
        this.context = context;
        this.intent = intent;
        this.finishOnLogin = finishOnLogin;
    }

    public boolean launchOrLogin() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // A true result means login had to be started, not that the user is logged in.
        boolean isLogin = true;
        if (LoginManager.getInstance().isSessionValid()) {
            isLogin = false;
            // With a valid session and a null intent, nothing is launched and false is returned.
            if(intent != null){
                // setFlags replaces any flags the caller put on the intent; NEW_TASK is then OR'ed
                // on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // a non-Activity context needs a new task to start an activity
                if (!(context instanceof Activity)) {
                    intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                // The caller is finished only after the target has been started, and only when it
                // is an Activity still running.
                if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
                    if(finishOnLogin){
                        ((Activity) context).finish();
                    }
                }
            }
        } else {
            LogCatLog.d("LoginCheckUtil", "checkNeedLogin login: showUI: true");
            loginReceiver = new LoginBroadCastReceiver();
            LoginManager.registerLoginReceiver(loginReceiver);
            // Login runs after the receiver is registered, so the success broadcast reaches it.
            LoginManager.getInstance().login(null, true);
            if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
                if(finishOnLogin){
                    ((Activity) context).finish();
                }
            }
        }

        return isLogin;
    }

    class LoginBroadCastReceiver extends BroadcastReceiver {
        private LoginBroadCastReceiver() {}

        @Override
        public void onReceive(Context c, Intent i) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            int result = i.getIntExtra("ACTION_LOGIN_RESULT_KEY", LoginAction.NOTIFY_LOGIN_FAILED.ordinal());
            if (result == LoginAction.NOTIFY_LOGIN_SUCCESS.ordinal()) {
                if(intent == null){
                    // On success with no intent given, an empty Intent receives the flags and is
                    // started.
                    intent = new Intent();
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (!(context instanceof Activity)) {
                    intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            // Runs for every result, so a failed login also removes the receiver and a retry needs
            // a new launchOrLogin call.
            LoginManager.unregisterLoginReceiver(this);
            loginReceiver = null;
        }
    }
}
