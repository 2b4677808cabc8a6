/*
 * Stand-in for the security SDK's API-call wrappers (com.alibaba.wireless.security.aopsdk), which no
 * registry serves: each wrapper makes the platform call that it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.view;

import android.graphics.Point;
import android.util.DisplayMetrics;

public final class Display {
    private Display() {
    }

    public static void getRealSize(android.view.Display display, Point size) {
        display.getRealSize(size);
    }

    public static void getSize(android.view.Display display, Point size) {
        display.getSize(size);
    }

    public static void getMetrics(android.view.Display display, DisplayMetrics metrics) {
        display.getMetrics(metrics);
    }
}
