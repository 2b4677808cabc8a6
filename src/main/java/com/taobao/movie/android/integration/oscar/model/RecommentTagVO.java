/*
 * Serializable data holder for a recommendation tag, with public text, color, link and two int
 * fields and no behavior of its own.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class RecommentTagVO implements Serializable {
    public static final String TAGS_WANTED_WATCH = "我想看的";
    /**
     * The int constants below are distinct codes from 0 to 9; nothing in this class assigns them
     * to type or rankType.
     */
    public static final int TYPE_BILLBOARD = 2;
    public static final int TYPE_BUY_ONE_GET_ONE_FREE_COUPON = 9;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_EARLY_BIRD = 7;
    public static final int TYPE_EXIBITION = 1;
    public static final int TYPE_FESTIVAL = 4;
    public static final int TYPE_LUCK = 6;
    public static final int TYPE_PLATFORM_COUPON = 8;
    public static final int TYPE_TEMPERARY = 3;
    /**
     * Unset fields stay null or 0, since nothing initializes them.
     */
    public String color;
    public String jumpUrl;
    public int rankType;
    public String recentTimeDesc;
    public String subTitle;
    public String tagDesc;
    public String title;
    public int type;
}
