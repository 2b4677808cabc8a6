/*
 * Serializable video detail: the main video, related videos, a topic and a relatedType.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class VideoDetailInfo implements Serializable {
    public SmartVideoMo video;
    public List<SmartVideoMo> relatedVideos;
    /**
     * Defaults to -1 until a value is assigned.
     */
    public int relatedType = -1;
    public VideoTopicMo topic;
}
