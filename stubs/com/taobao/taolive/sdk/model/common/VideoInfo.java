package com.taobao.taolive.sdk.model.common;

import java.util.ArrayList;

/** Stand-in for the live SDK's show detail (status 0 live, 1 ended/replay, 3 anchor away). */
public class VideoInfo {
    public String liveId;
    public String topic;
    public String channel;
    public String title;
    public String location;
    public String roomNum;
    public String liveUrl;
    public String replayUrl;
    public int status;
    public long startTime;
    public long joinCount;
    public long totalJoinCount;
    public long viewCount;
    public long praiseCount;
    public int curItemNum;
    public ArrayList<LiveItem> curItemList;
    public ArrayList<QualitySelectItem> liveUrlList;
    public AccountInfo broadCaster;
}
