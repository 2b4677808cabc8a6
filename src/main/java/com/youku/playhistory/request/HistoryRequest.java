/*
 * Builds JSON parameters for the play-history mtop APIs and posts them through MtopSender. Each
 * public method first calls initMediaType, so the shared mediaType is settled before any payload
 * reads it. Each then puts the device id, mediaType and call-specific fields, lets
 * DeviceInfoCollector2 add device fields, and sends the JSON text under one API name. Exceptions
 * thrown while building or sending are logged and reported through the callback's onFailure: -102
 * for a JSONException and -101 for any other exception.
 */
package com.youku.playhistory.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.tlog.adapter.AdapterForTLog;
import com.youku.playhistory.data.PlayHistoryInfo;
import com.youku.playhistory.data.Source;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BuildConfigKeys;
import unnamed.DeviceIdUtil;
import unnamed.DeviceInfoCollector2;
import unnamed.PlayHistoryRecord;
import unnamed.PlayHistoryResult;

/**
 * 播放记录相关的 mtop 请求
 */
public class HistoryRequest {
    /**
     * Starts as "1" and becomes "3" only when initMediaType finds one specific package name; every
     * request payload includes it.
     */
    private static String mediaType = "1";
    /**
     * Set to true once initMediaType has run; it is checked and set only inside that synchronized
     * method.
     */
    private static volatile boolean initialized = false;

    /**
     * Only a failure method is declared; the methods below call it for errors raised while the
     * request is built or sent.
     */
    public interface PlayHistoryCallback<T> {
        void onFailure(String error, String description);
    }

    /**
     * page is sent as pageNum and publisher as tab, and pageLength is included only when step is
     * positive, so a step of 0 or less leaves it out.
     */
    public static void getPlayHistory(Context context, int publisher, int page, int step,
                                      String category, String showKind, Map<String, String> extra,
                                      boolean basic, final PlayHistoryCallback<PlayHistoryResult> callback) {
        initMediaType(context);

        try {
            JSONObject json = new JSONObject();
            json.put("nlid", DeviceIdUtil.getNlid(context));
            json.put("mediaType", mediaType);
            json.put("category", category);
            json.put("showKind", showKind);
            json.put("pageNum", page);
            json.put("tab", publisher);
            if (step > 0) {
                json.put("pageLength", step);
            }
            // Extra entries are put after the standard keys, so an extra key such as category
            // replaces the value set above.
            if (extra != null && extra.size() > 0) {
                for (String key : extra.keySet()) {
                    json.put(key, extra.get(key));
                }
            }
            // This is 1 only when basic is true and DRM is not already marked unavailable; the
            // class check below can reset it to 0.
            json.put("isPlayController", basic && !DeviceInfoCollector2.drmUnavailable ? 1 : 0);
            if (basic && !DeviceInfoCollector2.drmUnavailable) {
                String coORI;

                // Reading BuildConfigKeys throws NoClassDefFoundError when that class is absent at
                // runtime. The catch then marks DRM unavailable, and the null ccode means
                // JSONObject.put removes the key instead of sending it.
                try {
                    // 仅用于检查该类是否可用
                    int check = BuildConfigKeys.DEFAULT_VALUE;
                    coORI = "01010101";
                } catch (NoClassDefFoundError e) {
                    // drmUnavailable is static, so once it is set, every later call skips this
                    // block and sends isPlayController 0.
                    DeviceInfoCollector2.drmUnavailable = true;
                    coORI = null;
                }

                json.put("ccode", coORI);
                json.put("clientDrmAbility", DeviceInfoCollector2.getDrmType());
                if (DeviceInfoCollector2.drmUnavailable) {
                    json.put("isPlayController", 0);
                }
            }
            // Device fields are added last, after the caller's extra entries.
            DeviceInfoCollector2.fillDeviceInfo(json, context);

            json.toString();

            MtopSender.request("mtop.youku.playlog.open.get", json.toString(), new MtopSender.MtopListener() {
            });

        } catch (JSONException e) {
            // A JSON error while building is reported as -102 with the exception message; any
            // other exception below is reported as -101.
            AdapterForTLog.loge("PlayHistory.HistoryRequest", "getPlayHistory has JsonException2, \n" + Log.getStackTraceString(e));
            callback.onFailure("-102", e.getMessage());
        } catch (Exception e) {
            AdapterForTLog.loge("PlayHistory.HistoryRequest", "getPlayHistory has ERROR_UNKNOWN, \n" + Log.getStackTraceString(e));
            callback.onFailure("-101", e.getMessage());
        }

    }

