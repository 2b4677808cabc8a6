/*
 * Serializable ranking response: a name, a description and three separate lists of RankWordBean
 * entries.
 */
package com.alibaba.pictures.bricks.search.v2.bean;

import java.io.Serializable;
import java.util.List;

public class SearchRankWordRes implements Serializable {
    public String name;
    public String description;
    public List<RankWordBean> searchRankingList;
    public List<RankWordBean> localSearchRankingList;
    public List<RankWordBean> searchFilmRankingList;
}
