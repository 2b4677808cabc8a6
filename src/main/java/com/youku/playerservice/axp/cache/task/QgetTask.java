/*
 * Preloads playback info for a list of videos in batches and warms the first media segment of each
 * result. call() drops null entries, optionally drops ids that already have a cached UPS response,
 * and turns scheme strings into ids. It then splits the list into batches of a configurable size,
 * and getMultiUpsByQGet sends one QGetUpsRequest per batch. Each queued entry carries a
 * history-derived id, start point and language. Each request reports to mPlayInfoRequestCallback,
 * which stores the responses in CachePool, may preload the first slice of the matching-quality
 * stream, and counts completions until mCallback can be told the whole task ended. Per-id
 * QGetState in CachePool and the static request-time cache are shared with every other instance.
 */
package com.youku.playerservice.axp.cache.task;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.Pair;

import com.youku.phone.YoukuTmp;
import com.youku.playerservice.axp.DrmConfig;
import com.youku.playerservice.axp.PlayerConfig;
import com.youku.playerservice.axp.axpinterface.IPlayInfoRequest;
import com.youku.playerservice.axp.axpinterface.PlayDefinition;
import com.youku.playerservice.axp.cache.CacheManager;
import com.youku.playerservice.axp.cache.CachePool;
import com.youku.playerservice.axp.cache.CachePreloadResult;
import com.youku.playerservice.axp.cache.IPreloadQgetCallback;
import com.youku.playerservice.axp.cache.QGetState;
import com.youku.playerservice.axp.cache.QgetPreloadInfo;
import com.youku.playerservice.axp.item.BitStream;
import com.youku.playerservice.axp.item.Quality;
import com.youku.playerservice.axp.playinfo.NetUpsInfo;
import com.youku.playerservice.axp.playinfo.PlayInfoResponse;
import com.youku.playerservice.axp.playinfo.PlayInfoUpsResponse;
import com.youku.playerservice.axp.playinfo.request.QGetUpsRequest;
import com.youku.playerservice.axp.playparams.PlayIdParams;
import com.youku.playerservice.axp.playparams.PlayParams;
import com.youku.playerservice.axp.utils.ApsUtil;
import com.youku.playerservice.axp.utils.Logger;
import com.youku.playerservice.axp.utils.PlayerUtil;
import com.youku.playerservice.axp.utils.TLogUtil;
import com.youku.playerservice.axp.utils.Utils;
import com.youku.playhistory.PlayHistoryPairLoader;
import com.youku.playhistory.data.PlayHistoryInfo;
import com.youku.upsplayer.module.CmfvaFs;
import com.youku.upsplayer.module.Fs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ConfigSwitch;

/**
 * 预缓存和预加载相关的task
 * 1.qget的相关task
 */
public class QgetTask extends CacheTask {
    /**
     * Maps each id to the wall-clock millis when it was last queued, shared by all instances; once
     * more than 10000 ids are stored the least recently used are evicted, and an evicted id is no
     * longer held to the interval window.
     */
    private static final LruCache<String, Long> mLastRequestTs = new LruCache<>(10000);

    public static final String TAG = "QgetTask";

    private Context mContext;
    /**
     * The caller's entries are changed in place: call() rewrites vid, and batching may overwrite
     * startPoint and lang.
     */
    private List<QgetPreloadInfo> mQgetPreloadInfos;
    /**
     * Every entry is copied into each batch request, and the "keyindex" value also seeds that
     * request's DRM config.
     */
    private Map<String, String> mExtParams;
    // 统计相关的来源
    private String mPlayerSource;
    //是否不请求广告
    private boolean mDisableAD;
    /**
     * Told once the task is over; may be null, in which case no completion is reported.
     */
    private IPreloadQgetCallback mCallback;
    /**
     * qgetUpsRequest 的请求总数，用来控制什么时候回调任务结束
     */
    private int mQGetTaskCount;

    /**
     * qgetUpsRequest 的已完成请求数
     */
    private int mQGetTaskDoneCount;

