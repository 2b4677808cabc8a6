/*
 * Stores, reads and deletes play history through PlayHistorySqliteHelper while keeping a small
 * in-memory cache in step with the database. Writes and deletes go to the database first, then fix
 * the cache entries under the video id and show id, then report success or fail to PlaybackStats.
 * Reads check the cache before the database, and cacheHistory decides, by a force flag and by
 * lastUpdate, whether an entry replaces what is cached. Adding a record also broadcasts the
 * resulting info inside the app.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.youku.playhistory.data.PlayHistoryInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlayHistoryHelper {
    public static final int DEFAULT_VIDEO_TYPE = 0;
    /**
     * Holds up to 50 entries; one PlayHistoryInfo can sit under its videoId and, when tp is 1,
     * also under its showId, so removals clear both keys.
     */
    static LruCache<String, PlayHistoryInfo> historyCache = new LruCache<>(50);

    public static int deleteByParams(Context context, Map<String, String> map) {
        int i = DEFAULT_VIDEO_TYPE;
        if (map != null && map.size() > 0) {
            String str = map.get("videoType");
            // Only an all-digit videoType is used, e.g. "3" gives 3 while "-1" or "a" keep 0.
            if (!TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str)) {
                i = Integer.parseInt(str);
            }
        }
        // Every row read for that type becomes a delete key: videoId, showId and folderId map to
        // primaryId, secondaryId and tertiaryId.
        List<PlayHistoryInfo> playHistory = PlayHistorySqliteHelper.getInstance(context).getPlayHistory(i, 0);
        ArrayList<VideoSourceConfig> arrayList2 = new ArrayList<>();
        for (PlayHistoryInfo playHistoryInfo : playHistory) {
            VideoSourceConfig videoSourceConfig = new VideoSourceConfig();
            videoSourceConfig.primaryId = playHistoryInfo.videoId;
            videoSourceConfig.secondaryId = playHistoryInfo.showId;
            videoSourceConfig.tertiaryId = playHistoryInfo.folderId;
            arrayList2.add(videoSourceConfig);
        }
        // Rows are deleted in one batch; the cache keys are removed whatever count comes back.
        int deleteItems = PlayHistorySqliteHelper.getInstance(context).deleteItems(arrayList2);
        for (VideoSourceConfig videoSourceConfig2 : arrayList2) {
            if (!TextUtils.isEmpty(videoSourceConfig2.primaryId)) {
                historyCache.remove(videoSourceConfig2.primaryId);
            }
            if (!TextUtils.isEmpty(videoSourceConfig2.secondaryId)) {
                historyCache.remove(videoSourceConfig2.secondaryId);
            }
        }
        Object[] objArr = new Object[1];
        // A count of 0 is tracked as fail, including when there was nothing to delete.
        objArr[0] = deleteItems > 0 ? "success" : "fail";
        PlaybackStats.track("deletePlayHistory", objArr);
        return deleteItems;
    }

    public static List<PlayHistoryInfo> getPlayHistory(Context context, int i) {
        // The video type is always DEFAULT_VIDEO_TYPE; the list is returned as the helper gives
        // it, possibly null.
        List<PlayHistoryInfo> playHistory = PlayHistorySqliteHelper.getInstance(context).getPlayHistory(DEFAULT_VIDEO_TYPE, i);
        Object[] objArr = new Object[1];
        objArr[0] = (playHistory == null || playHistory.isEmpty()) ? "get_empty" : "get_no_empty";
        PlaybackStats.track("getPlayHistory", objArr);
        return playHistory;
    }

    public static boolean addPlayHistory(Context context, PlayHistoryRecord playHistoryRecord) {
        if (playHistoryRecord == null) {
            return false;
        }
        // lastUpdate is in seconds: a missing or non-positive value becomes the current time
        // divided by 1000, e.g. 12345678 ms gives 12345.
        if (playHistoryRecord.lastUpdate <= 0) {
            playHistoryRecord.lastUpdate = System.currentTimeMillis() / 1000;
        }
        // The cache update and broadcast below run even when this write fails.
        boolean insertOrUpdate = PlayHistorySqliteHelper.getInstance(context).insertOrUpdate(playHistoryRecord);
        // An info attached to the record only has its progress fields refreshed; otherwise a new
        // one is built from the record.
        PlayHistoryInfo historyInfo = playHistoryRecord.getHistoryInfo();
        if (historyInfo != null) {
            long j = playHistoryRecord.duration;
            if (j > 0) {
                // Integer percent, e.g. point 30 of duration 120 gives 25; a duration of 0 or less
                // leaves playPercent as it was and avoids dividing by zero.
                historyInfo.playPercent = (playHistoryRecord.point * 100) / j;
            }
            historyInfo.isUploaded = false;
            historyInfo.lastUpdate = playHistoryRecord.lastUpdate;
            historyInfo.lang = playHistoryRecord.lang;
            historyInfo.langName = playHistoryRecord.langName;
            historyInfo.point = playHistoryRecord.point;
            historyInfo.playTime = playHistoryRecord.playTime;
        } else {
            historyInfo = new PlayHistoryInfo();
            historyInfo.audioOnly = playHistoryRecord.audioOnly;
            historyInfo.videoId = playHistoryRecord.videoId;
            long j2 = playHistoryRecord.point;
            historyInfo.point = j2;
            if (playHistoryRecord.duration > 0) {
                historyInfo.playPercent = (j2 * 100) / playHistoryRecord.duration;
            }
            historyInfo.showId = playHistoryRecord.showId;
            historyInfo.ogcVideo = playHistoryRecord.tp;
            historyInfo.tp = playHistoryRecord.tp;
            historyInfo.category = playHistoryRecord.category;
            historyInfo.lang = playHistoryRecord.lang;
            historyInfo.lastUpdate = playHistoryRecord.lastUpdate;
            historyInfo.showKind = playHistoryRecord.showKind;
            historyInfo.stage = playHistoryRecord.stage;
            historyInfo.source = playHistoryRecord.source;
            historyInfo.folderId = playHistoryRecord.folderId;
            historyInfo.folderPlace = playHistoryRecord.folderPlace;
            historyInfo.title = playHistoryRecord.title;
            historyInfo.duration = playHistoryRecord.duration;
            historyInfo.hasNext = playHistoryRecord.hasNext;
            historyInfo.showName = playHistoryRecord.showName;
            historyInfo.showImg = playHistoryRecord.showImg;
            historyInfo.showVImg = playHistoryRecord.showVImg;
            historyInfo.showW1H1ThumbUrl = playHistoryRecord.showW1H1ThumbUrl;
            historyInfo.hd = playHistoryRecord.hd;
            historyInfo.isUploaded = false;
            historyInfo.extras = playHistoryRecord.extras;
            historyInfo.captionLang = playHistoryRecord.captionLang;
            historyInfo.albumId = playHistoryRecord.albumId;
            historyInfo.albumSeq = playHistoryRecord.albumSeq;
            historyInfo.playTime = playHistoryRecord.playTime;
            // The single img value fills both img and hdImg.
            String str = playHistoryRecord.img;
            historyInfo.img = str;
            historyInfo.hdImg = str;
        }
        // Forced, so the cache takes this info whatever lastUpdate it already holds.
        cacheHistory(historyInfo, true);
        // The broadcast stays inside the app; the cast requires PlayHistoryInfo to be
        // Serializable.
        Intent intent = new Intent("com.youku.phone.history.update");
        intent.putExtra("playHistoryInfo", (Serializable) historyInfo);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        Object[] objArr = new Object[1];
        objArr[0] = insertOrUpdate ? "success" : "fail";
        PlaybackStats.track("addPlayHistory", objArr);
        return insertOrUpdate;
    }

    public static int clearHistory(Context context) {
        // The cache is emptied even when the database reports 0 rows cleared.
        int clearData = PlayHistorySqliteHelper.getInstance(context).clearData();
        historyCache.evictAll();
        Object[] objArr = new Object[1];
        objArr[0] = clearData > 0 ? "success" : "fail";
        PlaybackStats.track("clearPlayHistory", objArr);
        return clearData;
    }

    public static int deleteHistory(Context context, VideoSourceConfig videoSourceConfig) {
        // A null config returns 0 without tracking anything.
        if (videoSourceConfig == null) {
            return 0;
        }
        int delete2 = PlayHistorySqliteHelper.getInstance(context).delete(videoSourceConfig);
        if (!TextUtils.isEmpty(videoSourceConfig.primaryId)) {
            historyCache.remove(videoSourceConfig.primaryId);
        }
        if (!TextUtils.isEmpty(videoSourceConfig.secondaryId)) {
            historyCache.remove(videoSourceConfig.secondaryId);
        }
        Object[] objArr = new Object[1];
        objArr[0] = delete2 > 0 ? "success" : "fail";
        PlaybackStats.track("deletePlayHistory", objArr);
        return delete2;
    }

    public static int deleteHistoryList(Context context, List<VideoSourceConfig> list) {
        // The list is iterated after the delete, so it must not be null.
        int deleteItems = PlayHistorySqliteHelper.getInstance(context).deleteItems(list);
        for (VideoSourceConfig videoSourceConfig : list) {
            if (!TextUtils.isEmpty(videoSourceConfig.primaryId)) {
                historyCache.remove(videoSourceConfig.primaryId);
            }
            if (!TextUtils.isEmpty(videoSourceConfig.secondaryId)) {
                historyCache.remove(videoSourceConfig.secondaryId);
            }
        }
        Object[] objArr = new Object[1];
        objArr[0] = deleteItems > 0 ? "success" : "fail";
        PlaybackStats.track("deletePlayHistory", objArr);
        return deleteItems;
    }

    public static PlayHistoryInfo getPlayHistoryInfo(Context context, String str, boolean z) {
        // A cache hit is rejected when playable-only is asked and the entry is not playable, or
        // when it has neither a video id nor a show id.
        if (historyCache.get(str) != null) {
            PlayHistoryInfo playHistoryInfo = historyCache.get(str);
            if (z && !playHistoryInfo.isPlayable) {
                return null;
            }
            if (TextUtils.isEmpty(playHistoryInfo.videoId) && TextUtils.isEmpty(playHistoryInfo.showId)) {
                return null;
            }
            return playHistoryInfo;
        }
        // On a miss the database row is returned without the empty-id check that cached entries
        // get.
        PlayHistoryInfo playHistoryById = PlayHistorySqliteHelper.getInstance(context).getPlayHistoryById(str, true);
        if (playHistoryById != null) {
            // Not forced, so a database read only replaces an older entry already cached; it never
            // adds a key that was missing.
            cacheHistory(playHistoryById, false);
        } else {
            historyCache.remove(str);
        }
        if (z && playHistoryById != null && !playHistoryById.isPlayable) {
            return null;
        }
        return playHistoryById;
    }

    static void cacheHistory(PlayHistoryInfo playHistoryInfo, boolean z) {
        // Only entries with tp 1 and a showId are cached under the show key.
        if (playHistoryInfo.tp == 1 && !TextUtils.isEmpty(playHistoryInfo.showId)) {
            PlayHistoryInfo cachedByShow = historyCache.get(playHistoryInfo.showId);
            // z forces the put; otherwise an entry is replaced only when a cached one exists with
            // a smaller lastUpdate, e.g. cached 100 is replaced by 200.
            if (z || (cachedByShow != null && cachedByShow.lastUpdate < playHistoryInfo.lastUpdate)) {
                historyCache.put(playHistoryInfo.showId, playHistoryInfo);
            }
        }
        if (!TextUtils.isEmpty(playHistoryInfo.videoId)) {
            PlayHistoryInfo cachedByVideo = historyCache.get(playHistoryInfo.videoId);
            if (z || (cachedByVideo != null && cachedByVideo.lastUpdate < playHistoryInfo.lastUpdate)) {
                historyCache.put(playHistoryInfo.videoId, playHistoryInfo);
            }
        }
    }
}
