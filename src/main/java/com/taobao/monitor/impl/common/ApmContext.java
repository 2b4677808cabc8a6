package com.taobao.monitor.impl.common;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Process-wide state of the APM monitor: the handler of its own background thread ("APM"), started
 * on first use, where the monitors do their work.
 */
public class ApmContext {

    private static final ApmContext INSTANCE = new ApmContext();

    private volatile Handler handler;

    private ApmContext() {
    }

    public static ApmContext instance() {
        return INSTANCE;
    }

    public Handler getHandler() {
        if (handler == null) {
            synchronized (this) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread("APM");
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }
}
