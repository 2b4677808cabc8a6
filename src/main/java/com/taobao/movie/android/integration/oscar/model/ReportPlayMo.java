/*
 * Carries the fields of one video play report and builds a string key/value map for it. Callers
 * fill the public fields, including duration and smartVideoMo, before calling initReportData. That
 * method reads those fields together with device, user, clock and play-position values to build a
 * fresh reportDataMap. The int constants and the ReportReason enum list reason, type, view and
 * network codes by name.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.DateUtils;
import com.ut.device.UTDevice;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppEntry;

public class ReportPlayMo<VM> {
    private static transient ISurgeon $surgeonFlag;
    public static final int NETWORK_TYPE_MOBILE = 2;
    public static final int NETWORK_TYPE_WIFI = 1;
    public static final int REPORT_REASON_GO_NEXT = 4;
    public static final int REPORT_REASON_LEAVE = 3;
    public static final int REPORT_REASON_LOOP_REPORT = 6;
    public static final int REPORT_REASON_PAUSE = 1;
    public static final int REPORT_REASON_PLAY_COMPLETE = 5;
    public static final int REPORT_REASON_PLAY_FIRST_FRAME = 1003;
    public static final int REPORT_REASON_SEEK_END = 1002;
    public static final int REPORT_REASON_SEEK_START = 1001;
    public static final int REPORT_TYPE_LONG_VIDEO = 2;
    public static final int REPORT_TYPE_SHORT_VIDEO = 1;
    public static final int REPORT_VIEW_TYPE_CV = 2;
    public static final int REPORT_VIEW_TYPE_VV = 1;
    public String cityCode;
    public String distrType;
    public int duration;
    public String feedId;
    public String from;
    public String id;
    public int ignoreSaveRecord;
    public int isAutoPlay;
    public int networkType;
    public int page;
    public String playFrom;
    public int playTime;
    public String priority;
    public int relatedType;
    public Map<String, String> reportDataMap;
    public int reportReason;
    public int reportType;
    public String sessionId;
    public String showId;
    public String showName;
    public VM smartVideoMo;
    public String targetId;
    public String title;
    public int totalPlayTime;
    public String videoId;
    public int videoIndex;
    public int videoSourceCode;
    public String videoSourceId;
    public int viewType;
    public long watchTime;
    public int videoType = -1;
    public String tppPage = "";
    public String trackInfo = "";

    /**
     * Same reason codes as the REPORT_REASON_* constants, plus ReportOnStart with 1004, which has
     * no matching constant; each value keeps its code in reason.
     */
    public enum ReportReason {
        ReportPause(1),
        ReportLeave(3),
        ReportNext(4),
        ReportComplete(5),
        ReportLoop(6),
        ReportSeekStart(1001),
        ReportSeekEnd(1002),
        ReportFirstFrame(1003),
        ReportOnStart(1004);
        
        public int reason;

        ReportReason(int reason) {
            this.reason = reason;
        }
    }

    /**
     * Replaces reportDataMap with a new map on every call, so keys from an earlier call are
     * dropped. playDuration and stopPosition are divided by 1000 and printed with two decimals,
     * e.g. 12340 becomes "12.34". Set duration before calling, since play_percent is computed from
     * it.
     */
    public void initReportData(Context context, String userId, long playDuration, long stopPosition, int page) {
        ISurgeon surgeon = $surgeonFlag;
        // When the surgeon supports key "1", the call and all its arguments go to surgeon$dispatch
        // and nothing below runs, so reportDataMap is left as it was.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context, userId, Long.valueOf(playDuration), Long.valueOf(stopPosition), Integer.valueOf(page)});
            return;
        }
        // Sized for the fourteen keys written below.
        Map<String, String> dataMap = new HashMap<>(14);
        this.reportDataMap = dataMap;
        dataMap.put("app", "tpp");
        this.reportDataMap.put("os_name", "android");
        this.reportDataMap.put("app_ver", AppEntry.getDispatcher().getVersionName());
        this.reportDataMap.put("source", "tpp");
        VM vm = this.smartVideoMo;
        // instanceof is false for null and for any other VM type, and in those cases aid and vid
        // are left out of the map.
        if (vm instanceof SmartVideoMo) {
            this.reportDataMap.put("aid", ((SmartVideoMo) vm).extId);
            this.reportDataMap.put("vid", ((SmartVideoMo) this.smartVideoMo).videoSourceId);
        }
        this.reportDataMap.put("utdid", UTDevice.getUtdid(context));
        this.reportDataMap.put("user_id", userId);
        this.reportDataMap.put("ds", DateUtils.formatDate(new Date()));
        this.reportDataMap.put("play_dur", String.format("%.2f", Float.valueOf(((float) playDuration) / 1000.0f)));
        this.reportDataMap.put("play_stop_pos", String.format("%.2f", Float.valueOf(((float) stopPosition) / 1000.0f)));
        // play_percent is the ratio stopPosition / duration, not a percentage: 30000 over 60000
        // gives "0.50". A duration of zero or less writes "0" instead, because float division
        // there would give Infinity or NaN.
        if (this.duration > 0) {
            this.reportDataMap.put("play_percent", String.format("%.2f", Float.valueOf(((float) stopPosition) / ((float) this.duration))));
        } else {
            this.reportDataMap.put("play_percent", "0");
        }
        // ds comes from DateUtils.formatDate and time from formatDateTimeSeconds, each on its own
        // new Date, so the two read the clock separately.
        this.reportDataMap.put("time", DateUtils.formatDateTimeSeconds(new Date().getTime()));
        Map<String, String> map = this.reportDataMap;
        // Writes the page argument, not the page field, as decimal text.
        map.put("page", "" + page);
    }
}
