/*
 * Two display modes for a page, each mapped to an int value: half screen 0, full screen 1.
 */
package com.taobao.movie.android.app.home.simplified;

public enum PageDisplayState {
    HALF_SCREEN(0),
    FULL_SCREEN(1);

    private final int value;

    PageDisplayState(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
