/*
 * Integer message codes for the player, grouped loosely under the comment above each block;
 * OnCoreMsgListener documents that its Message carries these codes. The codes do not form one
 * sorted range. Most lie in 1000–3400, with small values 0–5, the negatives -4 and -1012, and
 * outliers up to 20200224. Every value is distinct, so any set of them can share one switch
 * without clashing case labels. As static final int fields they are compile-time constants copied
 * into each caller, so changing a value means recompiling every user.
 */
package com.youku.uplayer;

public class MsgID {

    // player start up
    public static final int MEDIA_INFO_PREPARED  = 1000;
    public static final int MEDIA_INFO_COMPLETED = 1001;
    public static final int MEDIA_INFO_PLAYERROR = 1002;
    public static final int MEDIA_INFO_START_LOADING = 1003;
    public static final int MEDIA_INFO_END_LOADING = 1004;
    public static final int MEDIA_INFO_NETWORK_DISSCONNECTED = 1005;
    public static final int MEDIA_INFO_DATA_SOURCE_ERROR = 1006;
    public static final int MEDIA_INFO_PREPARE_ERROR = 1007;
    public static final int MEDIA_INFO_NETWORK_ERROR = 1008;
    public static final int MEDIA_INFO_SEEK_ERROR = 1009;
    public static final int MEDIA_INFO_PREPARE_TIMEOUT_ERROR = 1010;
    public static final int MEDIA_INFO_PRE_AD_START = 1011;
    public static final int MEDIA_INFO_PRE_AD_END = 1012;
    public static final int MEDIA_INFO_MID_AD_START = 1013;
    public static final int MEDIA_INFO_MID_AD_END = 1014;
    public static final int MEDIA_INFO_POST_AD_START = 1015;
    public static final int MEDIA_INFO_POST_AD_END = 1016;
    public static final int MEDIA_INFO_VIDEO_START = 1017;
    public static final int MEDIA_INFO_VIDEO_END = 1018;
    public static final int MEDIA_INFO_VIDEO_ALL_END = 1019;
    public static final int MEDIA_INFO_MID_AD_LOADING_START = 1020;
    public static final int MEDIA_INFO_SWITCH_FINISH = 1021;
    public static final int MEDIA_INFO_SWITCH_FAILED = 1022;
    public static final int MEDIA_INFO_PLAYING_NET_ERROR = 1023;
    public static final int MEDIA_INFO_VIDEO_SECOND_FRAME = 1024;
    public static final int MEDIA_INFO_MULTI_VIEW_STATUS = 1025;
    /**
     * 1034 leaves 1026–1029 unused. 1030–1033 are taken further down by the size and buffering
     * codes, so scan the whole class before choosing a new number.
     */
    public static final int MEDIA_INFO_ABR = 1034;
    public static final int MEDIA_INFO_AD_COUNT_DOWN = 1040;

    public static final int MEDIA_INFO_NETWORK_LOW = 1043;

    /**
     * Value 5 belongs with the small 0–4 codes declared near the end of the class rather than with
     * the 1000 range; its 1030 counterpart follows.
     */
    public static final int MEDIA_SET_VIDEO_SIZE = 5; //上层不需要处理

    public static final int MEDIA_INFO_SET_VIDEO_SIZE = 1030; // 底层要求更新size, 上层视情况处理

    // seekto of seekable video
    public static final int MEDIA_SEEK_TO = -4;

    /**
     * 2300 opens a 23xx group continued by 2301, 2302 and 2303 further down.
     */
    public static final int MEDIA_INFO_NETWORK_SPEED  = 2300;

    /**
     * 2200, 2201 and 2205 make up the 22xx group, leaving 2202–2204 unused.
     */
    public static final int MEDIA_INFO_PREPARED_MID_AD_CHECK = 2200;

    public static final int MEDIA_INFO_MIDAD_DATA_SOURCE_ERROR = 2201;

    public static final int MEDIA_INFO_PREAD_PREPARE_ERROR = 2205;

    public static final int MEDIA_INFO_HTTP_AD_302_DELAY = 1100;

    public static final int MEDIA_INFO_HTTP_VIDEO_302_DELAY = 1101;

    public static final int MEDIA_INFO_RENDER_FIRST_FRAME_DELAY = 1102;

    public static final int MEDIA_INFO_REAL_CONNECT_TO_FIRST_FRAME_DELAY = 1103;

    /**
     * 1098 and 1099 come before 1100 numerically though declared after it, so the delay codes run
     * 1098–1103 without a gap.
     */
    public static final int MEDIA_INFO_AD_CONNECT_DELAY = 1098;

    public static final int MEDIA_INFO_VIDEO_CONNECT_DELAY = 1099;

    // ol player message

