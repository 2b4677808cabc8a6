/*
 * Forwards key and touch events of one activity's window, each with the current uptime, to the
 * dispatcher registered under WINDOW_EVENT_DISPATCHER. attach wraps the window's existing
 * Window.Callback in a dynamic proxy backed by WindowCallbackProxy and adds this collector to that
 * proxy's listeners, which is how dispatchKeyEvent and dispatchTouchEvent are reached. detach
 * removes the collector from those listeners again.
 */
package com.taobao.monitor.impl.data.windowevent;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.taobao.monitor.impl.common.DispatcherRegistry;
import com.taobao.monitor.impl.trace.IDispatcher;
import com.taobao.monitor.impl.trace.WindowEventDispatcher;

import java.lang.reflect.Proxy;

public class WindowEventCollector implements WindowCallbackProxy.DispatchEventListener {

    private final Activity activity;

    private WindowCallbackProxy callbackProxy;

    private WindowEventDispatcher dispatcher = null;

    public WindowEventCollector(Activity activity) {
        this.activity = activity;
        // Looked up once; if the registry holds nothing of type WindowEventDispatcher under this
        // key, dispatcher stays null and every event is dropped.
        IDispatcher windowEventDispatcher = DispatcherRegistry.getDispatcher("WINDOW_EVENT_DISPATCHER");
        if (windowEventDispatcher instanceof WindowEventDispatcher) {
            dispatcher = ((WindowEventDispatcher) windowEventDispatcher);
        }
    }

    public WindowEventCollector attach() {
        if (activity == null) {
            return this;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return this;
        }

        // A second attach on the same collector returns here, so the callback is not wrapped
        // twice.
        if (callbackProxy != null) {
            return this;
        }

        Window.Callback callback = window.getCallback();
        if (callback == null) {
            return this;
        }

        // The proxy keeps the window's current callback, known to be non-null at this point.
        callbackProxy = new WindowCallbackProxy(callback);
        try {
            window.setCallback((Window.Callback) Proxy.newProxyInstance(getClass()
                    .getClassLoader(), new Class[]{Window.Callback.class}, callbackProxy));
        } catch (Exception e) {
            e.printStackTrace();
        }
        callbackProxy.listeners.add(this);
        return this;
    }

    public void detach() {
        if (callbackProxy == null) {
            return;
        }
        callbackProxy.listeners.remove(this);
        // The proxy stays installed as the window callback; a later attach wraps that callback in
        // a new proxy.
        callbackProxy = null;
    }

    @Override
    public void dispatchKeyEvent(KeyEvent event) {

        // Events are passed on only when there is a dispatcher.
        if (!DispatcherRegistry.isNull(dispatcher)) {
            dispatcher.onKeyEvent(activity, event, SystemClock.uptimeMillis());
        }
    }

    @Override
    public void dispatchTouchEvent(MotionEvent event) {

        if (!DispatcherRegistry.isNull(dispatcher)) {
            dispatcher.onTouchEvent(activity, event, SystemClock.uptimeMillis());
        }
    }
}
