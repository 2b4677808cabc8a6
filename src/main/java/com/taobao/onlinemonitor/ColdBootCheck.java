/*
 * Clears OnLineMonitorApp.isColdBoot the first time the registering thread's message queue goes
 * idle.
 */
package com.taobao.onlinemonitor;

import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;

import com.pnf.dex2jar0;

public class ColdBootCheck implements MessageQueue.IdleHandler {
    @Override
    public boolean queueIdle() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        OnLineMonitorApp.isColdBoot = false;
        if (OnLineMonitor.debugEnabled) {
            Log.e("OnLineMonitor", "\u975e\u5b8c\u5168\u51b7\u542f\u52a8\uff01");
        }
        // Returning false drops this handler after one run, so the flag is cleared once.
        return false;
    }

    public void registerIdleHandler() {
        // Threads without a Looper are skipped, since Looper.myQueue needs one.
        if (Looper.myLooper() != null) {
            Looper.myQueue().addIdleHandler(this);
        }
    }

    public void unregisterIdleHandler() {
        if (Looper.myLooper() != null) {
            Looper.myQueue().removeIdleHandler(this);
        }
    }
}
