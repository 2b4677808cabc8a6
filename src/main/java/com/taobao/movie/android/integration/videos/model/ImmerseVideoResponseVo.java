/*
 * Serializable response for the immersive page: the main video, its related videos with a
 * display-form code that defaults to 0, and a topic insert.
 */
package com.taobao.movie.android.integration.videos.model;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.io.Serializable;
import java.util.ArrayList;

// 沉浸页返回信息
public class ImmerseVideoResponseVo implements Serializable {
    public SmartVideoMo video;
    public ArrayList<SmartVideoMo> relatedVideos; //相关视频
    public int relatedType = 0; //相关视频的显示形式
    public TinyVideoTopicVO topic; //话题插片
}
