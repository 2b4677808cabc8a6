/*
 * Plain holder for a video's duration in milliseconds and pixel dimensions.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.util;

public class VideoInfo {
    // 时长
    public long duration;

    public long width;

    public long height;

}
