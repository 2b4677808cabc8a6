package com.taobao.movie.android.utils;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Click throttling and visibility checks for views.
 */
public class TimeUtils {

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Swallows taps that come within intervalMillis of the last tap let through, so a quick
     * double tap clicks once. This takes the view's touch listener.
     */
    public static void throttleClick(View view, final long intervalMillis) {
        if (view == null) {
            return;
        }
        final long[] last = {0};
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            long now = SystemClock.elapsedRealtime();
            if (now - last[0] < intervalMillis) {
                return true;
            }
            last[0] = now;
            return false;
        });
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
