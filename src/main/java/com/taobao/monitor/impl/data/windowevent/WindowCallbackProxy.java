/*
 * Reflection proxy handler for a Window.Callback: every call made on the proxy arrives in invoke,
 * which shows single-argument key and touch dispatches to the listeners and then forwards the call
 * to the wrapped callback, returning its result.
 */
package com.taobao.monitor.impl.data.windowevent;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for a window's callback: key and touch events are shown to the listeners first, then
 * every call goes to the original callback unchanged.
 */
class WindowCallbackProxy implements InvocationHandler {

    interface DispatchEventListener {

        void dispatchKeyEvent(KeyEvent event);

        void dispatchTouchEvent(MotionEvent event);
    }

    /**
     * Copy-on-write, so listeners can be added or removed from any thread, even during a dispatch,
     * which iterates over a snapshot.
     */
    final List<DispatchEventListener> listeners = new CopyOnWriteArrayList<>();

    private final Window.Callback callback;

    WindowCallbackProxy(Window.Callback callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Listeners only observe: they cannot change or consume the event, and the result is
        // always the original callback's.
        if (args != null && args.length == 1) {
            if ("dispatchKeyEvent".equals(method.getName()) && args[0] instanceof KeyEvent) {
                for (DispatchEventListener listener : listeners) {
                    listener.dispatchKeyEvent((KeyEvent) args[0]);
                }
            } else if ("dispatchTouchEvent".equals(method.getName()) && args[0] instanceof MotionEvent) {
                for (DispatchEventListener listener : listeners) {
                    listener.dispatchTouchEvent((MotionEvent) args[0]);
                }
            }
        }
        try {
            return method.invoke(callback, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so the caller sees the original callback's own
            // exception.
            throw e.getCause() != null ? e.getCause() : e;
        }
    }
}
