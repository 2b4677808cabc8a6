package com.taobao.monitor.terminator.common;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import unnamed.AppContext;

/**
 * The white-page monitor's environment: the app context and the handler of its own background
 * thread ("Terminator"), started on first use.
 */
public class TerminatorEnv {

    private static final TerminatorEnv INSTANCE = new TerminatorEnv();

    private volatile Handler handler;

    private TerminatorEnv() {
    }

    public static TerminatorEnv instance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContext.getContext();
    }

    public Handler getHandler() {
        if (handler == null) {
            synchronized (this) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread("Terminator");
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }
}
