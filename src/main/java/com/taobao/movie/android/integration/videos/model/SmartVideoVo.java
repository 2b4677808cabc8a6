/*
 * Serializable payload for a video feed, bundling category tabs, short-video lists, user tags,
 * long videos, topic lists and a vertical card list, with int fields holding a topic index and a
 * card index.
 */
package com.taobao.movie.android.integration.videos.model;

import com.taobao.movie.android.integration.oscar.model.LongVideoKanKanVo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.VideoListThemeMo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SmartVideoVo implements Serializable {

    /**
     * Starts at -1 rather than 0, and being boxed it can also be null.
     */
    public Integer verticalVideoListCardIndex = -1;

    public ArrayList<SmartVideoCategoryMo> tinyVideoCategoryList;
    public ArrayList<SmartVideoMo> tinyVideoList;
    public List<TinyVideoUserTag> tinyVideoUserTags;
    public ArrayList<LongVideoKanKanVo> longVideoList;
    public ArrayList<VideoListThemeMo> tinyVideoTopicList;
    public String traceId;
    public int tinyVideoTopicIndex;
    public List<SmartVideoMo> verticalVideoListCard;
    public boolean userFavorTagExist;
    public boolean manualPlay;

    /**
     * Inner class, so each tag instance is bound to an enclosing SmartVideoVo.
     */
    public class TinyVideoUserTag implements Serializable {
        public String desc;
    }


}
