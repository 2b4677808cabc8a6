package com.alipay.android.phone.mobilesdk.apm.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Handlers of the APM monitor: a common background handler, a work handler, a handler for delayed
 * jobs (each on its own background thread, started when first asked for) and the main-thread
 * handler.
 */
public final class HandlerFactory {

    private static final HandlerFactory sInstance = new HandlerFactory();

    private Handler mHandler;
    private Handler mWorkHandler;
    private Handler mDelayHandler;
    private Handler mMainHandler;

    private HandlerFactory() {
    }

    public static HandlerFactory getInstance() {
        return sInstance;
    }

    public synchronized Handler getHandler() {
        if (mHandler == null) {
            mHandler = newHandler("APM-Handler");
        }
        return mHandler;
    }

    public synchronized Handler getWorkHandler() {
        if (mWorkHandler == null) {
            mWorkHandler = newHandler("APM-Work");
        }
        return mWorkHandler;
    }

    public synchronized Handler getDelayHandler() {
        if (mDelayHandler == null) {
            mDelayHandler = newHandler("APM-Delay");
        }
        return mDelayHandler;
    }

    public synchronized Handler getMainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    private static Handler newHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper());
    }
}
