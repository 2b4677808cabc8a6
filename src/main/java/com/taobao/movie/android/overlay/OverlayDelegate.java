/*
 * Contract for something shown on screen, with a priority and a kind, OVERLAY (0) or ALERT (1).
 */
package com.taobao.movie.android.overlay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface OverlayDelegate {
    public static final int ALERT = 1;
    public static final int OVERLAY = 0;

    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
    }

    void dismiss();

    int priority();

    void show();

    int type();
}
