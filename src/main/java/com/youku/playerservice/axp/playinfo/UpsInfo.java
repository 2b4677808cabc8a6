/*
 * Wraps one play-info response (a VideoInfo) and derives from it a flat property map plus lists of
 * timeline points for subclasses to use. Subclasses call constructBaseInfo to copy show, request,
 * video, feature, trace and playlog fields into mProperty. They call constructPoints to sort the
 * response's points into cut-ad, mid-ad, free-view and other lists, and it publishes two of them
 * under "middleAd" and "bfAd". parseM3u8JsonInfo separately rebuilds cut-ad points from a segment
 * list, summing durations into start offsets. pretreatmentMainStreamInfo and
 * addMediaFormatWithVideo turn per-stream extension properties into formats passed to the static
 * MediaMap.addCoverFormat.
 */
package com.youku.playerservice.axp.playinfo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alimm.xadsdk.business.common.model.MidAdPointInfo;
import com.youku.playerservice.axp.item.Codec;
import com.youku.playerservice.axp.item.HdrType;
import com.youku.playerservice.axp.item.MediaMap;
import com.youku.playerservice.axp.item.Quality;
import com.youku.playerservice.axp.utils.Logger;
import com.youku.playerservice.axp.utils.PlayerUtil;
import com.youku.playerservice.axp.utils.TLogUtil;
import com.youku.playerservice.axp.utils.Utils;
import com.youku.upsplayer.module.Dvd;
import com.youku.upsplayer.module.Playlog;
import com.youku.upsplayer.module.Show;
import com.youku.upsplayer.module.Ups;
import com.youku.upsplayer.module.Video;
import com.youku.upsplayer.module.VideoInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

import unnamed.ConfigSwitch;

public abstract class UpsInfo {

    /**
     * The wrapped response. The constructor does not check it, so getHeadTime and getTailTime test
     * it for null themselves.
     */
    protected final VideoInfo mVideoInfo;
    private String mRaw;
    private String mM3u8JsonRaw;
    protected final List<Point> mPointList = new ArrayList<>();
    protected final List<MidAdPointInfo> mMidAdPointList = new ArrayList<>();
    protected final List<Point> mCutAdPointList = new ArrayList<>();
    /**
     * Cleared and refilled by parseM3u8JsonInfo and handed out directly by
     * getCutAdPointListFromCore. Copy-on-write lets a caller iterate a snapshot while the list is
     * rebuilt, without a ConcurrentModificationException.
     */
    protected final List<Point> mCutAdPointListFromCore = new CopyOnWriteArrayList<>();
    protected final List<Point> mFvvPoints = new ArrayList<>();//虚拟试看
    /**
     * String keys filled by constructBaseInfo and constructPoints. Values may be null, for example
     * "includeHistoryRecordAd", which HashMap accepts.
     */
    protected final Map<String, Object> mProperty = new HashMap<>();

    public UpsInfo(VideoInfo videoInfo) {
        mVideoInfo = videoInfo;
    }

    public void setRaw(String raw) {
        mRaw = raw;
    }

    public String getRaw() {
        return mRaw;
    }

    public Object getProperty(String key) {
        return mProperty.get(key);
    }

    /**
     * Puts every entry into the given map, overwriting keys it already holds. Values are shared
     * references, so the published point lists stay the same list objects.
     */
    public void copyPropertyTo(Map<String, Object> sharePlayProperty1) {
        for (Iterator<Map.Entry<String, Object>> iterator = mProperty.entrySet().iterator(); iterator
                .hasNext(); ) {
            Map.Entry<String, Object> entry = iterator.next();
            String key = entry.getKey();
            Object value = entry.getValue();
            sharePlayProperty1.put(key, value);
        }
    }

    public VideoInfo getVideoInfo() {
        return mVideoInfo;
    }

