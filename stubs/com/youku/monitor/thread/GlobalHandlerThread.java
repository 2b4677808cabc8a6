// Stand-in for the video SDK's shared worker thread (com.youku.monitor.thread): one background handler thread.
package com.youku.monitor.thread;

import android.os.Handler;
import android.os.HandlerThread;

public final class GlobalHandlerThread {
    private static Handler handler;

    public static synchronized Handler getDefaultHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("GlobalHandlerThread");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
