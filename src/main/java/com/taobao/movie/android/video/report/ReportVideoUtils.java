/*
 * Reports video playback analytics to UT tracking. First-render timing and player errors go out
 * through UtTracker.trackControlOnPage on Page_All. Play start and play end go through
 * reportVideoPlay, which copies a VideoReportData into a string map. It hands that map to
 * sendEvent, which builds and sends a custom hit and echoes it to the log in debuggable builds.
 * The nested annotations hold the int and string codes callers place in these reports, and
 * getVideoType turns a URL into one of the FileFormat codes.
 */
package com.taobao.movie.android.video.report;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.videocache.utils.URLCheckUtils;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.UTPageHitHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.HardwareLevel;
import unnamed.Logger;
import unnamed.NumberFormatter;
import unnamed.OrangeVideoCacheConfig;
import unnamed.StringConcat;
import unnamed.UtTracker;

public class ReportVideoUtils {
   public static void reportFirstRendered(String videoUrl, String videoId, int pageFrom, long timeConsumMsec) {
      // Nothing is reported when the id or the URL is empty or the time is negative; zero
      // milliseconds is still reported.
      if (!TextUtils.isEmpty(videoId) && !TextUtils.isEmpty(videoUrl) && timeConsumMsec >= 0L) {
         boolean isTimeConsumedException = false;
         String timeConsumed = "";

         try {
            // Converts to seconds with three decimals, e.g. 1234 ms gives "1.234". The default
            // locale decides the decimal separator. If formatting throws, the event is renamed and
            // timeConsumed stays empty.
            timeConsumed = String.format("%.3f", (float)timeConsumMsec / 1000.0F);
         } catch (Exception e) {
            isTimeConsumedException = true;
         }

         // The array alternates key and value, and the raw millisecond count is sent alongside the
         // formatted seconds.
         UtTracker.trackControlOnPage("Page_All", isTimeConsumedException ? "VideoFirstRenderedException" : "VideoFirstRendered", new String[]{"isWifi", NetWorkHelper.getNetworkType() + "", "videoUrl", videoUrl, "videoId", videoId, "page", StringConcat.concat(pageFrom, ""), "timeConsumed", timeConsumed, "timeConsumMsec", NumberFormatter.format(timeConsumMsec, "")});
      }
   }

   public static void reportPlayerError(String player, int errorCode, String videoUrl, int userDetected, int pageFrom) {
      // Unlike reportFirstRendered, this method checks no argument before sending.
      UtTracker.trackControlOnPage("Page_All", "MVVideoPlayerErrorOccured", new String[]{"player", player, "error", StringConcat.concat(errorCode, ""), "isWifi", NetWorkHelper.getNetworkType() + "", "videoUrl", videoUrl, "isUserDetectable", StringConcat.concat(userDetected, ""), "page", StringConcat.concat(pageFrom, "")});
   }

