/*
 * Holds the fixed string keys for video player monitoring: the names of report points, of the
 * numeric measures and of the text dimensions attached to them. Every member is a public static
 * final String with a literal value, so Java inlines each value into any class that reads it, and
 * a changed value only reaches callers once they are recompiled. The class has no state and no
 * methods, so nothing here fixes which measures or dimensions go with which point.
 */
package com.alibaba.motu.videoplayermonitor;

public class VPMConstants {
    public static final String VPM = "vpm";

    /*****************************埋点点位************************************/
    public static final String MONITORPOINTER_BEFORE_PLAY = "beforePlay"; //上报点位 播放前数据
    public static final String MONITORPOINTER_ONE_PLAY = "onePlay"; //上报点位 一次播放开始到播放结束的数据,称为一次播放(onePlay)
    public static final String MONITORPOINTER_PLAYING = "playing"; //上报点位 视频播放顺畅度数据
    /**
     * No comment gives this point's meaning; the measure constants prefixed FLUENT_ further down
     * are named for it.
     */
    public static final String MONITORPOINTER_FLUENT = "fluent";
    /**
     * The constants prefixed IMP_ further down are named for this point; the IMPAIRMENT measures
     * above it use the same words.
     */
    public static final String MONITORPOINTER_IMPAIRMENT = "impairment";
    public static final String MONITORPOINTER_REQUEST_SERVICE = "requestService"; //上报点位 请求服务错误
    public static final String MONITORPOINTER_VIP_ERROR = "vipError"; //上报点位 VIP用户播放失败数据
    /**
     * Its name matches the two SMOOTHSWITCH measures, which count smooth switches and their
     * success rate.
     */
    public static final String MONITORPOINTER_SMOOTHSWITCH = "smoothSwitch";


    /*****************************统计指标************************************/
    public static final String MEASURE_VIDEOURLREQTIME = "videoUrlReqTime"; //视频URL请求耗时
    public static final String MEASURE_VIDEOPLAYERPREPARE = "videoPlayerPrepare"; //视频准备耗时
    public static final String MEASURE_VIDEOFIRSTFRAMEDURATION = "videoFirstFrameDuration"; //视频首帧耗时
    public static final String MEASURE_VIDEOPLAYDURATION = "videoPlayDuration"; //视频播放总长
    public static final String MEASURE_BUFFERLATENCY = "bufferLatency"; //卡顿耗时
    public static final String MEASURE_VIDEOLOCALCACHESIZE = "videoLocalCacheSize"; //本地缓存大小
    public static final String MEASURE_CDNURLREQDURATION = "cdnUrlReqDuration"; //CDN url请求耗时
    public static final String MEASURE_ADURLREQTIME = "adUrlReqTime"; //广告URL请求耗时
    public static final String MEASURE_ADPLAYERPREPARE = "adPlayerPrepare"; //广告准备耗时
    public static final String MEASURE_ADPLAYDURATION = "adPlayDuration"; //广告播放总长
    public static final String MEASURE_AVG_VIDEOBITRATE = "avgVideoBitrate"; //视频平均码率
    public static final String MEASURE_VIDEOFRAMERATE = "videoFrameRate"; //视频帧率
    public static final String MEASURE_SEEKCOUNT = "seekCount"; //Seek次数
    public static final String MEASURE_SEEKDURATION = "seekDuration"; //Seek总长
    /**
     * A bare "duration" key, not tied by its name to any single point.
     */
    public static final String MEASURE_DURATION = "duration";
    public static final String MEASURE_IMPAIRMENTFREQUENCY = "impairmentFrequency"; //画质劣化次数
    public static final String MEASURE_IMPAIRMENTDURATION = "impairmentDuration"; //画质劣化时长
    public static final String MEASURE_IMPAIRMENTDEGREE = "impairmentDegree"; //画质劣化程度
    public static final String MEASURE_SMOOTHSWITCHSUCCESS = "smoothSwitchSuccess";//流畅切换成功率
    public static final String MEASURE_SMOOTHSWITCHCOUNTS = "smoothSwitchCounts";//流畅切换次数

    /**
     * The slice count and the fluent slice count are kept as separate keys, so any ratio of the
     * two has to be computed elsewhere.
     */
    public static final String MEASURE_FLUENT_PLAYSLICES = "playSlices";
    public static final String MEASURE_FLUENT_PLAYFLUENTSLICES = "playFluentSlices";
    public static final String MEASURE_AVG_KEYFRAMESIZE = "avgKeyFrameSize";

    /**
     * Holds the same string as MEASURE_IMPAIRMENTDURATION above, so the two constants cannot be
     * told apart once reported under one key.
     */
    public static final String MEASURE_IMP_IMPAIRMENTDURATION = "impairmentDuration";
    public static final String MEASURE_IMP_IMPAIRMENTINTERVAL = "impairmentInterval";



    /*****************************维度定义************************************/
    public static final String DIMENSION_ISSUCCESS = "isSuccess"; //是否成功
    public static final String DIMENSION_MEDIATYPE = "mediaType"; //媒体类型（音频、视频）
    public static final String DIMENSION_PLAYWAY = "playWay"; //播放方式（本地播放、线上播放）
    public static final String DIMENSION_PLAYERCORE = "playerCore"; //播放器内核（系统播放器、ijk播放器等）
    public static final String DIMENSION_VIDEOPROTOCOL = "videoProtocol"; //协议（HLS或MP4）
    public static final String DIMENSION_VIDEOFORMAT = "videoFormat"; //MIME类型
    public static final String DIMENSION_PLAYTYPE = "playType"; //播放类型（点播、直播等）

    //视频错误相关维度
    public static final String DIMENSION_VIDEOERRMSA = "videoErrorMsg"; //视频错误原因
    public static final String DIMENSION_VIDEOERRORCODE = "videoErrorCode"; //错误码

    public static final String DIMENSION_VIDEOCODE = "videoCode"; //视频编码
    public static final String DIMENSION_VIDEOPLAYTYPE = "videoPlayType"; //视频播放类型
    /**
     * The key sent is the literal "bussinessType", which is spelled differently from the constant
     * name; search for the literal, not a corrected spelling, when matching stored data.
     */
    public static final String DIMENSION_BUSINESSTYPE = "bussinessType"; //播放业务
    public static final String DIMENSION_SCREENSIZE = "screenSize"; //视频窗口大小（全屏、小屏）
    public static final String DIMENSION_BEFOREDURATIONADTYPE = "beforeDurationAdtype"; //有无前贴广告
    public static final String DIMENSION_SOURCEIDENTYTY = "sourceIdentity";// 播放下游业务方
    /**
     * The VIP error code and message keys share their naming with the vipError report point.
     */
    public static final String DIMENSION_VIPERRORCODE = "VIPErrorCode";
    public static final String DIMENSION_VIPERRORMSG = "VIPErrorMsg";
    public static final String DIMENSION_CDNIP = "cdnIP";
    /**
     * The request error message and code keys share their naming with the requestService report
     * point.
     */
    public static final String DIMENSION_REQUESTERRMSG = "requestErrorMsg";
    public static final String DIMENSION_REQUESTERRCODE = "requestErrorCode";

    /**
     * Height and width are separate keys rather than one size string, unlike screenSize above.
     */
    public static final String DIMENSION_VIDEOHEIGHT = "videoHeight";
    public static final String DIMENSION_VIDEOWIDTH = "videoWidth";

    /**
     * Holds the same "playType" string as DIMENSION_PLAYTYPE, so both names yield one identical
     * key.
     */
    public static final String DIMENSION_FLUENT_PLAYTYPE = "playType";
}
