/*
 * Holds one size value for a video, as a long.
 */
package com.taobao.movie.android.video.utils;

public class VideoInfo {
    public long size;
}
