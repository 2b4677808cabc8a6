/*
 * Stand-in for the security SDK's API-call wrappers (com.alibaba.wireless.security.aopsdk), which no
 * registry serves: each wrapper makes the platform call that it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.graphics;

public final class Point {
    private Point() {
    }

    public static int getx(android.graphics.Point point) {
        return point.x;
    }

    public static int gety(android.graphics.Point point) {
        return point.y;
    }
}
