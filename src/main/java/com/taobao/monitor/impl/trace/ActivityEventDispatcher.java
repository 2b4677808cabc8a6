package com.taobao.monitor.impl.trace;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Forwards each activity key or touch event to every registered OnEventListener, passing the start
 * value through unchanged.
 */
public class ActivityEventDispatcher extends AbsDispatcher<ActivityEventDispatcher.OnEventListener> {

    public void dispatchKeyEvent(Activity activity, KeyEvent event, long start){
        forEachListener(new AlertDialogBiz(this,activity, event, start));
    }

    public void dispatchTouchEvent(Activity activity, MotionEvent event, long start) {
        forEachListener(new TouchEventCaller(this,activity,event, start));
    }

    /**
     * Implementations receive the same activity, event and start that were given to the dispatch
     * call.
     */
    public interface OnEventListener {

        void onKey(Activity activity, KeyEvent event, long start);

        void onTouch(Activity activity, MotionEvent event, long start);

    }

}
