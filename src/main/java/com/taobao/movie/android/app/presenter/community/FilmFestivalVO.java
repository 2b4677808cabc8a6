/*
 * Serializable film festival or showcase entry: identity and grouping, status and times, shows,
 * header images, purchase hints, a DMTRInfoMo and the city codes it lists.
 */
package com.taobao.movie.android.app.presenter.community;

import com.alibaba.pictures.ut.dmtr.DMTRInfoMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.io.Serializable;
import java.util.List;

public class FilmFestivalVO implements Serializable {
    public long id;//电影节：影展活动的id
    public long groupId;//电影节：影展活动的groupId
    public String groupName;
    public String name;//电影节：影展活动的名称
    public int status;//电影节：影展活动的状态
    public String openTime;//电影节：影展活动的开始时间
    /**
     * openTime is a string while closeTime is a long, so the two ends of the period are read in
     * different forms.
     */
    public long closeTime;//电影节：影展活动的结束时间
    public List<ShowMo> shows;//电影节：影展活动的影片展示信息
    public String avatar;// 活动页顶部区域头图
    public String ossAvatar;// OSS活动页顶部区域换图

    public int sessions;// 场次数量
    public String jumpUrl;
    public int type;
    public String tag;
    public int priority;

    public String buyButtonTip;

    /**
     * 购票按钮角标
     */
    public String buyButtonIcon;
    /**
     * Boxed Long, so it can be null when no start time is given.
     */
    public Long purchaseOpenTime; //长poi中开始时间
    public String openDesc;
    public String ticketGuideTip; //路程中文案提示
    public String tutorialUrl; //购票路径跳转链接
    public String showFestivalIcon; //首页卡片活动标签
    public DMTRInfoMo dmtr;
    public List<Integer> cityCodeList;
}
