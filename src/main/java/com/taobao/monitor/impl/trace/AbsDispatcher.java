package com.taobao.monitor.impl.trace;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a dispatcher's listeners (each once) and calls an event on each of them; listeners added
 * or removed during a call take effect from the next one.
 */
public abstract class AbsDispatcher<T> implements IDispatcher<T> {

    private final List<T> listeners = new ArrayList<>();

    @Override
    public void addListener(T listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void removeListener(T listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    protected void forEachListener(ListenerCaller<T> caller) {
        List<T> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (T listener : copy) {
            caller.callListener(listener);
        }
    }
}
