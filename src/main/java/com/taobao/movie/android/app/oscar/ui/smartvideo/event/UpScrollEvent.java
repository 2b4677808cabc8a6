/*
 * Field-less event type; posting it is the whole message.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.event;

public class UpScrollEvent {
    public UpScrollEvent() {
    }
}
