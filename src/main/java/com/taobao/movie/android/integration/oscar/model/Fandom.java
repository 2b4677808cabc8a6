/*
 * Describes a fan group and its activity: identity, time window, status codes, the current user's
 * entry, fan count as text, and the button and link shown for it.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.Date;

public class Fandom implements Serializable{
    public String id;
    public String icon;// 粉团图标
    public String fandomName;//粉团名称
    public Date beginTime;// 开始时间
    public Date endTime;
    public int status;
    public int userStatus;
    public FandomUser fans;//参加活动的用户信息
    public String fansCount;// 粉丝数
    public String activityName;
    public String activityDescription;
    public String buttonName;
    public String linkUrl;

}
