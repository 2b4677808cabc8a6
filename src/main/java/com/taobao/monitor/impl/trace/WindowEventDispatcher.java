/*
 * Each event method wraps the call in a ListenerCaller and hands it to
 * AbsDispatcher.forEachListener, which makes the call on a snapshot of the listeners.
 */
package com.taobao.monitor.impl.trace;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Hands the key and touch events of a page's window to its listeners (a touch as its action and
 * raw position).
 */
public class WindowEventDispatcher extends AbsDispatcher<WindowEventDispatcher.OnEventListener> {

    public interface OnEventListener {

        void onKey(Activity activity, KeyEvent event, long time);

        void onTouch(Activity activity, int action, float rawX, float rawY, long time);
    }

    /**
     * The key event object itself is passed to every listener.
     */
    public void onKeyEvent(final Activity activity, final KeyEvent event, final long time) {
        forEachListener(new ListenerCaller<OnEventListener>() {
            @Override
            public void callListener(OnEventListener listener) {
                listener.onKey(activity, event, time);
            }
        });
    }

    public void onTouchEvent(final Activity activity, final MotionEvent event, final long time) {
        // The values are read once, before the listeners run, so they receive plain numbers rather
        // than the event object, which the platform can recycle after dispatch.
        final int action = event.getAction();
        final float rawX = event.getRawX();
        final float rawY = event.getRawY();
        forEachListener(new ListenerCaller<OnEventListener>() {
            @Override
            public void callListener(OnEventListener listener) {
                listener.onTouch(activity, action, rawX, rawY, time);
            }
        });
    }
}
