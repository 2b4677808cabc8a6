/*
 * Broadcasts launch changes to registered launch listeners. Adds, removes and broadcasts are all
 * queued as tasks on the monitor executor, so none of them has taken effect when the call returns.
 */
package com.taobao.application.common.impl;

import com.taobao.application.common.IAppLaunchListener;

import java.util.ArrayList;
import java.util.List;

class AppLaunchListenerGroup implements IAppLaunchListener, IListenerGroup<IAppLaunchListener> {
    /**
     * Starts with room for two listeners.
     */
    final List<IAppLaunchListener> listeners = new ArrayList<>(2);

    @Override
    public void addListener(final IAppLaunchListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException();
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A listener added twice is kept only once.
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        };
        ApplicationMonitorImpl.dispatcher.executor.execute(runnable);
    }

    @Override
    public void removeListener(final IAppLaunchListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException();
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Removes the first equal entry. A listener that is not present leaves the list
                // unchanged.
                listeners.remove(listener);
            }
        };
        ApplicationMonitorImpl.dispatcher.executor.execute(runnable);
    }

    @Override
    public void onLaunchChanged(final int launchMode, final int newLevel) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                for (IAppLaunchListener listener : listeners) {
                    listener.onLaunchChanged(launchMode, newLevel);
                }
            }
        };

        ApplicationMonitorImpl.dispatcher.executor.execute(runnable);
    }
}
