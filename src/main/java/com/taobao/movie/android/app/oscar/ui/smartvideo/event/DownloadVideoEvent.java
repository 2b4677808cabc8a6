/*
 * Event object carrying a video URL handed in at construction.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.event;

public class DownloadVideoEvent {
    public String videoUrl;

    public DownloadVideoEvent(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
