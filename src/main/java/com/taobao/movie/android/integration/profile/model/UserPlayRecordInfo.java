/*
 * Records one user's playback of a video: which show, how far playback reached against the total
 * length, the purchase status and the play-limit texts.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;

public class UserPlayRecordInfo implements Serializable {

    public static final int LOADING = 1;
    public static final int FAILED = 2;
    public String showId;
    public String videoId;
    public String showName; //电影名称
    public String poster; //电影海报
    public String videoSourceId;
    public int type = 0; //类型(0：观影笔记、1:编辑分享)
    /**
     * Together with totalTime, both in seconds, this gives progress; for example 1800 of 7200
     * means a quarter has been played.
     */
    public long time;//播放到的位置，这个时候的时长(秒)
    public long totalTime;//视频的总时长（秒）
    public int isEnd;//是否已经结束
    public long lastUpdateTime; //最近一次上报时间，方便排序
    public int purchaseStatus = 1;//状态
    public String purchaseStatusMessage;
    public String paidTypeDesc;//观影方式
    public String validPlayExpireTime; //播放截止时间
    public String playLimitDesc;//播放期限文案
}
