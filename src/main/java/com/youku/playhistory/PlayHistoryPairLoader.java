/*
 * Entry point for reading, saving and syncing play history. Reads go to the network through
 * HistoryRequest when FetchFromNetStrategy allows it, and otherwise fall back to the local SQLite
 * store. Writes are stored locally first and uploaded when connected. Most paths return early in
 * browse mode, as reported by DesignateModeProviderProxy. Database work runs either in
 * DeviceIdUtil.runInBackground or on the caller's worker thread.
 */
package com.youku.playhistory;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.taobao.tlog.adapter.AdapterForTLog;
import com.youku.media.arch.instruments.ConfigFetcher;
import com.youku.middlewareservice.provider.youku.designatemode.DesignateModeProviderProxy;
import com.youku.playhistory.callback.RequestCallback;
import com.youku.playhistory.data.PlayHistoryInfo;
import com.youku.playhistory.data.Source;
import com.youku.playhistory.request.HistoryRequest;
import com.youku.playhistory.strategy.FetchFromNetStrategy;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.PlayHistoryHelper;
import unnamed.PlayHistoryRecord;
import unnamed.PlayHistoryResult;
import unnamed.PlayHistorySqliteHelper;
import unnamed.PlayHistoryUploadPolicy;
import unnamed.PlaybackStats;
import unnamed.DeviceIdUtil;

/**
 * 获取播历史入口
 */
public final class PlayHistoryPairLoader {

    public static final int DEFAULT_TAB = 0;

    private static final Map<String, Long> LOGIN_TIMES = new ConcurrentHashMap<>();

    /**
     * 拉取历史
     */
    public static void loadHistory(final Context oAc) {
        // Pulls page 1 with 50 entries, no filters, forced update and no callback, so the results
        // are not reported to any caller here.
        fetchFromNetOrLocal(oAc, DEFAULT_TAB, 1, 50, false, false,
                FetchFromNetStrategy.Strategy.STRATEGY_FORCE_UPDATE, null, null, null, null);
    }

    /**
     * 获取本地或者远端播放历史，网络请求失败时降级为本地数据
     */
    private static void fetchFromNetOrLocal(Context aContext, int aTab, int aTimesOfLoading,
                                            int aCount, boolean aFilterForbidPlayItem, boolean aFilterLiveVideo,
                                            FetchFromNetStrategy.Strategy aStrategy, String aVideoId, String aPlaylistId,
                                            Map<String, String> aParams, RequestCallback<PlayHistoryResult> aCallback) {
        //browse mode
        if (DesignateModeProviderProxy.isBrowseMode(aContext)) {
            // Browse mode returns without touching the callback, whereas queryLocalHistory reports
            // -104 in that mode.
            return;
        }
        if (FetchFromNetStrategy.shouldFetchFromNet(aContext, aStrategy)) {
            // Only the tab, page and count are forwarded to the request; the failure handler below
            // is the one place where this branch falls back to local data.
            HistoryRequest.getPlayHistory(aContext, aTab, aTimesOfLoading, aCount, null, null, null, true, new HistoryRequest.PlayHistoryCallback<PlayHistoryResult>() {
                @Override
                public void onFailure(@NonNull String aErrorCode, @NonNull String aErrorMessage) {
                    AdapterForTLog.loge("PlayHistory", "网络请求历史记录失败，降级请求本地数据。errCode=" + aErrorCode + " errMsg=" + aErrorMessage);
                    // A non-positive count becomes 50, so 0 reads 50 rows. The caller's callback
                    // is wrapped in BaseVideoPlayManager, so it gets a PlayHistoryResult, or null
                    // when the store is empty.
                    queryLocalHistory(aContext, aTab, aCount <= 0 ? 50 : aCount, aFilterForbidPlayItem, aFilterLiveVideo, aCallback != null ? new BaseVideoPlayManager(aCallback) : null);
                }
            });
        } else {
            AdapterForTLog.loge("PlayHistory", "策略决定从本地获取数据而非从网络获取");
            // Here the callback is passed unwrapped, so it receives the filtered list itself
            // rather than a PlayHistoryResult.
            queryLocalHistory(aContext, aTab, aCount <= 0 ? 50 : aCount, aFilterForbidPlayItem, aFilterLiveVideo, aCallback);
        }
    }

    public static void fetchVideoInfo(Context aContext, String aVid, int aVideoSource, Map<String, String> params, final RequestCallback<PlayHistoryInfo> aAdapterRequestCallback) {
        //control the request according to the config
        String enabledStr = ConfigFetcher.getInstance().getConfig("history_config", "enable_history_video", "1");
        // Any config value other than "1" stops the request, and the callback is never called.
        if (!"1".equals(enabledStr)) {
            return;
        }
        HistoryRequest.getVideoInfo(aContext, aVid, aVideoSource, params, new HistoryRequest.PlayHistoryCallback<PlayHistoryInfo>() {
            @Override
            public void onFailure(String aErrorCode, String aErrorMessage) {
                aAdapterRequestCallback.onFailure(aErrorCode, aErrorMessage);
            }
        });
    }

