/*
 * Event value reporting a video's new liked state and like count.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.model;

public class OnPortraitVideoLikeChange {
    public String videoId;
    public boolean liked;
    public int likeCount;
}
