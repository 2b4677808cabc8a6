/*
 * Serializable model of one show on the schedule page. It holds the show's id, name, poster and
 * detail link, whether it is the selected show, score data, display tags, duration and want count.
 */
package com.taobao.movie.android.integration.oscar.viewmodel;

import com.alibaba.pictures.bricks.bean.ScoreAndFavor;

import java.io.Serializable;

public class SchedulePageShowViewMo implements Serializable {

    public static final String name = "ScheduleShowViewMo";

    public String showId;
    public String showName;
    public String showDetailUrl;
    public String type;
    public String poster;

    //是否为被选中的Show
    public boolean selected;
    public ScoreAndFavor scoreAndFavor;
    public Double remark;              // 电影总体打分

    public String openTime;//电影上映时间
    public String discount;//折扣，比如"5.5"折
    public String specialTag;//特殊状态，比如"点映"，"超前点映"，"抢票"等
    public String leadingRole;//重要的主演

    public String activityTag;
    public String exhibitionTag;
    public String buyOneAndGetOneFreeTag;
    public String luckTag;
    public String fullReductionTag;
    public String starTag;
    public String flashTagIcon;
    public int duration;
    public int fantastic;
    /**
     * wantCount, like remark, is boxed and may be null when absent.
     */
    public Integer wantCount;
}
