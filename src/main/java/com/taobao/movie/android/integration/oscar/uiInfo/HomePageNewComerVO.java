/*
 * Serializable data for the home page newcomer entry: a long expiry time, title and remark texts,
 * detail and Lottie links, cycle and discount ids, and button texts.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import java.io.Serializable;

/**
 * 首页新人专享VO
 */
public class HomePageNewComerVO implements Serializable {
    public long expireTime;
    public String title;
    public String remark;
    public String detailUrl;
    public String cycle;
    public String cycleDiscountId;
    public String buttonTxt;
    public String buttonNotify;
    public String lottieUrl;
}
