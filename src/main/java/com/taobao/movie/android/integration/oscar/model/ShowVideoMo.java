package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ShowVideoMo implements Serializable {
    public List<SmartVideoMo> allVideoList;
    public int count;
    public List<SmartVideoMo> longVideos;
    public ShowMo show;
    public ShowHotComment showHotComment;
    public String showId;
    public YoukuBanner showVideoBanner;
    public List<SmartVideoMo> videos;
    /** Video type names, in tab order; videoMap holds the videos of each type. */
    public List<String> videoTypes;
    public Map<String, List<VideoMo>> videoMap;
    /**
     * Defaults: three videos displayed, and not marked as long-video data.
     */
    public int videoDisplayCount = 3;
    public boolean isLongVideoData = false;
}