    // current postion update over time
    public static final int MEDIA_INFO_CURRENT_POSITION_UPDATE = 2000;
    /**
     * The 20xx codes are split across several blocks: 2000 and 2004–2006 here, 2012–2013 just
     * below, and 2008–2011 and 2014–2017 later. 2001–2003 and 2007 stay unused.
     */
    public static final int MEDIA_INFO_NETWORK_CHECK = 2004;
    public static final int MEDIA_INFO_PREPARED_AD_CHECK = 2005;
    public static final int MEDIA_INFO_NETWORK_SPEED_UPDATE = 2006;
    public static final int MEDIA_INFO_SEI_INFO = 2012;
    public static final int MEDIA_INFO_DISPLAY_INFO = 2013;
    public static final int MEDIA_INFO_BUFFER_PERCENT = 2301;
    public static final int MEDIA_INFO_CURRENT_INDEX = 2400;
    public static final int MEDIA_INFO_CDN_SWITCH = 2500;
    public static final int MEDIA_INFO_LOOP_PLAY = 3200;

    // 上、下贴
    public static final int MEDIA_INFO_PRE_VIPAD_START = 3011;
    /**
     * These are the 1011/1012 and 1015/1016 ad pairs with 2000 added, giving 3011/3012 and
     * 3015/3016.
     */
    public static final int MEDIA_INFO_PRE_VIPAD_END = 3012;
    public static final int MEDIA_INFO_POST_VIPAD_START = 3015;
    public static final int MEDIA_INFO_POST_VIPAD_END = 3016;

    // buffer duration update
    public static final int MEDIA_INFO_BUFFER_DURATION_UPDATE = 3400;

    /**
     * The snapshot codes run 3003–3008 without gaps; 3020–3032 further down belong to other
     * groups.
     */
    public static final int MEDIA_INFO_RENDER_SNAPSHOT_VIDEO_END = 3003;
    public static final int MEDIA_INFO_RENDER_SNAPSHOT_VIDEO_PROGRESS = 3004;
    public static final int MEDIA_INFO_RENDER_SNAPSHOT_VIDEO_ERROR = 3005;
    public static final int MEDIA_INFO_RENDER_SNAPSHOT_IMAGE_END = 3006;
    public static final int MEDIA_INFO_RENDER_SNAPSHOT_IMAGE_NAME_UPLOAD = 3007;
    public static final int MEDIA_INFO_RENDER_SNAPSHOT_VIDEO_ENCODE_MODE = 3008;

    //merge mp4
    public static final int ERRCODE_COMBINE_VIDEO_PROGRESS = 3021;
    /**
     * End is 3020, below progress at 3021, so the phase cannot be inferred from numeric order.
     */
    public static final int ERRCODE_COMBINE_VIDEO_END =3020;
    public static final int ERRCODE_COMBINE_VIDEO_ERROR=3022;

    // 抽离音频
    public static final int MEDIA_INFO_AUDIO_SPLIT_PROGRESS =3031;
    /**
     * Same pattern as the combine codes: end 3030, progress 3031, error 3032.
     */
    public static final int MEDIA_INFO_AUDIO_SPLIT_END = 3030;
    public static final int MEDIA_INFO_AUDIO_SPLIT_ERROR =3032;

    //CDN IP from..
    public static final int MEDIA_INFO_INDEX_AND_CDN_IP = 2008;
    public static final int MEDIA_INFO_INDEX_AND_REAL_IP = 2009;

    //HLS slice
    public static final int MEDIA_INFO_SLICE_BEGIN = 2010;
    public static final int MEDIA_INFO_SLICE_END = 2011;
    public static final int MEDIA_INFO_HLS_SLICE_BEGIN = 2014;
    public static final int MEDIA_INFO_HLS_SLICE_END = 2015;
    public static final int MEDIA_INFO_ABR_SWITCH_FINISH = 2016;
    public static final int MEDIA_INFO_ABR_LIVE_GROUP_SWITCH_FINISH = 2017;

    // 弹幕显示
    public static final int MEDIA_INFO_DISPLAY_SUBTITLE = 951;

    // 前贴广告卡死后跳播
    public static final int MEDIA_INFO_PRE_AD_SKIP = -1012;

    /**
     * 80001–80004 differ by one digit from the deprecated 8001 and 8002 below; 80005 is declared
     * near the end of the class.
     */
    public static final int MEDIA_INFO_ABR_SWITCH = 80001;
    public static final int MEDIA_INFO_BUFFER_ADAPT = 80002;
    public static final int MEDIA_INFO_SWITCH_IP_INFO = 80003;
    public static final int MEDIA_INFO_JITTER_EVENT = 80004;

