/*
 * Shared string keys, URL parameter names, video type codes and business identifiers for the live
 * module.
 */
package com.taobao.movie.android.live.utils;

/**
 * Constant Value
 */
public class Constants {
    public static final String KEY_LEAVE_FLAG = "liveVideoStreamBreak";
    public static final String KEY_BACK_FLAG = "liveVideoStreamRestore";
    public static final String KEY_GIFT = "liveGift";
    public static final String KEY_END_FLAG = "endLiveVideo";

    public static final String KEY_DETAIL = "detail";
    // 直播ID参数
    public static final String PARAM_LIVE_ID = "id";
    // 用户ID参数
    public static final String PARAM_USER_ID = "userId";
    /**
     * Lookups are case-sensitive: "livetype" is all lowercase, unlike "playUrl" and
     * "screenOrientation", so readers must use these constants exactly.
     */
    public static final String PARAM_LIVE_TYPE = "livetype";
    public static final String PARAM_PLAY_URL = "playUrl";
    public static final String PARAM_SCREEN_ORIENTATION = "screenOrientation";

    // video type
    public static final int VIDEO_TYPE_LIVE = 0;
    public static final int VIDEO_TYPE_REPLAY = 1;

    public static final int POWERMSG_BIZCODE = 1;
    public static final String BIZCODE_TAOBAO = "TAOBAO";

    public static final int BIZ_ID = 59;
}