    /**
     * Sends one playback record. Optional fields are included only when they carry a value:
     * lastUpdate, albumId and seconds only when positive, and showId only when non-empty. A
     * failure while building the request reaches the callback through the catch blocks, and the
     * request itself carries the callback inside a CallbackAdapter.
     */
    public static void uploadPlayHistory(Context context, PlayHistoryRecord record, final PlayHistoryCallback<String> callback) {
        initMediaType(context);

        try {
            JSONObject json = new JSONObject();
            json.put("nlid", DeviceIdUtil.getNlid(context));

            json.put("videoId", record.videoId);
            // point is scaled by 1000 before it is sent, so a record point of 95 goes out as
            // 95000.
            json.put("point", record.point * 1000L);
            json.put("hwClass", DeviceIdUtil.getHwClass(context));
            json.put("deviceName", "Android");
            json.put("mediaType", mediaType);
            if (record.lastUpdate > 0)
                json.put("lastUpdate", record.lastUpdate);
            json.put("logType", record.logType);
            json.put("autoPlay", record.autoPlay);

            if (!TextUtils.isEmpty(record.showId))
                json.put("showId", record.showId);
            json.put("tp", record.tp);
            json.put("category", record.category);
            json.put("showKind", record.showKind);
            json.put("stage", record.stage);
            json.put("lang", record.lang);
            json.put("langName", record.langName);
            json.put("hd", record.hd);
            json.put("captionLang", record.captionLang);
            // A null source is sent as the DEFAULT_VIDEO id, 0.
            json.put("source", (record.source == null ? Source.DEFAULT_VIDEO : record.source).getId());

            json.put("folderId", record.folderId);
            json.put("folderPlace", record.folderPlace);
            if (record.albumId > 0)
                json.put("albumId", record.albumId);
            if (record.seconds > 0)
                json.put("seconds", record.seconds);
            // names() is null for an empty JSONObject, so ext is sent as JSON text only when it
            // has at least one key; extMsg is sent whenever it is non-null.
            if (record.ext != null && record.ext.names() != null) {
                json.put("ext", record.ext.toString());
            }
            if (record.extMsg != null) {
                json.put("extMsg", record.extMsg.toString());
            }
            json.put("playTs", record.playTs);

            DeviceInfoCollector2.fillDeviceInfo(json, context);

            MtopSender.request("mtop.youku.playlog.open.push", json.toString(), new CallbackAdapter(callback));

        } catch (JSONException e) {
            AdapterForTLog.loge("PlayHistory.HistoryRequest", "call uploadPlayHistory method for single record has JsonException, " + e.getMessage());
            callback.onFailure("-102", e.getMessage());
        } catch (Exception e) {
            AdapterForTLog.loge("PlayHistory.HistoryRequest", "call uploadPlayHistory method for single record has Exception, " + e.getMessage());
            callback.onFailure("-101", e.getMessage());
        }

    }

    /**
     * Asks for one video's info with version fixed at 2 and source at 0. The extra entries are put
     * after these keys, so an extra entry can replace any of them.
     */
    public static void getVideoInfo(Context context, String videoId, int tp, Map<String, String> extra, final PlayHistoryCallback<PlayHistoryInfo> callback) {
        initMediaType(context);

        try {
            JSONObject json = new JSONObject();
            json.put("videoId", videoId);
            json.put("tp", tp);
            json.put("nlid", DeviceIdUtil.getNlid(context));
            json.put("mediaType", mediaType);
            json.put("version", 2);
            json.put("source", 0);
            if (extra != null && extra.size() > 0) {
                for (String key : extra.keySet()) {
                    json.put(key, extra.get(key));
                }
            }
            DeviceInfoCollector2.fillDeviceInfo(json, context);

            MtopSender.request("mtop.youku.playlog.open.getVideoInfo", json.toString(), new MtopSender.MtopListener() {});

        } catch (JSONException e) {
            AdapterForTLog.loge("PlayHistory.HistoryRequest", "getPlayHistory has JsonException2, \n" + Log.getStackTraceString(e));
            callback.onFailure("-102", e.getMessage());
        } catch (Exception e) {
            AdapterForTLog.loge("PlayHistory.HistoryRequest", "getPlayHistory has ERROR_UNKNOWN, \n" + Log.getStackTraceString(e));
            callback.onFailure("-101", e.getMessage());
        }

    }

