/*
 * Supplies one shared background Looper by lazily starting a HandlerThread, and starts a new one
 * whenever the previous thread is no longer alive.
 */
package com.youku.playerservice.axp.thread;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * 缓存线程
 */
public class CacheWorkThread {
    private static HandlerThread thread = null;

    private CacheWorkThread() {
    }

    private static HandlerThread getInstance() {
        if (thread == null || !thread.isAlive()) {
            synchronized (CacheWorkThread.class) {
                // Checked again under the class lock so that callers racing past the first check
                // start only one thread.
                if (thread == null || !thread.isAlive()) {
                    thread = new HandlerThread("CacheWorkThread");
                    thread.start();
                }
            }
        }
        return thread;
    }

    public static Looper getLooper() {
        return getInstance().getLooper();
    }
}
