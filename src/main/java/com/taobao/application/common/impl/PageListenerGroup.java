/*
 * Fans page changes out to page listeners. List updates and notifications are both queued on the
 * monitor executor.
 */
package com.taobao.application.common.impl;

import com.taobao.application.common.IPageListener;

import java.util.ArrayList;

class PageListenerGroup implements IPageListener, IListenerGroup<IPageListener> {
    /**
     * Within this class, this list is read and written only inside executor tasks.
     */
    ArrayList<IPageListener> listeners = new ArrayList<>();

    @Override
    public void addListener(final IPageListener listener) {
        // Null is refused with IllegalArgumentException before anything is queued.
        if (listener == null) {
            throw new IllegalArgumentException();
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        };
        ApplicationMonitorImpl.dispatcher.executor.execute(runnable);
    }

    @Override
    public void removeListener(final IPageListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException();
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Removing a listener that is absent does nothing.
                listeners.remove(listener);
            }
        };
        ApplicationMonitorImpl.dispatcher.executor.execute(runnable);
    }

    @Override
    public void onPageChanged(final String page, final int event, final long nanoTime) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                for (IPageListener listener : listeners) {
                    listener.onPageChanged(page, event, nanoTime);
                }
            }
        };
        ApplicationMonitorImpl.dispatcher.executor.execute(runnable);
    }
}
