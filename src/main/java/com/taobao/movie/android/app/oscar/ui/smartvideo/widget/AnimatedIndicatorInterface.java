package com.taobao.movie.android.app.oscar.ui.smartvideo.widget;

import android.graphics.Canvas;

import androidx.annotation.ColorInt;

public interface AnimatedIndicatorInterface {
    /**
     * Default animation length in milliseconds.
     */
    long DEFAULT_DURATION = 500;

    /**
     * Start and end values for the left, middle and right edges. setCurrentPlayTime then picks the
     * point between them.
     */
    void setIntValues(int leftStart, int leftEnd, int middleStart, int middleEnd, int rightStart, int rightEnd);

    void setCurrentPlayTime(long time);
    void draw(Canvas canvas);

    void setSelectedTabIndicatorColor(@ColorInt int color);

    /**
     * Set the indicator height, in number of pixels
     *
     * @param height dimension to set the indicator height to
     */
    void setSelectedTabIndicatorHeight(int height);

    long getDuration();
}
