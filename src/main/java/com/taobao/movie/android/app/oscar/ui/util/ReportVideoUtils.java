/*
 * Static helpers that send video playback analytics. reportPlayerError and reportFirstRendered
 * pass key/value pairs to TrackUtil under page Page_All. reportPlayEvent fills a map from a
 * VideoPlayInfo and hands it to sendUtEvent, which builds a custom hit and sends it through the
 * default UTAnalytics tracker. The isWifi and network fields carry NetWorkHelper.isWifi() as read
 * at the moment of sending. The source-retention annotations group the int codes that callers pass
 * as player type, detection flag, page and report type.
 */
package com.taobao.movie.android.app.oscar.ui.util;

import android.text.TextUtils;

import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import unnamed.TrackUtil;

public class ReportVideoUtils {
    public static void reportPlayerError(int playerType, int errorCode,
                                         String currentVideoUrl, int isUserDetectable, int page) {
        // The array alternates keys and values; numbers become strings by concatenating with an
        // empty string.
        TrackUtil.trackEvent(
                "Page_All",
                "MVVideoPlayerErrorOccured",
                new String[]{"player", "" + playerType,
                        "error", "" + errorCode,
                        "isWifi", NetWorkHelper.isWifi() + "",
                        "videoUrl", currentVideoUrl,
                        "isUserDetectable", "" + isUserDetectable,
                        "page", "" + page});
    }

    public static void reportFirstRendered(String videoUrl, String videoId, int page, long timeCost) {
        // Nothing is sent when either id is empty or the time is negative; zero is accepted.
        if (TextUtils.isEmpty(videoId) || TextUtils.isEmpty(videoUrl) || timeCost < 0) {
            return;
        }

        float timecost = 0;
        boolean exception = false;
        String formatted = "";
        try {
            // Milliseconds become seconds with three decimals, so 1234 ms becomes "1.234";
            // Locale.US keeps a dot as the decimal separator whatever the device locale.
            timecost = (float)timeCost / 1000;
            formatted = String.format(Locale.US, "%.3f", timecost);
        }catch (Exception e) {
            exception = true;
        }

        // If formatting threw, the event is named VideoFirstRenderedException and timeConsumed is
        // empty, while timeConsumMsec still carries the raw milliseconds.
        TrackUtil.trackEvent("Page_All", exception ? "VideoFirstRenderedException" : "VideoFirstRendered", new String[] { "isWifi",
                        NetWorkHelper.isWifi() + "", "videoUrl", videoUrl, "videoId", videoId, "page", page + "", "timeConsumed", formatted, "timeConsumMsec", timeCost + ""});
    }
    /**
     * Codes for the playerType argument of reportPlayerError; with source retention the annotation
     * only marks values for tooling and is gone at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Player {
        /**
         * 系统播放器
         */
        int PLAYER_TYPE_SYSTEM = 1;
        /**
         * 优酷播放器
         */
        int PLAYER_TYPE_YOUKU = 2;
        /**
         * 电影播放器
         */
        int PLAYER_TYPE_TAOBAO = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Detected {
        /**
         * Values for the isUserDetectable argument of reportPlayerError.
         */
        int PLAYER_USER_DETECTED = 1;
        int PLAYER_USER_UNDETECTED = 0;
    }

    /**
     * reportType 0 sends a VideoPlayStart hit and 1 sends a VideoPlayEnd hit; any other value, or
     * null info, sends nothing. Null fields need no check here because sendUtEvent drops empty
     * values.
     */
    public static void reportPlayEvent(VideoPlayInfo info, String pageName) {
        if (null == info) {
            return;
        }

        HashMap<String, String> args = new HashMap<String, String>();
        if (info.reportType == 0) {
            args.put("video_id", info.videoId);
            args.put("play_session_id", info.playSessionId);
            args.put("video_title", info.videoTitle);
            args.put("video_type", info.videoType);
            // A detail of "0" is left out of the event; null passes this check and is dropped
            // later in sendUtEvent.
            if (!"0".equals(info.videoTypeDetail)) {
                args.put("video_type_detail", info.videoTypeDetail);
            }
            args.put("video_format", info.videoFormat);
            args.put("auto_play", info.autoPlay);
            args.put("network", NetWorkHelper.isWifi() + "");
            // 模块分页
            args.put("sub_page", info.subPage);
            args.put("video_index", info.videoIndex);
            args.put("auto_play", info.autoPlay);
            args.put("spm-url", info.spmUrl);
            args.put("spm-cnt", info.spmCnt);
            args.put("pay_type", info.payType);
            args.put("is_trial", info.isTrial);
            args.put("scm", info.scm);
            args.put("video_theme", info.videoTheme);

            sendUtEvent("12002", "VideoPlayStart", pageName, args);
        } else if (info.reportType == 1) {
            // The end event adds duration, play_progress, loading_time and err_code and leaves out
            // auto_play.
            args.put("video_id", info.videoId);
            args.put("play_session_id", info.playSessionId);
            args.put("duration", info.duration);
            args.put("video_title", info.videoTitle);
            args.put("video_type", info.videoType);
            if (!"0".equals(info.videoTypeDetail)) {
                args.put("video_type_detail", info.videoTypeDetail);
            }
            args.put("play_progress", info.playProgress);
            args.put("video_format", info.videoFormat);
            args.put("loading_time", info.loadingTime); // 播放等待耗时
            args.put("network", NetWorkHelper.isWifi() + "");
            // 模块分页
            args.put("sub_page", info.subPage);
            args.put("video_index", info.videoIndex);
            args.put("err_code", info.errCode);
            args.put("spm-url", info.spmUrl);
            args.put("spm-cnt", info.spmCnt);
            args.put("pay_type", info.payType);
            args.put("is_trial", info.isTrial);
            args.put("scm", info.scm);
            args.put("video_theme", info.videoTheme);

            sendUtEvent("12003","VideoPlayEnd", pageName, args);
        }
    }

