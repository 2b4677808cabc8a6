/*
 * Event carrying one int visibility value, set by its constructor.
 */
package com.taobao.movie.android.app.video.event;

public class VerticalVideoVisibleEvent {


    public int visibility;

    public VerticalVideoVisibleEvent(int visibility) {
        this.visibility = visibility;
    }
}
