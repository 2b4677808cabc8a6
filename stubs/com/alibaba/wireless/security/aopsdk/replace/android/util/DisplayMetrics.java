/*
 * Stand-in for the security SDK's API-call wrappers (com.alibaba.wireless.security.aopsdk), which no
 * registry serves: each wrapper makes the platform call that it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.util;

public final class DisplayMetrics {
    private DisplayMetrics() {
    }

    public static int getwidthPixels(android.util.DisplayMetrics metrics) {
        return metrics.widthPixels;
    }

    public static int getheightPixels(android.util.DisplayMetrics metrics) {
        return metrics.heightPixels;
    }
}
