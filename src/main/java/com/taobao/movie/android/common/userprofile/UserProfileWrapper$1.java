/*
 * Broadcast receiver that keeps a UserProfileManager in step with the login result in the
 * ACTION_LOGIN_RESULT_KEY extra. Result 0 resets the profile, refreshes it and then reports the
 * login through onLogin. Results 2 and 3 reset it and cancel requests keyed by this receiver's
 * hash code, and 3 also clears WebView cookies. Any other value is ignored.
 */
package com.taobao.movie.android.common.userprofile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.android.alibaba.ip.runtime.IpChange;

public class UserProfileWrapper$1 extends BroadcastReceiver {
    public static transient volatile IpChange $ipChange;
    public final UserProfileManager wrapper;

    public UserProfileWrapper$1(UserProfileManager userProfileManager) {
        super();
        this.wrapper = userProfileManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[]{this, context, intent});
            return;
        }
        // A missing extra reads as 1, which matches neither branch, so nothing happens.
        int intExtra = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1);
        if (!(intExtra == 3 || intExtra == 2)) {
            if (intExtra == 0) {
                this.wrapper.reset();
                this.wrapper.refresh();
                UserProfileManager.onLogin(this.wrapper);
                return;
            }
            return;
        }
        this.wrapper.reset();
        // Only requests registered under this receiver's hashCode() are cancelled.
        UserProfileManager.getRequestManager(this.wrapper).cancel(hashCode());
        // Result 3 is a logout: drop the web cookies as well
        if (intExtra == 3) {
            try {
                // The cookie manager is initialised before the cookies are cleared; any Throwable
                // here is swallowed so the reset above still stands.
                CookieSyncManager.createInstance(context);
                CookieManager.getInstance().removeAllCookie();
            } catch (Throwable unused) {
            }
        }
    }
}
