/*
 * Plain mutable holder for the inputs of one discussion or question post, read field by field when
 * the request is built.
 */
package com.taobao.movie.android.integration.community.model;

import com.amap.api.services.core.PoiItem;
import com.taobao.movie.android.integration.oscar.model.DiscussionSummary;
import com.taobao.movie.android.integration.oscar.model.Image;

import java.util.List;

public class AddDiscussParam {
    /**
     * The two values meant for type, which is copied to the request unchanged.
     */
    public static final String TYPE_DISCUSS = "DISCUSS";
    public static final String TYPE_QUESTION = "QUESTION";

    /**
     * Copied to the request only when non-null.
     */
    public String showId;
    public String showName;
    /**
     * 地图poi
     */
    public PoiItem poiItem;

    /**
     * 城市code
     */
    public String cityCode;
    public String content;
    public String type;
    public List<Image> images;
    /**
     * 话题
     */
    public DiscussionSummary subject;

    /**
     * 地理位置
     */
    public String location;

    /**
     * 讨论区
     */
    public Long discussionAreaId;


}
