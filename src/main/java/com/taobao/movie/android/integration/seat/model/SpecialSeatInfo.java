package com.taobao.movie.android.integration.seat.model;

import java.io.Serializable;

/**
 * Special-audience seat notice: tip text, a background picture link, a nullable scenario code
 * documented below, and a nested NewbieGuide.
 */
public class SpecialSeatInfo implements Serializable {
    /**
     * 文案
     */
    public String seatTips;
    /**
     * 背景图链接
     */
    public String backgroundPic;
    /**
     * 特定人群 1：老人孕妇儿童；2、盲人
     */
    public Integer userScenario;
    /**
     * NewbieGuide
     */
    public NewbieGuide newbieGuide;

}
