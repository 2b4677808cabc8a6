/*
 * Shared add and remove for listener groups: each rejects null on the caller's thread, then
 * changes the list in a task on the monitor executor. BlockListenerGroup reads the list from tasks
 * on that same executor.
 */
package com.taobao.application.common.impl;

import java.util.ArrayList;

public abstract class BaseListenerGroup<T> implements IListenerGroup<T> {

    protected final ArrayList<T> listeners = new ArrayList<>();

    @Override
    public void addListener(final T listener) {
        if (listener == null) {
            throw new IllegalArgumentException();
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Keeps one entry per listener, compared by equals.
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        };
        ApplicationMonitorImpl.dispatcher.executor.execute(runnable);
    }

    @Override
    public void removeListener(final T listener) {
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
