/*
 * Stand-in for the security SDK's API-call wrappers (com.alibaba.wireless.security.aopsdk), which no
 * registry serves: each wrapper makes the platform call that it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.graphics;

public final class Rect {
    private Rect() {
    }

    public static int width(android.graphics.Rect rect) {
        return rect.width();
    }

    public static int height(android.graphics.Rect rect) {
        return rect.height();
    }
}
