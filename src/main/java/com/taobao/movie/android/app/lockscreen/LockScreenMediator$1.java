/*
 * Broadcast receiver that tells the LockScreenMediator singleton about a login, but only when the
 * intent's login result extra equals 0. Before that it routes the call through $surgeonFlag when
 * InstrumentAPI.support reports a handler.
 */
package com.taobao.movie.android.app.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class LockScreenMediator$1 extends BroadcastReceiver {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void onReceive(Context context, Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
            return;
        }
        // The default of 1 means an intent without the extra is treated as a failed login and
        // ignored.
        if (intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1) == 0) {
            LockScreenMediator.getInstance().onLoginSuccess();
        }
    }
}
