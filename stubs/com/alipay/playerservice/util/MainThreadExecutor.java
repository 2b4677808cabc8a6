package com.alipay.playerservice.util;

import android.os.Handler;
import android.os.Looper;

/* Stand-in for the wallet video SDK's main-thread runner. */
public class MainThreadExecutor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void execute(Runnable runnable) { handler.post(runnable); }

    public void post(Runnable runnable) { handler.post(runnable); }
}
