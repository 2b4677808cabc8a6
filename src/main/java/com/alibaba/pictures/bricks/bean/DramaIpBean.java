/*
 * Carries the display data of one IP record and derives three things from its type, subType and
 * vaccount fields: a category string, a tag drawable id and whether a V tag shows. A type of "11"
 * takes priority over subType in both getIpBrandType and getTagImageResourceRid.
 */
package com.alibaba.pictures.bricks.bean;

import android.text.TextUtils;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.component.artist.BaccountInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 剧院ip
 */

public class DramaIpBean implements Serializable {
    public String id;
    public String name;
    public String fansCount;
    public String performanceCount;
    public String schema;
    public String headPic;
    public String backgroundPic;
    public List<String> moreInfo;
    public List<ArtistTourCityBean> cityStationList;
    public ArrayList<BaccountInfo> artistCardVOList;
    public ArrayList<String> highlightWord = null;
    public String tourInfos;
    // 客户端处理的字段，无效值 -1
    public int refreshIndex = -1;
    public Integer ipStatus;
    public String subType;
    public String score;
    public String type;
    public String vaccount;

    public static final String DRAMA = "drama";
    public static final String MUSIC_FESTIVAL = "music_festival";
    public static final String BRAND = "brand";

    /**
     * Type "11" wins over subType: type "11" with subType "音乐节" yields BRAND, any other type with
     * that subType yields MUSIC_FESTIVAL, and everything else, including null fields, falls to
     * DRAMA.
     */
    public String getIpBrandType() {
        if ("11".equals(type)) {
            return BRAND;
        } else if ("音乐节".equals(subType)) {
            return MUSIC_FESTIVAL;
        } else {
            return DRAMA;
        }
    }

    /**
     * Returns -1 when no icon applies, so callers must check before using the result as a resource
     * id.
     */
    public int getTagImageResourceRid() {
        if (TextUtils.equals("11", type)) {
            return R.drawable.bricks_icon_ip_brand;
        }

        // This check also keeps a null subType out of the switch, where it would throw
        // NullPointerException.
        if (TextUtils.isEmpty(subType)) {
            return -1;
        }
        switch (subType) {
            case "剧场":
                return R.drawable.bricks_icon_ip_drama_venue;
            case "体育":
                return R.drawable.bricks_icon_ip_sport;
            case "音乐":
                return R.drawable.bricks_icon_ip_music;
            case "音乐节":
                return R.drawable.bricks_icon_music_festival;
            case "休闲":
                return R.drawable.bricks_icon_ip_leisure;
            case "展览":
                return R.drawable.bricks_icon_ip_exhibition;
            case "活动":
                return R.drawable.bricks_icon_ip_activity;
            default:
                return -1;
        }
    }

    /**
     * True only for a non-empty vaccount other than "0"; null, "" and "0" all hide the tag.
     */
    public boolean isShowVTag() {
        if (TextUtils.isEmpty(vaccount)) {
            return false;
        }
        return !"0".equals(vaccount);
    }
}
