/*
 * Receives seat bitmaps and their thumbnail bitmaps once a theme image load finishes.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.graphics.Bitmap;

import java.util.List;

public interface SeatThemeImageLoadListener {
    void onLoadFinished(List<Bitmap> seatBitmaps, List<Bitmap> seatThumbBitmaps);
}
