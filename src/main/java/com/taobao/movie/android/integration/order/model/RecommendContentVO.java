/*
 * One recommended content card with a picture, titles, a jump URL and tags. The constants
 * VIDEO_TYPE (1) and IMAGE_TYPE (2) name its recommendContentType values.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.List;

public class RecommendContentVO implements Serializable {

    public String picUrl;
    public String title;
    public String subTitle;
    public String jumpUrl;
    public int recommendContentType;
    public static final int IMAGE_TYPE = 2;
    public static final int VIDEO_TYPE = 1;
    public List<String> tags;

}
