/*
 * Public-field value describing a list of ShowMo items with titles, media details, counters, a
 * favor status and page URLs; unlike the sibling feed models it does not implement Serializable.
 */
package com.taobao.movie.android.integration.feed.model;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.List;

public class FeedBillBoardMo {
    public int showCount;
    public String title;
    public String mediaAvatar;
    public int favorStatus;
    public String modifiedTime;
    public String description;
    public String id;
    public int favorCount;
    public String showListTitleImage;
    public String showListDetailH5Url;
    public String mediaName;
    public String showListAndRankIndexH5Url;
    public int mediaId;
    public List<ShowMo> showItems;
    public String showListTitle;
    public String coverUrl;
}
