package com.alibaba.pictures.bricks.search.v2.bean;

/**
 * A hot-search word as the trackers read it.
 */
public interface IRankWordBean {

    String getRankWord();

    String getTrend4Ut();

    String getTag4Ut();

    String getType();
}
