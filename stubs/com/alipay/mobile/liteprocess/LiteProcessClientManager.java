// Stand-in for the mini-app container (lite processes): no lite process runs here.
// The client side's background handler.
package com.alipay.mobile.liteprocess;

import android.os.Handler;
import android.os.Looper;

public final class LiteProcessClientManager {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private LiteProcessClientManager() {
    }

    public static Handler getAsyncHandler() {
        return HANDLER;
    }

    public static void waitIfNeeded() {
    }
}