    /**
     * 读取视频和节目的本地播放历史，未传节目id时取视频历史中的showId
     */
    @WorkerThread
    public static Pair<PlayHistoryInfo, PlayHistoryInfo> loadHistoryPair(Context aContext, String aVideoId, String aShowId) {
        PlayHistoryInfo videoInfo = null;
        PlayHistoryInfo showInfo = null;
        if (!DesignateModeProviderProxy.isBrowseMode(aContext)) {
            if (!TextUtils.isEmpty(aVideoId)) {
                videoInfo = PlayHistoryHelper.getPlayHistoryInfo(aContext, aVideoId, false);
            }
            // When no show id is given, the video's record supplies it. For example, video v1
            // stored with showId s1 leads to a second lookup for s1.
            if (TextUtils.isEmpty(aShowId) && videoInfo != null && !TextUtils.isEmpty(videoInfo.showId)) {
                aShowId = videoInfo.showId;
            }
            if (!TextUtils.isEmpty(aShowId)) {
                showInfo = PlayHistoryHelper.getPlayHistoryInfo(aContext, aShowId, false);
            }
        }
        // Never returns null; either side is null when its id is empty, when nothing is stored, or
        // when browse mode is on.
        return new Pair<PlayHistoryInfo, PlayHistoryInfo>(videoInfo, showInfo);
    }

    @WorkerThread
    public static PlayHistoryInfo loadHistoryInfo(Context aContext, String aVideoId) {
        if (DesignateModeProviderProxy.isBrowseMode(aContext)) {
            return null;
        }
        return PlayHistoryHelper.getPlayHistoryInfo(aContext, aVideoId, false);
    }

    /**
     * 保存播放记录到本地，联网时上传到服务端
     */
    private static void uploadPlayRecord(final Context aContext, final PlayHistoryRecord aUploadInfo) {
        if (aUploadInfo == null) {
            return;
        }
        if (DesignateModeProviderProxy.isBrowseMode(aContext)) {
            return;
        }
        // Runs on the calling thread before the background task is queued, so both the local save
        // and the upload see the stamped record.
        aUploadInfo.stampPlayTime();
        DeviceIdUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                // The record is always stored locally first, and the upload is attempted only when
                // a connection is present. A failed upload is just logged, leaving
                // HistorySyncReceiver's connectivity branch to send stored records whose
                // isUploaded is false.
                PlayHistoryHelper.addPlayHistory(aContext, aUploadInfo);
                if (DeviceIdUtil.isNetworkConnected(aContext)) {
                    HistoryRequest.uploadPlayHistory(aContext, aUploadInfo, new HistoryRequest.PlayHistoryCallback<String>() {
                        @Override
                        public void onFailure(String aErrorCode, String aErrorMessage) {
                            AdapterForTLog.loge("PlayHistory", "push playlog to server failed. errorCode = " + aErrorCode +
                                    ", errMsg = " + aErrorMessage + ", ytid = " + aUploadInfo.ytid + ", vid = " + aUploadInfo.vid);
                        }
                    });
                }
            }
        });
    }

    /**
     * savePlayHistory
     *
     * @param aVideoId 视频Id
     */
    public static boolean savePlayHistory(Context aContext, @NonNull String aVideoId, PlayHistoryRecord aPlayHistoryInfo) {
        boolean hasSave = false;
        // Either the upload policy or the record itself can request the upload; when neither does,
        // nothing is saved and false is returned.
        boolean useOldSendStrategy = PlayHistoryUploadPolicy.getInstance().shouldUpload(aContext, aVideoId, aPlayHistoryInfo) || aPlayHistoryInfo.needsUpload();
        if (useOldSendStrategy) {
            uploadPlayRecord(aContext, aPlayHistoryInfo);
            // true means uploadPlayRecord was called, and that call can still return early in
            // browse mode.
            hasSave = true;
        }
        return hasSave;
    }

    /**
     * 查询本地播放历史记录的方法
     */
    private static void queryLocalHistory(final Context aContext, final int aTab, final int aCount, final boolean aFilterForbidPlayItem, final boolean aFilterLiveVideo, final RequestCallback aCallback) {
        //browse mode
        if (DesignateModeProviderProxy.isBrowseMode(aContext)) {
            // This failure is delivered on the calling thread; the other outcomes arrive from the
            // background task.
            if (aCallback != null) {
                aCallback.onFailure("-104", "in browse mode");
            }
            return;
        }
        DeviceIdUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                List<PlayHistoryInfo> playHistoryList = PlayHistorySqliteHelper.getInstance(aContext).getPlayHistory(aTab, aCount);
                // Recorded before filtering, so a list that the filters later empty still counts
                // as get_no_empty.
                PlaybackStats.record("getPlayHistory for tab " + aTab,
                        (playHistoryList == null || playHistoryList.isEmpty())
                                ? "get_empty" : "get_no_empty");
                if (aFilterLiveVideo) {
                    if (playHistoryList != null) {
                        // Walks backwards so that removing index i does not shift entries still to
                        // be checked. For example, with two live items at 0 and 1, a forward loop
                        // would skip the second after removing the first.
                        for (int i = playHistoryList.size() - 1; i >= 0; --i) {
                            if (Source.LIVE_VIDEO.equals(playHistoryList.get(i).source)) {
                                playHistoryList.remove(i);
                            }
                        }
                    }
                }
                if (aFilterForbidPlayItem) {
                    if (playHistoryList != null) {
                        for (int i = playHistoryList.size() - 1; i >= 0; --i) {
                            if (!playHistoryList.get(i).isPlayable) {
                                playHistoryList.remove(i);
                            }
                        }
                    }
                }
                if (aCallback != null) {
                    aCallback.onSuccess(playHistoryList);
                }
            }
        });
    }
}
