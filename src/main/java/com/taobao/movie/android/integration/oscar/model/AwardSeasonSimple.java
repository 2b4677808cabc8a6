/*
 * Describes one award season: its name, a picture URL, a detail URL and the list of award items it
 * contains.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AwardSeasonSimple implements Serializable {
    /**
     * 奖项内部列表
     */
    public ArrayList<AwardSeasonItemSimple> awardSeasonItemSimpleList;

    /**
     * 获奖届次：第91届奥斯卡金像奖
     */
    public String name;
    /**
     * 跳转的url
     */
    public String awardDetailUrl;
    /**
     * 图片url
     */
    public String picture;
}
