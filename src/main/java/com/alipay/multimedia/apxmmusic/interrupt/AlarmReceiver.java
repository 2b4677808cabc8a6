/*
 * Receives clock alarm broadcasts and turns each one into an interrupt code for the shared
 * InterruptMonitor. An action ending in ALARM_ALERT begins an interrupt (1), and one ending in
 * ALARM_DONE or alarm_killed ends it (2).
 */
package com.alipay.multimedia.apxmmusic.interrupt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.multimedia.common.logging.MLog;

class AlarmReceiver extends BroadcastReceiver {
    final InterruptMonitor monitor;

    AlarmReceiver(InterruptMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        MLog.d("InterruptMonitor", "onReceive action=" + action);
        // A null or empty action is dropped before any suffix test, and any other action changes
        // nothing.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // 1: 开始中断, 2: 结束中断
        if ((action.endsWith("ALARM_ALERT"))) {
            monitor.switchThread(1);
        } else if (action.endsWith("ALARM_DONE") || action.endsWith("alarm_killed")) {
            monitor.switchThread(2);
        }
    }

}