    /**
     * Sends every record in a single request. The top level carries nlid, mediaType, merge 1 and
     * the device fields. Each record becomes a child with its own device fields and nlid, and
     * follows the same conditional rules as uploadPlayHistory, but without langName or extMsg. A
     * null records list throws inside the try and is reported as -101, while an empty list sends
     * an empty playlogEntities array.
     */
    public static void uploadPlayHistoryBatch(final Context context, final List<PlayHistoryRecord> records, final PlayHistoryCallback<String> callback) {
        initMediaType(context);

        try {
            JSONObject json = new JSONObject();
            json.put("nlid", DeviceIdUtil.getNlid(context));
            json.put("mediaType", mediaType);
            json.put("merge", 1);
            DeviceInfoCollector2.fillDeviceInfo(json, context);

            JSONObject data = new JSONObject();
            JSONArray children = new JSONArray();
            for (PlayHistoryRecord record : records) {
                JSONObject child = new JSONObject();
                DeviceInfoCollector2.fillDeviceInfo(child, context);
                child.put("nlid", DeviceIdUtil.getNlid(context));
                child.put("mediaType", mediaType);
                if (record.lastUpdate > 0)
                    child.put("lastUpdate", record.lastUpdate);
                // Same scaling as the single upload: a point of 30 is sent as 30000.
                child.put("point", record.point * 1000L);
                if (!TextUtils.isEmpty(record.showId))
                    child.put("showId", record.showId);
                child.put("showKind", record.showKind);
                child.put("source", (record.source == null ? Source.DEFAULT_VIDEO : record.source).getId());
                child.put("tp", record.tp);
                child.put("videoId", record.videoId);
                child.put("logType", record.logType);
                child.put("autoPlay", record.autoPlay);
                child.put("category", record.category);
                child.put("stage", record.stage);
                child.put("lang", record.lang);

                child.put("hd", record.hd);
                child.put("folderId", record.folderId);
                child.put("folderPlace", record.folderPlace);
                if (record.albumId > 0)
                    child.put("albumId", record.albumId);
                child.put("captionLang", record.captionLang);
                if (record.seconds > 0)
                    child.put("seconds", record.seconds);
                if (record.ext != null && record.ext.names() != null) {
                    child.put("ext", record.ext.toString());
                }
                children.put(child);
            }
            data.put("playlogEntities", children);
            // data is embedded as a JSON string, not a nested object, so the outer payload holds
            // the children array as escaped text.
            json.put("data", data.toString());

            json.toString();

            MtopSender.request("mtop.youku.playlog.open.batch.push", json.toString(), new CallbackAdapter(callback));

        } catch (JSONException e) {
            AdapterForTLog.loge("PlayHistory.HistoryRequest", "call uploadPlayHistory method for multi records has JsonException, " + e.getMessage());
            callback.onFailure("-102", e.getMessage());
        } catch (Exception e) {
            AdapterForTLog.loge("PlayHistory.HistoryRequest", "call uploadPlayHistory method for multi records has Exception, " + e.getMessage());
            callback.onFailure("-101", e.getMessage());
        }

    }

    /**
     * Synchronized so that concurrent first calls settle mediaType once. Only the first call
     * checks the package name; after that, initialized stays true and mediaType stays fixed for
     * the process.
     */
    private synchronized static void initMediaType(Context context) {
        if (!initialized) {
            if ("com.tudou.android".equals(context.getPackageName())) {
                mediaType = "3";
            }
            initialized = true;
        }
    }

}
