/*
 * Fans out activity key and touch events to OnEventListener instances. Each dispatch method wraps
 * its call in a ListenerCaller and hands it to the inherited forEachListener, so the activity,
 * event and start value reach each listener unchanged.
 */
package com.taobao.monitor.impl.trace;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class ActivityEventDispatcher extends AbsDispatcher<ActivityEventDispatcher.OnEventListener> {

    public void dispatchKeyEvent(final Activity activity, final KeyEvent event, final long start){
        forEachListener(new ListenerCaller<OnEventListener>() {
            @Override
            public void callListener(OnEventListener listener) {
                listener.onKey(activity, event, start);
            }
        });
    }

    public void dispatchTouchEvent(final Activity activity, final MotionEvent event, final long start) {
        forEachListener(new ListenerCaller<OnEventListener>() {
            @Override
            public void callListener(OnEventListener listener) {
                listener.onTouch(activity, event, start);
            }
        });
    }

    /**
     * Implementations get the start value exactly as the caller passed it to the dispatcher;
     * nothing here computes or adjusts it.
     */
    public interface OnEventListener {

        void onKey(Activity activity, KeyEvent event, long start);

        void onTouch(Activity activity, MotionEvent event, long start);

    }

}