    /**
     * An empty player source is replaced with "1" so cache lookups and requests always carry a
     * source.
     */
    public QgetTask(Context context,//上下文
                    List<QgetPreloadInfo> qgetPreloadInfos,
                    Map<String, String> extParams,
                    String playerSource,
                    boolean disableAD,//不要广告
                    IPreloadQgetCallback callback) {
        this.mContext = context;
        this.mQgetPreloadInfos = qgetPreloadInfos;
        this.mExtParams = extParams;
        if (TextUtils.isEmpty(playerSource)) {
            playerSource = "1";
        }
        mPlayerSource = playerSource;
        this.mDisableAD = disableAD;
        this.mCallback = callback;
    }

    /**
     * 批量预下载
     *
     * @param qgetPreloadInfos
     * @param disableAd
     */
    private void getMultiUpsByQGet(List<QgetPreloadInfo> qgetPreloadInfos,//批量预加载
                                   boolean disableAd,//不需要广告
                                   String playerSource) throws UnsupportedEncodingException {
        // One JSON object per queued entry; idsForCkey gathers "showId|vid," pairs for the same
        // entries in the same order.
        JSONArray jsonArray = new JSONArray();//方便最后合并，所有的json数据
        StringBuilder idsForCkey = new StringBuilder();
        for (QgetPreloadInfo qgetPreloadInfo : qgetPreloadInfos) {
            // Entries whose id is empty, including ids that getVidFromScheme turned into null, are
            // skipped without any state being recorded.
            if (TextUtils.isEmpty(qgetPreloadInfo.vid)) {
                continue;
            }

            try {
                String vid = qgetPreloadInfo.vid;
                String spm = qgetPreloadInfo.spm;

                // An entry without spm is marked EXCEPTION and one with a limited spm is marked
                // SPM_LIMIT; neither is requested.
                if (TextUtils.isEmpty(spm)) {
                    TLogUtil.loge(TAG, "playId=" + vid + " spm为空，则认为异常，直接抛错！！！！！");
                    CachePool.getInstance().setQGetState(vid, QGetState.EXCEPTION);
                    continue;
                } else if (ApsUtil.checkSpmIsLimited(spm)) {
                    TLogUtil.loge(TAG, "playId=" + vid + " spm=" + spm + "访问受限！！！！！");
                    CachePool.getInstance().setQGetState(vid, QGetState.SPM_LIMIT);
                    continue;
                }

                // Throttling: if this id was queued 20000 ms ago and the configured window is
                // 60000 ms, it is skipped as SENTINEL, but only when interval checking is enabled
                // for its spm.
                Long lastRequestTs = mLastRequestTs.get(vid);
                if (lastRequestTs != null) {
                    long intervalTs = System.currentTimeMillis() - lastRequestTs;
                    if (intervalTs < ApsUtil.getQGetIntervalTime() && ApsUtil.enableQGetInterval(spm)) {
                        TLogUtil.loge(TAG, "playId=" + vid + " intervalTs=" + intervalTs + " 时间窗口访问受限！！！！！");
                        CachePool.getInstance().setQGetState(vid, QGetState.SENTINEL);
                        continue;//间隔时间内重复访问同一视频，则不访问ups
                    }
                }

                //预加载时如果有播放记录则根据播放记录读取的相关信息进行预加载
                Pair<PlayHistoryInfo, PlayHistoryInfo> historyInfoDetailPair = PlayHistoryPairLoader.getHistoryPair(mContext, qgetPreloadInfo.vid, qgetPreloadInfo.showId);
                // The first element drives the id and resume point; the second is only used below
                // to fill in a missing language.
                PlayHistoryInfo historyInfo = historyInfoDetailPair.first;
                PlayHistoryInfo historyInfoShow = historyInfoDetailPair.second;

                //播放历史逻辑
                JSONObject item = new JSONObject();
                // Empty strings, not null, so the JSON fields below are always present.
                String juedui_vid = "";
                String juedui_show_id = "";
                String relat_show_id = "";

                // With history, the history's videoId is sent as vid, and a show id the caller
                // passed goes to ext_showid; without history, the caller's id goes to showid or
                // vid depending on whether it is a show id.
                if (null != historyInfo) {
                    if (PlayerUtil.isShowId(qgetPreloadInfo.vid)) {
                        //显示ID
                        relat_show_id = qgetPreloadInfo.vid;
                    }
                    juedui_vid = historyInfo.videoId;

                    // 播放记录>10s且不为完整播放的需要发送hpp
                    if (historyInfo.point > 10 && !historyInfo.isPlayEnd()) {
                        qgetPreloadInfo.startPoint = historyInfo.point * 1000;
                    }
                } else {//历史记录是空的
                    if (PlayerUtil.isShowId(qgetPreloadInfo.vid)) {//如果显示ID就用显示ID
                        juedui_show_id = qgetPreloadInfo.vid;
                    } else {
                        //默认vid
                        juedui_vid = qgetPreloadInfo.vid;
                    }
                }

                //如果记录中能命中语言类型，则在预加载qget接口时传语言
                if (TextUtils.isEmpty(qgetPreloadInfo.lang) && null != historyInfoShow) {
                    qgetPreloadInfo.lang = historyInfoShow.langName;
                }

                //没有缓存就put进去
                if (!isAlreadCached(null != historyInfo ? juedui_vid : qgetPreloadInfo.vid, qgetPreloadInfo.lang, playerSource)) {
                    // showid is sent only when no vid was resolved, so at most one of the two is
                    // non-empty.
                    item.put("vid", juedui_vid).put("showid", TextUtils.isEmpty(juedui_vid) ? "" + juedui_show_id : "").put("langcode", qgetPreloadInfo.lang).put("hpp", qgetPreloadInfo.startPoint).put("source_spm", qgetPreloadInfo.spm).put("ext_showid", relat_show_id);
                    jsonArray.put(item);
                    // For a plain id "abc" without history this appends "|abc,".
                    idsForCkey.append(juedui_show_id).append("|").append(juedui_vid).append(",");
                    // The timestamp is taken when the entry is queued, before any response, so a
                    // retry within the window is throttled even if this request fails.
                    mLastRequestTs.put(vid, System.currentTimeMillis());
                    CachePool.getInstance().setQGetState(vid, QGetState.RUNNING);
                }
            } catch (Exception e) {
                Logger.e("CacheManager-Qget", "vid " + qgetPreloadInfo.vid + " exception:" + e);
                CachePool.getInstance().setQGetState(qgetPreloadInfo.vid, QGetState.EXCEPTION);
            }
        }

        if (jsonArray.length() > 0) {
            if (Logger.DEBUG) {
                Logger.d("CacheManager-Qget", "preload  list--- " + jsonArray.toString());
            }

            PlayerConfig playerConfig = PlayerConfig.createPlayerConfig(mContext);
            // A missing "keyindex" leaves a null key in the DRM config.
            String keyIndex = mExtParams.get("keyindex");
            playerConfig.setDrmConfig(new DrmConfig(keyIndex, ""));
            IPlayInfoRequest request = new QGetUpsRequest(playerConfig);
            request.setRequestCallback(mPlayInfoRequestCallback);

            // The whole JSON array text serves as the play id of this combined request.
            PlayIdParams playIdParams = new PlayIdParams(jsonArray.toString(), "01010101");
            playIdParams.putAllExtraParams(mExtParams);
            playIdParams.putString("playerSource", playerSource);
            // The ids are URL-encoded as UTF-8; the checked encoding exception is passed up to
            // call().
            playIdParams.putExtraParam("ids", URLEncoder.encode(jsonArray.toString(), "utf-8"));
            // Each queued entry adds at least "|" and ",", so the length exceeds 1 whenever
            // anything was queued; the trailing comma is then removed.
            if (idsForCkey.length() > 1) {
                idsForCkey.deleteCharAt(idsForCkey.length() - 1);
                playIdParams.putExtraParam("idsForCkey", idsForCkey.toString());
            }
            playIdParams.putExtraParam("client_hdr", "1");
            playIdParams.putExtraParam("device_score", "" + PlayerUtil.getDeviceScore());
            playIdParams.putExtraParam("chipset", Utils.getCpuName(mContext));
            playIdParams.putExtraParam("ignaps", "1");
            playIdParams.setDisableAd(disableAd);
            // The quality code comes from getRequestQuality, which may switch code 99 to 4 once a
            // month.
            playIdParams.setRequestQuality(Quality.getQualityByCode(getRequestQuality(mContext)));

            PlayParams playParams = PlayParams.createPlayParams(PlayDefinition.PlayType.VOD, PlayDefinition.PlayScene.LONG_VIDEO, playIdParams);
            // The unencoded array is also handed over as a JSON object under "vJsons".
            playParams.put("vJsons", jsonArray);
            request.request(playParams);
        } else {
            // Null params and list make the callback skip saving and slice preloading.
            mPlayInfoRequestCallback.onFinished(null, null);
        }
    }

