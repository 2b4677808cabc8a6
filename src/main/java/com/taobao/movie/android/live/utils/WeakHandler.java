/*
 * Handler on the main looper that holds its IHandler target only through a weak reference. It
 * forwards each message while the target is still reachable and drops messages after the target
 * has been collected.
 */
package com.taobao.movie.android.live.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    private WeakReference<IHandler> mHandler;

    public WeakHandler(IHandler handler) {
        // Bound to the main looper whichever thread constructs it.
        super(Looper.getMainLooper());
        mHandler = new WeakReference<IHandler>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        if (mHandler != null) {
            IHandler base = mHandler.get();
            // After the target is garbage-collected, the message is dropped without notice.
            if (base != null) {
                base.handleMessage(msg);
            }
        }
    }
}
