// Stand-in for the mini-app container (lite processes): no lite process runs here.
// The server side: its handler and process life-cycle listeners (no process ever comes or goes).
package com.alipay.mobile.liteprocess;

import android.os.Handler;
import android.os.Looper;

public final class LiteProcessServerManager {
    private static final LiteProcessServerManager INSTANCE = new LiteProcessServerManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ProcessLifeCycleCallback {
        void onProcessAdd(LiteProcess liteProcess);

        void onProcessRemove(LiteProcess liteProcess);

        void onProcessHide(LiteProcess liteProcess);

        void onProcessShow(LiteProcess liteProcess);

        void onProcessKilled(LiteProcess process);
    }

    public static LiteProcessServerManager g() {
        return INSTANCE;
    }

    public void registerProcessLifeCycleCallback(ProcessLifeCycleCallback callback) {
    }

    public void unRegisterProcessLifeCycleCallback(ProcessLifeCycleCallback callback) {
    }

    public void postOnServerHandler(Runnable runnable) {
        handler.post(runnable);
    }
}
