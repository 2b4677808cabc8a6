/*
 * Request reporting one video play with its timing, position, source, page and entry context; its
 * declared result type is Boolean and neither flag is set.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class SmartVideoReportRequest extends BaseRequest<Boolean> {

    public String API_NAME = "mtop.film.MtopTinyVideoAPI.reportPlay";
    public String VERSION = "7.4";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    // 页面停留时长
    public long watchTime;
    // 页码
    public int page;
    /**
     * These flags and codes are primitive ints, so any the caller leaves unset read 0 rather than
     * null.
     */
    public int isAutoPlay;
    public int networkType;
    // 播放位置
    public int playTime;
    public int videoType;
    public int duration;
    public int videoSourceCode;
    public String videoSourceId;
    // 总播放时长
    public int totalPlayTime;
    // id
    public String id;
    // 从哪里进入视频流
    public String from;
    // 进入的视频id
    public String videoId;

    public int videoIndex;

    public String track_info;

    public int reportType;

    public String feedId;

    public String title;

    /**
     * Boxed Integer, so it can stay null, unlike the int fields around it, which default to 0.
     */
    public Integer relatedType;

    public String targetId;

    public int ignoreSaveRecord;

    public String cityCode;

    public String showName;

    public int reportReason;

    public String showId;

    public String playFrom;

    public String sessionId;

    public String tpp_page;
}