   public static void reportVideoPlay(ReportVideoUtils.VideoReportData data, String pageName) {
      // A null data is ignored. A reportType of 0 sends event 12002 VideoPlayStart, 1 sends 12003
      // VideoPlayEnd, and any other value sends nothing.
      if (data != null) {
         HashMap<String, String> argsMap = new HashMap<>();
         if (data.reportType == 0) {
            argsMap.put("video_id", data.videoId);
            argsMap.put("show_id", data.showId);
            argsMap.put("play_session_id", data.playSessionId);
            argsMap.put("video_title", data.videoTitle);
            argsMap.put("video_type", data.videoType);
            // A videoTypeDetail of "0" is left out of the map entirely.
            if (!"0".equals(data.videoTypeDetail)) {
               argsMap.put("video_type_detail", data.videoTypeDetail);
            }

            argsMap.put("video_format", data.videoFormat);
            argsMap.put("auto_play", data.autoPlay);
            argsMap.put("network", NetWorkHelper.getNetworkType() + "");
            argsMap.put("sub_page", data.subPage);
            argsMap.put("video_index", data.videoIndex);
            argsMap.put("auto_play", data.autoPlay);
            argsMap.put("spm-url", data.spmUrl);
            argsMap.put("spm-cnt", data.spmCnt);
            argsMap.put("pay_type", data.payType);
            argsMap.put("is_trial", data.isTrial);
            // Keys put with null, such as scm and is_fullscreen, are dropped by the empty-value
            // filter in sendEvent, so they appear only in the debug log.
            argsMap.put("scm", null);
            argsMap.put("video_theme", data.videoTheme);
            argsMap.put("originalPlayUrl", data.originalPlayUrl);
            argsMap.put("isUsedLocalProxy", data.isUsedLocalProxy);
            argsMap.put("track_info", data.trackInfo);
            argsMap.put("page", data.page);
            argsMap.put("playsdk_type", data.playSdkType);
            argsMap.put("is_fullscreen", null);
            // Only the string "1" (Player.PLAYER_TYPE_SYSTEM) counts as the system player. Any
            // other value, null included, records the Youku event, tagged with the current UT page
            // name.
            if ("1".equals(data.playSdkType)) {
               DataUpLoadUtils.trackEvent("Load_Video_Play_By_System", "page", UTPageHitHelper.getInstance().getCurrentPageName());
            } else {
               DataUpLoadUtils.trackEvent("Load_Video_Play_By_Youku", "page", UTPageHitHelper.getInstance().getCurrentPageName());
            }

            // The preload size is read from the config field each time an event is built.
            argsMap.put("preload_size", OrangeVideoCacheConfig.preloadSize + "");
            argsMap.put("file_format", data.fileFormat);
            // the hardware level is always reported as -1
            Objects.requireNonNull(HardwareLevel.getInstance());
            argsMap.put("hardware_level", "-1");
            argsMap.put("extendsParams1", data.extendsParams1);
            sendEvent("12002", "VideoPlayStart", pageName, argsMap);
         } else if (data.reportType == 1) {
            argsMap.put("video_id", data.videoId);
            argsMap.put("show_id", data.showId);
            argsMap.put("play_session_id", data.playSessionId);
            argsMap.put("duration", data.duration);
            argsMap.put("video_title", data.videoTitle);
            argsMap.put("video_type", data.videoType);
            if (!"0".equals(data.videoTypeDetail)) {
               argsMap.put("video_type_detail", data.videoTypeDetail);
            }

            argsMap.put("play_progress", data.playProgress);
            argsMap.put("video_format", data.videoFormat);
            argsMap.put("loading_time", data.loadingTime);
            argsMap.put("network", NetWorkHelper.getNetworkType() + "");
            argsMap.put("sub_page", data.subPage);
            argsMap.put("video_index", data.videoIndex);
            argsMap.put("err_code", data.errCode);
            argsMap.put("spm-url", data.spmUrl);
            argsMap.put("spm-cnt", data.spmCnt);
            argsMap.put("pay_type", data.payType);
            argsMap.put("is_trial", data.isTrial);
            argsMap.put("scm", null);
            argsMap.put("video_theme", data.videoTheme);
            argsMap.put("originalPlayUrl", data.originalPlayUrl);
            argsMap.put("isUsedLocalProxy", data.isUsedLocalProxy);
            argsMap.put("track_info", data.trackInfo);
            argsMap.put("page", data.page);
            argsMap.put("is_complete", data.isComplete);
            argsMap.put("is_fullscreen", null);
            argsMap.put("playsdk_type", data.playSdkType);
            argsMap.put("preload_size", OrangeVideoCacheConfig.preloadSize + "");
            argsMap.put("file_format", data.fileFormat);
            // the hardware level is always reported as -1
            Objects.requireNonNull(HardwareLevel.getInstance());
            argsMap.put("hardware_level", "-1");
            argsMap.put("extendsParams1", data.extendsParams1);
            sendEvent("12003", "VideoPlayEnd", pageName, argsMap);
         }

      }
   }

