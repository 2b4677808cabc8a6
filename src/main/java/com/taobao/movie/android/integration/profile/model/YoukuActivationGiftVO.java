/*
 * Holds one gift shown on the user page, with its type, activation status and expiry time as plain
 * fields.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;

/**
 * 用户主页-优酷赠品
 */
public class YoukuActivationGiftVO implements Serializable{

    public String id;
    public String name;
    public int activationType;//赠品类型： 1：优惠    6：返券
    public String icon;
    public String desc;
    public int actionStatus; //1：待激活    2：已激活
    public String gmtExpireTime;
}
