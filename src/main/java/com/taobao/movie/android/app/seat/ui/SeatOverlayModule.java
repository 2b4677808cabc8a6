/*
 * Lets callers switch the seat overlay between styles by an int code.
 */
package com.taobao.movie.android.app.seat.ui;

public interface SeatOverlayModule {
    void setStyle(int style);
}