   public static void sendEvent(String eventId, String eventName, String pageName, HashMap<String, String> argsMap) {
      // argsMap must not be null, because its size is read outside the try. An empty event id or
      // an empty map sends nothing.
      if (!TextUtils.isEmpty(eventId) && argsMap.size() > 0) {
         try {
            UTHitBuilders.UTCustomHitBuilder customHitBuilder = new UTHitBuilders.UTCustomHitBuilder(eventName);
            customHitBuilder.setEventPage(pageName);
            customHitBuilder.setProperty("_field_event_id", eventId);
            // The two extra arg fields are always sent as "0", and the event id travels as a
            // property of the hit.
            customHitBuilder.setProperty("_field_arg2", "0");
            customHitBuilder.setProperty("_field_arg3", "0");

            for (Map.Entry<String, String> entry : argsMap.entrySet()) {
               // A null or empty key or value is skipped, so that field is absent from the hit
               // rather than sent blank.
               if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                  customHitBuilder.setProperty(entry.getKey(), entry.getValue());
               }
            }

            UTAnalytics.getInstance().getDefaultTracker().send(customHitBuilder.build());
            // Logging runs only after a successful send. Any exception from building or sending is
            // printed and swallowed, so callers never see a failure.
            logVideoReport(eventId, eventName, pageName, argsMap);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   private static void logVideoReport(String eventId, String eventName, String pageName, HashMap<String, String> argsMap) {
      // Only in debuggable builds, the whole map, null values included, is written as one JSON
      // object under the tag video_report.
      if (MovieAppInfo.getInstance().isDebuggable()) {
         JsonObject jsonObject = new JsonObject();
         jsonObject.addProperty("eventName", eventName);
         jsonObject.addProperty("eventId", eventId);
         jsonObject.addProperty("pageName", pageName);

         for (Map.Entry<String, String> entry : argsMap.entrySet()) {
            jsonObject.addProperty(entry.getKey(), entry.getValue());
         }

         Logger.e("video_report", String.valueOf(jsonObject));
      }

   }

   public static int getVideoType(String srcUrl) {
      // The MP4 check runs first, and the results match the FileFormat codes: an MP4 URL gives 1,
      // an M3U8 URL gives 2, anything else 0.
      if (URLCheckUtils.isMp4Type(srcUrl)) {
         return 1;
      } else {
         return URLCheckUtils.isM3u8Type(srcUrl) ? 2 : 0;
      }
   }

   public static class ReportPlaceholder {
   }

   /**
    * Source-only marker for the userDetected argument of reportPlayerError.
    */
   @Retention(RetentionPolicy.SOURCE)
   public @interface Detected {
      int PLAYER_USER_DETECTED = 1;
      int PLAYER_USER_UNDETECTED = 0;
   }

   @Retention(RetentionPolicy.SOURCE)
   public @interface FileFormat {
      int FORMAT_M3U8 = 2;
      int FORMAT_MP4 = 1;
      int FORMAT_UNKNOW = 0;
   }

   public interface OnNewReportPlayListener {
      void onReportPlay(ReportPlayMo.ReportReason reason);
   }

   public interface OnNewReportVideoListener {
      void onReportVideo(int reportType, ReportVideoUtils.VideoReportData data);
   }

   /**
    * String codes that reportVideoPlay compares with playSdkType.
    */
   @Retention(RetentionPolicy.SOURCE)
   public @interface Player {
      String PLAYER_TYPE_SYSTEM = "1";
      String PLAYER_TYPE_YOUKU = "2";
   }

   /**
    * Values match VideoReportData.reportType as read by reportVideoPlay.
    */
   @Retention(RetentionPolicy.SOURCE)
   public @interface ReportVideoType {
      int REPORT_VIDEO_TYPE_END = 1;
      int REPORT_VIDEO_TYPE_START = 0;
   }

   /**
    * Mutable holder that reportVideoPlay reads field by field. A new instance has reportType 0, so
    * it reports a start event unless a caller changes it.
    */
   public static class VideoReportData {
      public int reportType = 0;
      public String page;
      public String videoId;
      public String showId;
      public String playSessionId;
      public String videoTitle;
      public String videoType;
      public String videoTypeDetail;
      public String videoFormat;
      public String autoPlay;
      public String subPage;
      public String videoIndex;
      public String spmUrl;
      public String spmCnt;
      public String playSdkType;
      public String duration;
      public String playProgress;
      public String loadingTime;
      public String firstFrameLoadingTime;
      public String errCode;
      public String payType;
      public String isTrial;
      public String videoTheme;
      /**
       * Defaults to "0", so an end event carries is_complete=0 unless a caller sets it.
       */
      public String isComplete = "0";
      public String isUsedLocalProxy;
      public String originalPlayUrl;
      public String extendsParams1;
      public String extraInfo;
      public String trackInfo;
      public String fileFormat;
      /**
       * Set by the list pages that report a play; the report above does not send them.
       */
      public String pageName;
      public String extendsParams;
      public String extraParam;
      public String playsdkType;
      public String spm;
      public String topicId;
      /**
       * 0 for a start event, 1 for an end event.
       */
      public int eventType;
   }

   /**
    * Codes for the pageFrom argument of reportFirstRendered and reportPlayerError, sent as the
    * page field; they are not listed in numeric order.
    */
   @Retention(RetentionPolicy.SOURCE)
   public @interface VideoPage {
      int PLAYER_PAGE_FROM_BILLBOARD = 11;
      int PLAYER_PAGE_FROM_COMMUNITY = 12;
      int PLAYER_PAGE_FROM_FEED = 0;
      int PLAYER_PAGE_FROM_FEED_HOME = 8;
      int PLAYER_PAGE_FROM_FIML_DETAIL = 9;
      int PLAYER_PAGE_FROM_HOME_PAGE_HOT_FILM = 17;
      int PLAYER_PAGE_FROM_HOME_PAGE_PREVIEW_FILM = 18;
      int PLAYER_PAGE_FROM_HOME_TOP_PREVIEW = 13;
      int PLAYER_PAGE_FROM_HOME_VIDEO_PREVIEW = 23;
      int PLAYER_PAGE_FROM_HOT_PREVIEW = 3;
      int PLAYER_PAGE_FROM_IMMESER = 1;
      int PLAYER_PAGE_FROM_IMMESER_THEME = 2;
      int PLAYER_PAGE_FROM_PREVIEW_VIDEO = 22;
      int PLAYER_PAGE_FROM_SPECIAL_PAGE = 14;
      int PLAYER_PAGE_FROM_SPEED_WATCH = 10;
      int PLAYER_PAGE_FROM_SUKAN_DETAIL = 20;
      int PLAYER_PAGE_FROM_SUKAN_TAB = 19;
      int PLAYER_PAGE_FROM_VIDEO_COMBO = 21;
      int PLAYER_PAGE_FROM_VIDEO_DETAIL = 4;
      int PLAYER_PAGE_FROM_VIDEO_LONG_OPERATION = 7;
      int PLAYER_PAGE_FROM_VIDEO_PORTRAIT = 6;
      int PLAYER_PAGE_FROM_VIDEO_PREVIEW = 5;
   }
}
