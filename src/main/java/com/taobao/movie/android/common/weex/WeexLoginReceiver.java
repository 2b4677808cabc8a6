/*
 * Login broadcast receiver for TppBaseWeexPageFragment that turns login results into Weex global
 * events. It handles only ACTION_LOGIN intents, with the action compared ignoring case. Result 0
 * fires login with mixUserId from UserProfileManager and nick, sid and ecode from the login
 * session; result 3 fires logout with no data.
 */
package com.taobao.movie.android.common.weex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.login.LoginManager;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

import java.util.HashMap;
import java.util.Map;

import unnamed.UserInfo;

public class WeexLoginReceiver extends BroadcastReceiver {
    public static transient volatile IpChange $ipChange;
    public final TppBaseWeexPageFragment this$0;

    public WeexLoginReceiver(TppBaseWeexPageFragment tppBaseWeexPageFragment) {
        super();
        this.this$0 = tppBaseWeexPageFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[]{this, context, intent});
        } else if ("ACTION_LOGIN".equalsIgnoreCase(intent.getAction())) {
            // A missing extra reads as -1 and, like any value other than 0 or 3, sends nothing.
            int intExtra = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1);
            if (intExtra == 0) {
                UserInfo session = LoginManager.getUserSession();
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("mixUserId", UserProfileManager.getInstance().getMixUserId());
                hashMap.put("nick", session.nick);
                hashMap.put("sid", session.sid);
                hashMap.put("ecode", session.ecode);
                // Reaches the page only while the fragment has a Weex instance, since
                // fireGlobalEvent drops it otherwise.
                this.this$0.fireGlobalEvent("login", hashMap);
            } else if (intExtra == 3) {
                this.this$0.fireGlobalEvent("logout", null);
            }
        }
    }
}