    /**
     * eventId goes to the hit builder's constructor, while eventName is stored as the
     * _field_event_id property, along with fixed _field_arg2 and _field_arg3 values of "0".
     * Nothing is sent if eventName is empty or args is null.
     */
    public static void sendUtEvent(String eventName, String eventId, String pageName, HashMap<String, String> args) {
        if (!TextUtils.isEmpty(eventName) && args != null) {
            try {
                UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(eventId);
                builder.setEventPage(pageName);
                builder.setProperty("_field_event_id", eventName);
                builder.setProperty("_field_arg2", "0");
                builder.setProperty("_field_arg3", "0");
                for (Map.Entry<String, String> p : args.entrySet()) {
                    // Entries with an empty or null key or value are skipped, so unset
                    // VideoPlayInfo fields never reach the hit.
                    if (p != null && !TextUtils.isEmpty(p.getKey()) && !TextUtils.isEmpty(p.getValue())) {
                        builder.setProperty(p.getKey(), p.getValue());
                    }
                }
                Map<String, String> hit = builder.build();
                UTAnalytics.getInstance().getDefaultTracker().send(hit);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Mutable holder of playback fields read by reportPlayEvent; reportType picks the start or end
     * event and uses the ReportVideoType values.
     */
    public static class VideoPlayInfo {
        public int reportType = 0;
        public String extraB;
        public String extraC;
        public String videoId;
        public String playSessionId;
        public String videoTitle;
        public String videoType;
        public String videoTypeDetail;
        public String videoFormat;
        public String autoPlay;
        public String extraK;
        public String subPage;
        public String videoIndex;
        public String extraN;
        public String spmUrl;
        public String spmCnt;
        public String extraQ;
        public String extraR;
        public String duration;
        public String playProgress; // 本次播放时长，进度
        public String loadingTime;
        public String errCode; // 播放错误码
        public String payType; //付费类型
        public String isTrial; //是否可播试看
        public String scm; //scm
        public String videoTheme;

        public VideoPlayInfo() {
        }

        /**
         * Nulls every string field so the object can be refilled; reportType keeps its value.
         */
        public void reset() {
            this.extraB = null;
            this.extraC = null;
            this.videoId = null;
            this.playSessionId = null;
            this.videoTitle = null;
            this.videoType = null;
            this.videoTypeDetail = null;
            this.videoFormat = null;
            this.autoPlay = null;
            this.extraK = null;
            this.subPage = null;
            this.videoIndex = null;
            this.extraN = null;
            this.spmUrl = null;
            this.spmCnt = null;
            this.extraQ = null;
            this.extraR = null;
            this.duration = null;
            this.playProgress = null;
            this.loadingTime = null;
            this.errCode = null;
            this.payType = null;
            this.isTrial = null;
            this.scm = null;
            this.videoTheme = null;
        }
    }

    public interface PlayEventListener {
        void onPlayEvent(int reportType, VideoPlayInfo info);
    }

    public static class TimingEntry {
        public String name;
        public String value;
        public long time;

        public TimingEntry() {
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoPage {
        /**
         * Codes for the page argument of reportPlayerError and reportFirstRendered.
         */
        int PLAYER_PAGE_FROM_FEED = 0;
        int PLAYER_PAGE_FROM_IMMESER = 1;
        int PLAYER_PAGE_FROM_IMMESER_THEME = 2;
        int PLAYER_PAGE_FROM_HOT_PREVIEW = 3;
        int PLAYER_PAGE_FROM_VIDEO_DETAIL = 4;
        int PLAYER_PAGE_FROM_VIDEO_PREVIEW = 5;
        int PLAYER_PAGE_FROM_VIDEO_PORTRAIL = 6;
        int PLAYER_PAGE_FROM_VIDEO_LONG_OPERATION = 7;
        int PLAYER_PAGE_FROM_FEED_HOME = 8;
        int PLAYER_PAGE_FROM_FIML_DETAIL = 9;
    }

    /**
     * 播放进度上报需要
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportVideoType {
        /**
         * 开始播放上报
         */
        int REPORT_VIDEO_TYPE_START = 0;
        /**
         * 结束播放上报
         */
        int REPORT_VIDEO_TYPE_END = 1;
    }
}
