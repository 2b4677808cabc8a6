/*
 * Describes a playback report for one video, with NEED_SESSION set to false. Fields identify the
 * video, its film and content source, where and how it played, the progress reached and the
 * network type; the int fields, including the flag-like isAutoPlay, default to 0 when unset.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

/**
 * <p>
 * 视频播放数据上报
 */
public class VideoReportRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopVideoAPI.reportView";
    public String VERSION = "8.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    /**
     * 上报类型
     */
    public int reportType;
    public int videoType;
    public String showId;
    public String showName;
    /**
     * cms内容id
     */
    public String id;
    /**
     * 点击位置
     */
    public int page;
    public int viewType;
    /**
     * cms内容标示
     */
    public String videoSourceId;
    /**
     * 视频来源编码
     */
    public int videoSourceCode;
    public String cityCode;
    /**
     * 是否是自动播放
     */
    public int isAutoPlay;
    /**
     * 流id
     */
    public String sessionId;
    /**
     * 视频进度
     */
    public int duration;
    public int networkType;

    public int videoIndex;
    public String title;
    public String priority;
    public String distrType;
}
