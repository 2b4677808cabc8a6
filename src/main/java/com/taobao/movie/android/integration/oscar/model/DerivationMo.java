package com.taobao.movie.android.integration.oscar.model;

import com.taobao.movie.android.integration.CommonConstants;

import java.io.Serializable;

/**
 * Plain serializable holder. String fields may be null; advertiseType and the flag default to 0
 * and false.
 */
public class DerivationMo implements Serializable{

    public int advertiseType; //广告类型
    public String category; //本期专区标签
    public String id; //活动id
    public String icon; //图标
    public String label; //活动标签
    public String title; //活动标题
    public String subTitle; //活动副标题
    public String links; //链接
    public boolean isSuiXinKanThemeWhite; //随心看主题是否为白色

    /** A merchandise entry (衍生品): advertise type SHOW_DERIVED. */
    public boolean isYSP() {
        return advertiseType == CommonConstants.AdvertiseType.SHOW_DERIVED.code;
    }

    /** A news entry (资讯): advertise type SHOW_INFO. */
    public boolean isZX() {
        return advertiseType == CommonConstants.AdvertiseType.SHOW_INFO.code;
    }
}
