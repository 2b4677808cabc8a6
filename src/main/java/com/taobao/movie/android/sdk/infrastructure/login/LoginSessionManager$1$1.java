/*
 * Listens for session broadcasts shared between the app's processes. A clear-session notice wipes
 * the local session only when another process sent it, and always resets the login flag. A
 * session-valid notice sent from this same process is reported as a statistics event tagged with
 * the process name.
 */
package com.taobao.movie.android.sdk.infrastructure.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taobao.login4android.constants.LoginStatus;
import com.taobao.login4android.thread.LoginThreadHelper;
import com.taobao.statistic.TBS;

import java.util.Properties;

import unnamed.LoginSessionHelper;
import unnamed.SessionManager;

public class LoginSessionManager$1$1 extends BroadcastReceiver {
    public LoginSessionManager$1$1(final SessionManager sessionManager) {
        super();
        this.manager = sessionManager;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String secondMessages = "Process=" + LoginThreadHelper.getCurProcessName(context) + ", onReceive| action : " + intent.getAction();
        // Name of the process that owns the helper's context; it is compared with the PROCESS_NAME
        // extra to tell whether this process sent the broadcast.
        final String curProcessName = LoginThreadHelper.getCurProcessName(LoginSessionHelper.getContext(this.manager.helper));
        if (intent != null && TextUtils.equals(intent.getAction(), "NOTIFY_CLEAR_SESSION")) {
            if (!TextUtils.equals(curProcessName, intent.getStringExtra("PROCESS_NAME"))) {
                LoginSessionHelper.clearSession(this.manager.helper);
            }
            LoginStatus.resetLoginFlag();
        }
        if (intent != null && TextUtils.equals(intent.getAction(), "NOTIFY_SESSION_VALID") && TextUtils.equals(curProcessName, intent.getStringExtra("PROCESS_NAME"))) {
            final Properties properties = new Properties();
            // Properties is a Hashtable and rejects null values, so the name is added only when it
            // is known.
            if (curProcessName != null) {
                properties.put("PROCESS_NAME", curProcessName);
            }
            TBS.Ext.commitEvent("NOTIFY_SESSION_VALID", properties);
        }

    }

    final SessionManager manager;
}
