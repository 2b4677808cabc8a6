/*
 * Acts as the invocation handler behind a dynamic Window.Callback proxy: every call is forwarded
 * to the wrapped callback, and touch and key dispatches, identified by method name, are first
 * shown to the listener. The listener only observes; it cannot change or consume the event.
 */
package com.taobao.monitor.terminator.sysevent;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WindowCallbackProxy implements InvocationHandler{
    private final Window.Callback callback;
    private final OnTouchAndKeyEventListener listener;

    public WindowCallbackProxy(Window.Callback callback, OnTouchAndKeyEventListener listener){
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        // The listener sees the event before the original callback runs, and only when the first
        // argument has the expected type.
        if("dispatchTouchEvent".equals(name) && listener != null){
            if(args != null && args.length >= 1){
                Object obj = args[0];
                if(obj instanceof MotionEvent){
                    listener.onTouchEvent((MotionEvent) obj);
                }
            }

        }
        if("dispatchKeyEvent".equals(name) && listener != null){
            if(args != null && args.length >= 1){
                Object obj = args[0];
                if(obj instanceof KeyEvent){
                    listener.onKeyEvent((KeyEvent) obj);
                }
            }
        }

        try {
            // Method.invoke wraps any exception thrown by the wrapped callback in an
            // InvocationTargetException.
            return method.invoke(callback, args);
        } catch(InvocationTargetException e) {
            //a failing dispatchTouchEvent reports the event as not consumed;
            //any other failure is rethrown unwrapped
            if ("dispatchTouchEvent".equals(name) && (method.getReturnType().equals(boolean.class)
                    || method.getReturnType().equals(Boolean.class))) {

                return false;
            }

            throw e.getTargetException();
        }
    }

    public interface OnTouchAndKeyEventListener{
        void onTouchEvent(MotionEvent event);
        void onKeyEvent(KeyEvent event);
    }
}
