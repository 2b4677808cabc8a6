/*
 * Request payload for publishing a discussion post: a type string, whose two values are defined by
 * the TYPE_DISCUSS and TYPE_QUESTION constants, plus text content, the chosen place and its city
 * code, the related show, selected images, a map POI item and a discussion subject.
 */
package com.taobao.movie.android.integration.model;

import com.amap.api.services.core.PoiItem;
import com.taobao.movie.android.integration.oscar.model.DiscussionSummary;
import com.taobao.movie.android.integration.oscar.model.Image;

import java.util.List;

public class AddDiscussParam {
    public static final String TYPE_DISCUSS = "DISCUSS";
    public static final String TYPE_QUESTION = "QUESTION";
    public String type; // 发布帖子对应的类型
    public String content; // 发布的内容
    public String cityCode; // 选取位置对应的城市code
    public Long discussionAreaId;
    public String location; // 选取的具体地点
    public String showId;
    public String showName;
    public List<Image> images; // 选取的图片

    public PoiItem poiItem;
    public DiscussionSummary subject;
}