    @Deprecated
    public static final int MEDIA_PREPARE_PRE_AD_START = 8001;
    @Deprecated
    public static final int MEDIA_PREPARE_REAL_VIDEO_START = 8002;
   /**
     * 上传渲染图检测的信息
     */
    public static final int MEDIA_RENDER_IMAGE_DETECT_EVENT = 9001;
    /**
     *  player monitor msg
     */
    public static final int MEDIA_INFO_PLAYER_MONITOR_DETAIL = 9003;
    /*for cache use*/
    public static final int MSGCODE_NETCACHE_PRELOAD = 50003;
    /**
     * 1031–1033 sit in this cache block but fill the 1000-range gap right after 1030.
     */
    public static final int MEDIA_INFO_BUFFERING_UPDATE =1031;
    public static final int MEDIA_INFO_BUFFERSTATE_UPDATE =1032;
    public static final int MEDIA_INFO_BUFFERSTATE_UPDATE_V2 =1033;
    /*for cache use end*/
    public static final int MEDIA_INFO_DRM_ERROR= 70000;
    public static final int MEDIA_INFO_OPEN_SUBTITLE = 950;
    /*
     * player for video from net over time
     */
    public static final int MEDIA_INFO_HEARTBEAT_INCOMEINTERVAL = 60001;
    /**
     * 503 is declared between the 60001 and 60002 heartbeat codes but shares neither their range
     * nor their prefix.
     */
    public static final int ERROR_NETWORK_CHECK_10 = 503;
    public static final int MEDIA_INFO_HEARTBEAT_DOWNLOADSPEEDS = 60002;

    public final static int MEDIA_INFO_RELEASE_TIME = 50004;

    /**
     * tlog msg
     */
    public final static int MEDIA_INFO_RUNNING_STAGE_STATISTIC = 4000;

    public static final int MEDIA_INFO_HW_DECODE_ERROR = 30000;

    public static final int MEDIA_INFO_HW_PLAYER_ERROR = 30001;

    // software
    public static final int MEDIA_INFO_CPU_USAGE  = 2302;

    public static final int MEDIA_INFO_TASK_CHANGE = 2303;

    /**
     * Along with 5 above, these are the only small non-negative codes. MEDIA_NOP takes 0, so a
     * default or zeroed int reads as this code.
     */
    public static final int MEDIA_PREPARED =1;
    public static final int MEDIA_NOP =0;
    public static final int MEDIA_PLAYBACK_COMPLETE =2;
    public static final int MEDIA_BUFFERING_UPDATE =3;
    public static final int MEDIA_SEEK_COMPLETE =4;

    /*定制字幕语言*/
    public static final int MEDIA_INFO_SUBTITLE_SO_LOAD = 949;
    public static final int MEDIA_INFO_SUBTITLE_RETRY = 952;

    public static final int MEDIA_INFO_CHANGE= 90000;

    /*当前预下载的文件路径*/  // arg1, arg2 so login retern , Object, download path
    // arg1 0:Preload Success 1:Preload return filepath is EMPTY 2:Host return not equal 1 3:Md5 recheck failed 4:File number not equal 1
    public static final int MEDIA_INFO_BATCH_PRELOAD_RESULT = 81004;
    /** mpp极速 */
    // tcp极速协议错误信息
    public static final int MEDIA_INFO_EXTREME_TCP_EVENT = 81003;
    /**
     * With 81004 and 81003 above and 81001 below, the 8100x codes are declared from high to low
     * and cover 81001–81004 with no gap.
     */
    public static final int MEDIA_INFO_QUIC_EVENT = 81002;

    public static final int MEDIA_INFO_SEQUENCE_FINISH = 81001;
    /** 智能平铺 */
    // 智能平铺，算法侧上报的错误事件
    public static final int MEDIA_INFO_SMART_TILE_ERROR = 82000;
    /** render统计 */
    // arg1 数据获取异常 arg2 数据返回异常
    public static final int MEDIA_INFO_RENDER_DATA_ERROR = 82001;
    /**
     * 1110 and 1111 are declared high-first, like several other pairs in this class.
     */
    public static final int MEDIA_INFO_VIDEO_HTTP_ERROR_4XX = 1111;
    public static final int MEDIA_INFO_AD_HTTP_ERROR_4XX = 1110;
    public static final int TLOG_TYPE_MSG_TRACE = 309;
    public static final int MEDIA_INFO_NETCACHE_CUR_DOWNLOAD_URL = 80005;
    /**
     * 900 and 901 fall just below the subtitle codes 949–952, which are spread over three blocks.
     */
    public static final int MEDIA_INFO_FRAMERATE_VIDEO = 900;
    public static final int MEDIA_INFO_FRAMERATE_AUDIO = 901;
    public static final int MEDIA_INFO_DROP_VIDEO_FRAMES = 1050;
    public static final int MEDIA_INFO_HTTP_REDIRECT_TYPE = 2110;
    /** .. 放大镜截图 */
    public static final int MSG_PICTURESHOT_DONE = 308;



    /**
     * Media error types.
     */
    public static final int MEDIA_ERROR = 100;

    /**
     * 20200224 is the largest value and lies far outside every other range; a new code must still
     * avoid it like the rest.
     */
    public static final int MEDIA_INFO_SWITCH_SUBTITLE = 20200224;

}
