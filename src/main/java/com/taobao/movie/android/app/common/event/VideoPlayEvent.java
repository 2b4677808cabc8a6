/*
 * Event that wraps one VideoListItem, fixed at construction in a final public field.
 */
package com.taobao.movie.android.app.common.event;

import com.taobao.movie.android.app.common.recycleritem.VideoListItem;

public class VideoPlayEvent {
    
    /**
     * The argument is stored as given, with no null check.
     */
    public VideoPlayEvent(VideoListItem videoListItem) {
        this.videoListItem = videoListItem;
    }
    
    public final VideoListItem videoListItem;
}
