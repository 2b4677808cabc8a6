/*
 * Callbacks through which a host can block seat taps and observe touches.
 */
package com.taobao.movie.seat;

import android.view.MotionEvent;

public interface TouchInterceptor {
    boolean onInterceptTouchEvent();

    void onTouch(MotionEvent motionEvent);

    void onTouchHall();
}
