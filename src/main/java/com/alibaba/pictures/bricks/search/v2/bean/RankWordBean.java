/*
 * Implements IRankWordBean over plain fields: getRankWord returns keyword and getTag4Ut returns
 * tag. Trend and type are private behind setters. getTrend and getTrend4Ut return the same value.
 * It is Serializable, so a word can travel through Java serialization with all its fields.
 */
package com.alibaba.pictures.bricks.search.v2.bean;

import java.io.Serializable;

/**
 * One word of a hot-search list; index is the row it is shown in.
 */
public class RankWordBean implements IRankWordBean, Serializable {

    public String id;
    public String keyword;
    public String tag;
    public String tagType;
    public String url;
    public boolean isShowTag;
    public int index;
    private String type;
    private String trend;

    @Override
    public String getRankWord() {
        return keyword;
    }

    @Override
    public String getTrend4Ut() {
        return trend;
    }

    @Override
    public String getTag4Ut() {
        return tag;
    }

    @Override
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTrend() {
        return trend;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }
}
