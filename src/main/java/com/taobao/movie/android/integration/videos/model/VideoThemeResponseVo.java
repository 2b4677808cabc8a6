/*
 * Serializable response for a theme page: the theme itself, its related videos, and an int code
 * for how they are shown, which defaults to 0.
 */
package com.taobao.movie.android.integration.videos.model;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.VideoListThemeMo;

import java.io.Serializable;
import java.util.ArrayList;

// 主题返回信息
public class VideoThemeResponseVo implements Serializable {
    public VideoListThemeMo topic;
    public ArrayList<SmartVideoMo> relatedVideos; //相关视频
    public int relatedType = 0; //相关视频的显示形式
}