    /**
     * videoInfo must be non-null because getShow() is called on it unguarded. Each sub-object is
     * optional, and its keys are simply not written when it is null.
     */
    protected void constructBaseInfo(VideoInfo videoInfo) {

        if (videoInfo.getShow() != null) {
            Show show = videoInfo.getShow();
            mProperty.put("showId", videoInfo.getShow().encodeid);
            mProperty.put("showName", videoInfo.getShow().title);
            // Prefers the big JPG thumbnail and falls back to the plain URL when the big one is
            // null or empty.
            mProperty.put("showThumbUrl", !TextUtils.isEmpty(show.show_thumburl_big_jpg) ? show.show_thumburl_big_jpg : show.show_thumburl);
            mProperty.put("showVThumbUrl", show.show_vthumburl_big_jpg);
            mProperty.put("showVideoSeq", show.stage);
            mProperty.put("copyright", show.copyright);
        }

        if (videoInfo.getUps() != null) {
            Ups ups = videoInfo.getUps();
            mProperty.put("psid", ups.psid);
            mProperty.put("client_ts", ups.client_ts);
            mProperty.put("ups_ts", ups.ups_ts);
            mProperty.put("ups_client_netip", ups.ups_client_netip);
        }

        Video video = videoInfo.getVideo();

        if (video != null) {
            Video video1 = videoInfo.getVideo();
            mProperty.put("title", video1.title);
            mProperty.put("videoType", video1.ctype);
            String[] types = video1.type;
            // Each type gets its own "has_<type>" flag, and the list is joined with a trailing
            // comma. For example, {"panorama","3d"} gives "panorama,3d,", has_panorama, has_3d and
            // isPanorama "1".
            if (types != null && types.length > 0) {
                StringBuffer sb = new StringBuffer();
                for (String type : types) {
                    sb.append(type).append(",");
                    mProperty.put("has_" + type, "true");
                    if ("panorama".equals(type)) {
                        mProperty.put("isPanorama", "1");
                    }
                }
                mProperty.put("videoTypes", sb.toString());
            }
            mProperty.put("cmafVersion", video1.cmafVersion);
        }


        Dvd dvd = videoInfo.getDvd();

        if (dvd != null) {
            String[] videoFeatures = dvd.video_features;
            if (videoFeatures != null && videoFeatures.length > 0) {
                StringBuffer sb = new StringBuffer();
                for (String videoFeature : videoFeatures) {
                    sb.append(videoFeature).append(",");
                }
                mProperty.put("features", sb.toString());
            }
        }

        // The trace is serialized to JSON, then URL-encoded. Any failure is printed, and "psTrace"
        // stays unset.
        try {
            String psTrace = PlayerUtil.urlEncoder(JSON.toJSONString(videoInfo.getPs_trace()));

            mProperty.put("psTrace", psTrace);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Playlog playlog = videoInfo.getPlaylog();
        if (playlog != null) {
            // true : show ; null hide
            mProperty.put("includeHistoryRecordAd", !playlog.includeHistoryRecordAd ? null : "1");
        }

        // dofDegradeMode is recorded only when a controller exists and the dvd feature list
        // contains "free_view".
        if (videoInfo.getController() != null) {
            if (hasVideoFeature(videoInfo, "free_view")) {
                String dofDegradeMode = String.valueOf(videoInfo.getController().dof_degrade_mode);
                mProperty.put("dofDegradeMode", dofDegradeMode);
            }
        }

        if (videoInfo.getClientAbility() != null) {
            mProperty.put("clientAbility", videoInfo.getClientAbility().toString());
        }
    }

    /**
     * Exact, case-sensitive match against dvd.video_features. Returns false when the info, the dvd
     * or the array is null.
     */
    public static boolean hasVideoFeature(VideoInfo videoInfo, String videoFeature) {
        if (videoInfo == null || videoInfo.getDvd() == null || videoInfo.getDvd().video_features == null) {
            return false;
        } else {
            String[] video_features = videoInfo.getDvd().video_features;
            List<String> videoFeatureList = Arrays.asList(video_features);
            return videoFeatureList.contains(videoFeature);
        }
    }

    /**
     * Routing order matters: a non-empty cut_vid wins over any ctype. Otherwise "standard" becomes
     * a MidAdPointInfo, "prompt_tips" or "free_view" goes to mFvvPoints, other types go to
     * mPointList, and an empty type is dropped. The lists are appended to, never cleared, so a
     * second call adds duplicates.
     */
    protected void constructPoints(Dvd dvd) {
        com.youku.upsplayer.module.Point[] upsPoints = dvd == null ? null : dvd.point;
        if (upsPoints != null) {
            for (int i = 0; i < upsPoints.length; i++) {
                Point point = new Point();
                // An unparsable start or al is logged, and the Point keeps whatever value it was
                // created with.
                try {
                    if (!TextUtils.isEmpty(upsPoints[i].start)) {
                        point.start = Double.parseDouble(upsPoints[i].start);
                    }
                } catch (Exception e) {
                    TLogUtil.playLog("upsPoints[i].start is not a number");
                }
                point.type = upsPoints[i].ctype;
                point.title = upsPoints[i].title;
                point.desc = upsPoints[i].desc;
                try {
                    if (!TextUtils.isEmpty(upsPoints[i].al)) {
                        point.al = Integer.parseInt(upsPoints[i].al);
                    }
                } catch (Exception e) {
                    TLogUtil.playLog("upsPoints[i].al is not a number");
                }
                point.cut_vid = upsPoints[i].cut_vid;

                if (!TextUtils.isEmpty(point.cut_vid)) {
                    mCutAdPointList.add(point);
                } else if (!TextUtils.isEmpty(point.type)) {
                    if ("standard".equals(point.type)) {
                        MidAdPointInfo midAdPointInfo = new MidAdPointInfo();
                        midAdPointInfo.setStart(point.start);
                        midAdPointInfo.setType(point.type);
                        midAdPointInfo.setTitle(point.title);
                        midAdPointInfo.setDesc(point.desc);
                        mMidAdPointList.add(midAdPointInfo);
                    } else if ("prompt_tips".equals(point.type) || "free_view".equals(point.type)) {
                        mFvvPoints.add(point);
                    } else {
                        mPointList.add(point);
                    }

                }

            }
        }

        // Stores the live list references, even when dvd is null and they are empty, so later
        // additions to the lists show through these properties.
        mProperty.put("middleAd", mMidAdPointList);//standard
        mProperty.put("bfAd", mCutAdPointList);
    }

    @Deprecated
    protected void constructPoints(JSONArray upsPoints) {
        try {
            if (upsPoints == null) {
                return;
            }
            for (int i = 0; i < upsPoints.length(); i++) {
                org.json.JSONObject upsPoint = upsPoints.optJSONObject(i);
                if (upsPoint != null) {
                    Point point = new Point();
                    point.start = upsPoint.optDouble("start");
                    point.type = upsPoint.optString("ctype");
                    point.title = upsPoint.optString("title");
                    point.desc = upsPoint.optString("desc");
                    point.cut_vid = upsPoint.optString("cut_vid");
                    point.al = upsPoint.optInt("al");
                    if (!TextUtils.isEmpty(point.cut_vid)) {
                        mCutAdPointList.add(point);
                    } else {
                        if ("standard".equals(point.type)) {
                            MidAdPointInfo midAdPointInfo = new MidAdPointInfo();
                            midAdPointInfo.setStart(point.start);
                            midAdPointInfo.setType(point.type);
                            midAdPointInfo.setTitle(point.title);
                            midAdPointInfo.setDesc(point.desc);
                            mMidAdPointList.add(midAdPointInfo);
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    public List<Point> getCutAdPoints() {
        return mCutAdPointList;
    }

    public List<MidAdPointInfo> getMidAdPointList() {
        return mMidAdPointList;
    }

    /**
     * @return head
     */
    public int getHeadTime() {
        // Returns 0 when the info, the dvd or head is missing or empty, or when head is not an
        // integer; for example, "12.5" yields 0.
        VideoInfo videoInfo = mVideoInfo;
        if (videoInfo != null && videoInfo.getDvd() != null && !TextUtils.isEmpty(videoInfo.getDvd().head)) {
            try {
                return Integer.parseInt(videoInfo.getDvd().head);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * @return tail
     */
    public int getTailTime() {
        // Same rules as getHeadTime, applied to dvd.tail.
        VideoInfo videoInfo = mVideoInfo;
        if (videoInfo != null && videoInfo.getDvd() != null && !TextUtils.isEmpty(videoInfo.getDvd().tail)) {
            try {
                return Integer.parseInt(videoInfo.getDvd().tail);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Single-stream counterpart of the loop in pretreatmentMainStreamInfo. It checks neither the
     * config switch nor the presence of stream_ext, and sets no clarity title.
     */
    public static void addMediaFormatWithVideo(Video video, String langCode, String streamType) {
        if (video != null) {
            String mediaType = video.getStreamExtProperty(langCode, streamType, "mediatype");
            String codec = video.getStreamExtProperty(langCode, streamType, "codec");
            String quality = video.getStreamExtProperty(langCode, streamType, "quality");
            String colorSpace = video.getStreamExtProperty(langCode, streamType, "colorspace");
            String bitDepth = video.getStreamExtProperty(langCode, streamType, "bitdepth");
            String vr = video.getStreamExtProperty(langCode, streamType, "vr");
            String dolby = video.getStreamExtProperty(langCode, streamType, "audioeffect");
            String vip = video.getStreamExtProperty(langCode, streamType, "vip");

            Logger.d("PretreatmentStreamInfo", "get streamType info streamType = " + streamType + ", mediatype = " + (TextUtils.isEmpty(mediaType) ? "" : mediaType) +
                    ", codec = " + (TextUtils.isEmpty(codec) ? "" : codec) + ", quality = " + (TextUtils.isEmpty(quality) ? "" : quality) +
                    ", colorspace = " + (TextUtils.isEmpty(colorSpace) ? "" : colorSpace) +
                    ", bitdepth = " + (TextUtils.isEmpty(bitDepth) ? "" : bitDepth) + ", vr = " + (TextUtils.isEmpty(vr) ? "" : vr) +
                    ", audioeffect = " + (TextUtils.isEmpty(dolby) ? "" : dolby) + ", vip = " + (TextUtils.isEmpty(vip) ? "" : vip) + "");

            HdrType type = parseColorSpace(colorSpace);
            Quality q = parseQuality(quality);
            Codec c = Codec.getCodecByStrValue(codec);
            // 8 is passed as the fallback bit depth when the property is absent.
            int bit = Utils.parseInt(bitDepth, 8);
            MediaMap.addCoverFormat(new MediaMap.MediaFormat(streamType, q, c, type, bit));
        }
    }

    /**
     * Case-insensitive. For example, "_HDR" gives HDR_10, while null or any unlisted value gives
     * NO_HDR.
     */
    private static HdrType parseColorSpace(String colorSpace) {
        HdrType ret = HdrType.NO_HDR;
        if ("_sdr".equalsIgnoreCase(colorSpace)) {
            ret = HdrType.YK_HDR;
        } else if ("_pwsdr".equalsIgnoreCase(colorSpace)) {
            ret = HdrType.PW_HDR;
        } else if ("_hdr".equalsIgnoreCase(colorSpace)) {
            ret = HdrType.HDR_10;
        }
        return ret;
    }

    /**
     * A null or non-numeric string throws inside parseInt, and so does any failure in the lookup;
     * both yield UNKNOWN.
     */
    private static Quality parseQuality(String str) {
        try {
            return Quality.getQualityByUpsCode(Integer.parseInt(str));
        } catch (Exception e) {
            return Quality.UNKNOWN;
        }
    }

    /**
     * The raw string is stored and the list cleared before parsing, so bad JSON leaves an empty
     * list, and a mid-way failure leaves a partial one. Each segment starts at the sum of the "dr"
     * values before it. For example, dr 15, 30, 600 with types ad, ad, other give cut points at 0
     * (al 15) and 15 (al 30), and the third segment is dropped.
     */
    public void parseM3u8JsonInfo(String m3u8Json) {
        try {
            this.mM3u8JsonRaw = m3u8Json;
            mCutAdPointListFromCore.clear();
            com.alibaba.fastjson.JSONObject ret = JSON.parseObject(m3u8Json);
            com.alibaba.fastjson.JSONArray segments = ret.getJSONArray("segments");
            long start = 0;
            if (segments != null) {
                for (int i = 0; i < segments.size(); i++) {
                    com.alibaba.fastjson.JSONObject jsonObject = segments.getJSONObject(i);
                    Point point = createPoint(start, jsonObject);
                    start += point.al;
                    if ("cut".equals(point.type)) {
                        mCutAdPointListFromCore.add(point);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * start arrives as a double (widened from the caller's long), and al is the segment's "dr",
     * which getIntValue reads as 0 when missing.
     */
    private static Point createPoint(double start, com.alibaba.fastjson.JSONObject jsonObject) {
        Point point = new Point();
        point.start = start;
        point.al = jsonObject.getIntValue("dr");
        // Any type other than "ad", including a missing one, is marked "standard".
        point.type = "ad".equals(jsonObject.getString("type")) ? "cut" : "standard";
        return point;
    }

    public List<Point> getCutAdPointListFromCore() {
        return mCutAdPointListFromCore;
    }

    /**
     * Runs only when the remote switch is on and the response's controller sets stream_config;
     * otherwise it just logs the default message. For each language and stream type that has an
     * entry in stream_ext, it builds a MediaFormat and registers it.
     */
    protected void pretreatmentMainStreamInfo(VideoInfo videoInfo) {
        String TAG = "PretreatmentStreamInfo";

        boolean config = enableAutoUpsStreamType();

        String log = "config is false,use local config~";

        if (config && videoInfo != null && videoInfo.getController() != null && videoInfo.getController().getStream_config()) {

            long timeBegin = System.currentTimeMillis();

            Video video = videoInfo.getVideo();

            if (video != null) {

                Map<String, List<String>> streamTypes = video.getStreamTypes();

                Logger.d(TAG, "get streamTypes count is : " + (streamTypes == null ? 0 : streamTypes.size()));

                //langCode
                for (Map.Entry<String, List<String>> main : streamTypes == null ? new HashMap<String, List<String>>().entrySet() : streamTypes.entrySet()) {

                    String langCode = main.getKey();

                    List<String> mainStreamTypes = main.getValue();

                    Logger.d(TAG, "get langCode streamTypes list count is : " + (mainStreamTypes == null ? 0 : mainStreamTypes.size()));

                    if (mainStreamTypes == null) {
                        continue;
                    }

                    for (String streamType : mainStreamTypes) {

                        if (TextUtils.isEmpty(streamType)) {
                            Logger.d(TAG, "streamType is NULL~");
                            continue;
                        }

                        if (!isStreamExt(video, langCode, streamType)) {
                            Logger.d(TAG, "isStreamExt is NULL,\u4e0d\u53c2\u4e0e\u6e05\u6670\u5ea6\u6620\u5c04\u66f4\u65b0,langCode=[" + langCode + "],streamType=[" + streamType + "]");
                            continue;
                        }

                        //streamType
                        String mediaType = video.getStreamExtProperty(langCode, streamType, "mediatype");
                        String codec = video.getStreamExtProperty(langCode, streamType, "codec");
                        String quality = video.getStreamExtProperty(langCode, streamType, "quality");
                        String colorSpace = video.getStreamExtProperty(langCode, streamType, "colorspace");
                        String bitDepth = video.getStreamExtProperty(langCode, streamType, "bitdepth");
                        String vr = video.getStreamExtProperty(langCode, streamType, "vr");
                        String dolby = video.getStreamExtProperty(langCode, streamType, "audioeffect");
                        String vip = video.getStreamExtProperty(langCode, streamType, "vip");

                        String clarityTitle = video.getStreamExtProperty(langCode, streamType, "clarity_title");

                        Logger.d(TAG, "get streamType info streamType = " + streamType + ", mediatype = " + (TextUtils.isEmpty(mediaType) ? "" : mediaType) +
                                ", codec = " + (TextUtils.isEmpty(codec) ? "" : codec) + ", quality = " + (TextUtils.isEmpty(quality) ? "" : quality) +
                                ", colorspace = " + (TextUtils.isEmpty(colorSpace) ? "" : colorSpace) +
                                ", bitdepth = " + (TextUtils.isEmpty(bitDepth) ? "" : bitDepth) + ", vr = " + (TextUtils.isEmpty(vr) ? "" : vr) +
                                ", audioeffect = " + (TextUtils.isEmpty(dolby) ? "" : dolby) + ", vip = " + (TextUtils.isEmpty(vip) ? "" : vip) + "");

                        HdrType type = parseColorSpace(colorSpace);
                        Quality q = parseQuality(quality);
                        // Unlike addMediaFormatWithVideo, this attaches the server's clarity_title
                        // to the resolved Quality.
                        q.setTitleForUps(clarityTitle);
                        Codec c = Codec.getCodecByStrValue(codec);
                        int bit = Utils.parseInt(bitDepth, 8);
                        MediaMap.addCoverFormat(new MediaMap.MediaFormat(streamType, q, c, type, bit));

                    }
                }
            }
            long timeEnd = System.currentTimeMillis();

            // Only the enabled branch replaces the default log text with its timing.
            log = "PretreatmentStreamInfo time consuming is:" + (timeEnd - timeBegin) + "  ,time begin is:" + timeBegin + "  ,time end is:" + timeEnd;
        }

        Logger.d(TAG, log);
    }

    private boolean enableAutoUpsStreamType() {
        // Reads "enable_ups_stream_type" from the "ups_player_config" group, with "1" as the third
        // argument.
        return ConfigSwitch.getBoolean("ups_player_config", "enable_ups_stream_type", "1");
    }

    /**
     * True only when stream_ext holds an object for langCode that in turn holds an object for
     * streamType. fastjson's getJSONObject returns null for a missing key.
     */
    private boolean isStreamExt(Video video, String langCode, String streamType) {
        if (video == null || streamType == null || langCode == null || video.stream_ext == null) {
            return false;
        }

        JSONObject mainLanguage = video.stream_ext.getJSONObject(langCode);

        return mainLanguage != null && mainLanguage.getJSONObject(streamType) != null;
    }

}
