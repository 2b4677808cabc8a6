/*
 * Serializable holder for one film's ranking figures. Ranks and day counts are stored as strings,
 * not numbers.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class BlackDiamondRankMo implements Serializable {
    public String actors; // 演员
    public String localRank; //地区排名
    public String lineContent;
    public String localArea; //地区
    public String nationRank;//全国排名
    public String openDay; //放映天数
    public String showName; //影片名称
}
