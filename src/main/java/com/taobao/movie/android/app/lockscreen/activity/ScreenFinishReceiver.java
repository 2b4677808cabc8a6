/*
 * Broadcast receiver that closes the lock screen activity when it gets the activity's finish
 * action.
 */
package com.taobao.movie.android.app.lockscreen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class ScreenFinishReceiver extends BroadcastReceiver {
    final LockScreenActivity activity;

    ScreenFinishReceiver(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents are ignored.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // TextUtils.equals also copes with a null action, which simply does not match.
        if (TextUtils.equals(action, LockScreenActivity.ACTION_FINISH)) {
            activity.finish();
        }
    }
}
