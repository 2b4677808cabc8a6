/*
 * Serializable description of one video category tab: its type code, id, name, link, icon, header
 * banner and show-list id.
 */
package com.taobao.movie.android.integration.videos.model;

import java.io.Serializable;

public class SmartVideoCategoryMo implements Serializable{

    public static final int CATEGORY_TYPE_VIDEO = 0; //视频
    public static final int CATEGORY_TYPE_TOPIC = 1; //话题
    public static final int CATEGORY_TYPE_FILM_FESTIVAL = 2; //影展

    /**
     * Boxed, so it can be null, which equals none of the int CATEGORY_TYPE constants.
     */
    public Integer categoryType; //分类类型
    public String id; //分类ID
    public String categoryName; //分类名称
    public String url;
    public String categoryImage; //分类图标
    public VodHeaderBannerVO categoryHeader; //头部配置数据
    public String vodShowListId;
    public float localFieldneedOffsetVertical; //本地字段需要偏移位置
}
