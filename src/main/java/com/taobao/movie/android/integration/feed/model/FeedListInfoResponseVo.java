/*
 * Serializable feed response carrying a FeedBillBoardMo plus its title fields, two FeedInfoModel
 * lists and an Integer-keyed adData map.
 */
package com.taobao.movie.android.integration.feed.model;

import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class FeedListInfoResponseVo implements Serializable {
    /**
     * Defaults to 1 rather than 0 until assigned.
     */
    public int showListIndex = 1;
    public FeedBillBoardMo showList;
    public String showListAndRankIndexH5Url;
    public String showListTitleImage;
    public String showListTitle;
    public Map<Integer, FeedInfoModel> adData;
    public ArrayList<FeedInfoModel> feedData;
    public ArrayList<FeedInfoModel> topData;
}
