/*
 * Declares getters and setters for a circle's radius, its center and an animation flag.
 */
package com.taobao.movie.android.commonui.widget.circulator;

public interface CircularAnimator {
    void setRadius(float radius);

    float getRadius();

    void setCenter(int log, int lat);

    void setAnimated(boolean animated);
}
