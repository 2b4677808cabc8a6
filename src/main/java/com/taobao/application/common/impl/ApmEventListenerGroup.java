/*
 * Fans each event out to many listeners. Every list change and every dispatch runs as a task on
 * the shared monitor executor instead of on the caller's thread.
 */
package com.taobao.application.common.impl;

import com.taobao.application.common.IApmEventListener;

import java.util.ArrayList;

public class ApmEventListenerGroup implements IApmEventListener, IListenerGroup<IApmEventListener> {

    /**
     * Within this class, this list is touched only from tasks on that executor.
     */
    final ArrayList<IApmEventListener> listeners = new ArrayList<>();

    @Override
    public void addListener(final IApmEventListener listener) {
        // Null is rejected at once on the caller's thread, not later inside the task.
        if (listener == null) {
            throw new IllegalArgumentException();
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A listener equal to one already present is ignored.
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        };
        ApplicationMonitorImpl.dispatcher.executor.execute(runnable);
    }

    @Override
    public void onEvent(final int event) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                for (IApmEventListener item : listeners) {
                    item.onEvent(event);
                }
            }
        };
        ApplicationMonitorImpl.dispatcher.executor.execute(runnable);
    }

    @Override
    public void removeListener(final IApmEventListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException();
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                listeners.remove(listener);
            }
        };
        ApplicationMonitorImpl.dispatcher.executor.execute(runnable);
    }
}