    private String getVidFromScheme(String schemeOrVid) {
        if (!TextUtils.isEmpty(schemeOrVid) && schemeOrVid.contains("youku:")) {
            Pattern p = Pattern.compile("id=.*?&");
            Matcher m = p.matcher(schemeOrVid);
            if (m.find()) {
                // +3 skips "id=" and -1 drops the "&"; the reluctant match stops at the first "&".
                return schemeOrVid.substring(m.start() + 3, m.end() - 1);
            }
            return null;
        } else if (!TextUtils.isEmpty(schemeOrVid) && schemeOrVid.contains("//")) {
            return null;
        }
        return schemeOrVid;
    }

    /**
     * Always returns null; results reach the caller only through the cache and mCallback. With the
     * master switch off nothing is requested and mCallback is never called.
     */
    @Override
    public CachePreloadResult call() {
        // 总开关
        if (!ConfigSwitch.isSwitchOn("minset_config", "multiups_preload_switch", "1")) {
            return null;
        }

        List<QgetPreloadInfo> qgetPreloadInfos = new ArrayList<QgetPreloadInfo>();
        for (int i = 0; i < mQgetPreloadInfos.size(); i++) {
            QgetPreloadInfo qgetPreloadInfo = mQgetPreloadInfos.get(i);
            // The existing-response check uses the id before scheme conversion.
            if (qgetPreloadInfo == null) {
                continue;
            } else if (ApsUtil.enableMinVideoCacheCheck(mPlayerSource)
                    && CachePool.getInstance().checkPlayInfoResponseExist(mContext,
                    PlayDefinition.PlayInfoType.UPS, qgetPreloadInfo.vid, mPlayerSource)) {
                continue;
            }
            // The converted id is written back into the caller's entry.
            qgetPreloadInfo.vid = getVidFromScheme(qgetPreloadInfo.vid);
            qgetPreloadInfos.add(qgetPreloadInfo);
        }

        // Nothing left to request, so completion is reported at once; without a callback the batch
        // count becomes 0 and no batch runs.
        if (mCallback != null && qgetPreloadInfos.size() == 0) {
            Logger.e("CacheManager-Qget", "no size finished");
            mCallback.onFinished();
            return null;
        }

        int size;
        try {
            // A non-numeric limit falls back to batches of 10.
            size = Integer.parseInt(ApsUtil.getQGetUpsLimitNum());
        } catch (NumberFormatException e) {
            size = 10;
        }
        // 按每批数量分包请求
        mQGetTaskCount = (qgetPreloadInfos.size() + size - 1) / size;
        for (int offset = 0; offset < mQGetTaskCount; offset++) {
            // For the third batch pos is 20 and index 30; since 30 >= 23 the batch is subList(20,
            // 23).
            int pos = offset * size;//  类似游标
            int index = (offset + 1) * size;
            try {
                List<QgetPreloadInfo> subList;
                if (index >= qgetPreloadInfos.size()) {//结合游标分包
                    // subList is a view on the local list, not a copy.
                    subList = qgetPreloadInfos.subList(pos, qgetPreloadInfos.size());
                } else {
                    subList = qgetPreloadInfos.subList(pos, index);
                }
                getMultiUpsByQGet(subList, mDisableAD, mPlayerSource);
            } catch (UnsupportedEncodingException e) {
                // Only this batch is abandoned; later batches are still sent.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Compares the current "yyyy_MM" with the value stored under featureKey and stores the new
     * month on a mismatch, so it returns true only on the first call in each calendar month.
     */
    public boolean firstTimeOfThisMonth(String featureKey) {
        String thisMonth = new SimpleDateFormat("yyyy_MM").format(new Date());
        String oldMonth = YoukuTmp.getPreference(featureKey, "");
        if (!thisMonth.equals(oldMonth)) {
            YoukuTmp.savePreference(featureKey, thisMonth);
            return true;
        }
        return false;
    }

    /**
     * Reads the stored "video_quality", or -1 if none is stored.
     */
    public int getRequestQuality(Context context) {
        int quality = PreferenceManager.getDefaultSharedPreferences(context).getInt("video_quality", -1);
        // 画质99在每月首次请求时改为4
        if (quality == 99 && firstTimeOfThisMonth("firstTimeOfThisMonthForDolby")) {
            return 4;
        }
        return quality;
    }

    /**
     * 直接读缓存中的对象，根据 vid& langCode 判断是否需要预加载
     *
     * @param vid
     * @param langCode
     * @return
     */
    public boolean isAlreadCached(String vid, String langCode, String playerSource) {
        // Counts as cached only when the cached UPS response has ups info and the requested
        // language is empty, "default", or equal to the cached one ignoring case; a cached "en"
        // matches "EN" but not "fr", so "fr" is requested again.
        PlayInfoResponse response = CachePool.getInstance().queryPlayInfoResponse(
                mContext, PlayDefinition.PlayInfoType.UPS, vid, playerSource);
        if (response != null) {
            NetUpsInfo upsInfo = response.getUpsInfo();
            if (upsInfo != null && (TextUtils.isEmpty(langCode) ||
                    "default".equalsIgnoreCase(langCode) ||
                    langCode.equalsIgnoreCase(upsInfo.getLangCode()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * PlayInfoRequest的回调
     */
    private final IPlayInfoRequest.Callback mPlayInfoRequestCallback = new IPlayInfoRequest.Callback() {

        // Called once per sent batch and once for each batch with no queued entries; it updates
        // the shared done counter.
        @Override
        public void onFinished(PlayParams playParams, List<PlayInfoResponse> playInfoResponse) {
            // Responses are stored before any preloading, so the cache is filled even if slice
            // preloading is off.
            if (null != playInfoResponse && playInfoResponse.size() > 0) {
                CachePool.getInstance().savePlayInfoResponseList(mContext, playInfoResponse);
                // 判断是否分片下载播放
                if (ApsUtil.enableVodMinsetSliceDown() && !ApsUtil.hitBlackSliceDownPlayParams(playParams)) {
                    //遍历
                    for (PlayInfoResponse response : playInfoResponse) {
                        // Only UPS responses are used, and within each only bitstreams whose
                        // quality equals the response's UPS quality.
                        if (response instanceof PlayInfoUpsResponse) {
                            PlayInfoUpsResponse upsResponse = (PlayInfoUpsResponse) response;
                            List<BitStream> bitStreamList = upsResponse.getBitStreamList();
                            //遍历
                            for (BitStream bitstream : bitStreamList) {
                                if (upsResponse.getUpsQuality() == bitstream.getQuality()) {
                                    //HLS
                                    Fs fs = bitstream.getFs();
                                    // Each matching bitstream gets its own URL list and parameters
                                    // map; slice_id is added only in the HLS branch.
                                    List<String> url = new ArrayList<String>();
                                    HashMap<String, String> map = new HashMap();
                                    map.put("preload_size", ApsUtil.getPreloadTsSize());
                                    map.put("biz_type", "vod");
                                    String sliceId = null;
                                    if (fs != null) {       //HLS场景首分片预下载
                                        // HLS wins when fs is present; an empty slice URL skips
                                        // this bitstream and no other format is tried for it.
                                        sliceId = "" + fs.sequence_num;
                                        map.put("slice_id", sliceId);
                                        if (TextUtils.isEmpty(fs.slice_url)) {
                                            continue;
                                        } else {
                                            url.add(fs.slice_url);
                                            // A new preload key is fetched for every preload call.
                                            String preloadKey = CacheManager.getInstance().getPreloadKey();
                                            TLogUtil.loge(TAG, "HLS首分片网络预下载 vid=" + response.getPlayId() + " slice_id=" + sliceId + " url=" + fs.slice_url);
                                            CacheManager.getInstance().preloadMediaSourceWithUrls(preloadKey, mContext, url, map, null);
                                        }
                                    } else
                                        //MP4-CMAF
                                        if (bitstream.getCmfvaFs() != null && ApsUtil.enableDownFsCmaf()) {
                                            //cmaf预下载
                                            CmfvaFs cmfvaFs = bitstream.getCmfvaFs();

                                            // CMAF needs the video init and slice URLs plus the
                                            // audio init URL and first audio slice; if any is
                                            // missing the bitstream is skipped, otherwise all four
                                            // are sent in video-then-audio order.
                                            if (null != cmfvaFs.video && !TextUtils.isEmpty(cmfvaFs.video.init_url) && !TextUtils.isEmpty(cmfvaFs.video.slice_url)) {
                                                if (null != cmfvaFs.audio && null != cmfvaFs.audio.slices && cmfvaFs.audio.slices.length > 0 && !TextUtils.isEmpty(cmfvaFs.audio.init_url) && !TextUtils.isEmpty(cmfvaFs.audio.slices[0].slice_url)) {
                                                    url.add(cmfvaFs.video.init_url);
                                                    url.add(cmfvaFs.video.slice_url);
                                                    url.add(cmfvaFs.audio.init_url);
                                                    url.add(cmfvaFs.audio.slices[0].slice_url);
                                                } else {
                                                    continue;
                                                }
                                            } else {
                                                continue;
                                            }
                                            String preloadKey = CacheManager.getInstance().getPreloadKey();
                                            TLogUtil.loge(TAG, "MP4首分片网络预下载 vid=" + response.getPlayId() + " url=cmaf");
                                            CacheManager.getInstance().preloadMediaSourceWithUrls(preloadKey, mContext, url, map, null);
                                        } else

                                            //MP4
                                            if (bitstream.getStreamSegList() != null && bitstream.getStreamSegList().size() > 0) {
                                                // Plain MP4 preloads only the first segment's URL;
                                                // an empty URL skips the bitstream.
                                                String u = bitstream.getStreamSegList().get(0).getUrl();
                                                if (TextUtils.isEmpty(u)) {
                                                    continue;
                                                } else
                                                    //MP4普通场景预下载
                                                    url.add(bitstream.getStreamSegList().get(0).getUrl());
                                                String preloadKey = CacheManager.getInstance().getPreloadKey();
                                                TLogUtil.loge(TAG, "MP4首分片网络预下载 vid=" + response.getPlayId() + " url=" + u);
                                                CacheManager.getInstance().preloadMediaSourceWithUrls(preloadKey, mContext, url, map, null);
                                            }
                                }
                            }
                        }
                    }
                }
            }
            //请求完毕次数+1
            mQGetTaskDoneCount++;
            // The done count is logged against the batch count before the completion check.
            Logger.e("CacheManager-Qget", "qget request count-total:" + mQGetTaskCount + " current:" + mQGetTaskDoneCount);
            // The finish callback waits until as many request callbacks have arrived as batches
            // were counted in call(); a batch that queues no entries sends no request and is
            // counted as done right away.
            if (mCallback != null && mQGetTaskDoneCount >= mQGetTaskCount) {
                Logger.e("CacheManager-Qget", "qget all done finished");
                mCallback.onFinished();
            }
        }
    };
}
