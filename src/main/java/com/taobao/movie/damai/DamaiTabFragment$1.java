/*
 * Refreshes the owning fragment when a login broadcast reports one of two result codes. If the
 * `$ipChange` hook is set, it handles the broadcast instead.
 */
package com.taobao.movie.damai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.alibaba.ip.runtime.IpChange;

public class DamaiTabFragment$1 extends BroadcastReceiver {
    public static transient volatile IpChange $ipChange;
    public final DamaiTabFragment fragment;

    public DamaiTabFragment$1(DamaiTabFragment damaiTabFragment) {
        this.fragment = damaiTabFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[]{this, context, intent});
        } else if ("ACTION_LOGIN".equalsIgnoreCase(intent.getAction())) {
            // A missing extra becomes -1, which matches neither accepted code, so no refresh
            // happens.
            int intExtra = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1);
            // Only results 0 and 3 cause a refresh; any other value is ignored.
            if (intExtra == 0 || intExtra == 3) {
                this.fragment.refresh(true);
            }
        }
    }
}
