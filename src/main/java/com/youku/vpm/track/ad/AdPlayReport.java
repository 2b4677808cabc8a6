/*
 * Reports one ad playback as a begin event and an end event, each built by commit from the base
 * class fields, the current index, position and duration, and an extras string. adPlayBegin and
 * adPlayEnd are synchronized and guarded by flags, so each event is sent at most once and end only
 * after begin has finished. Callers may change duration, position and the play code between the
 * two events, and the end event carries whatever values are set at that time.
 */
package com.youku.vpm.track.ad;

import com.alibaba.fastjson.JSONObject;
import com.youku.vpm.constants.AdType;
import com.youku.vpm.data.ExtraMap;
import com.youku.vpm.framework.EmptyTable;
import com.youku.vpm.framework.Table;
import com.youku.vpm.proxy.VpmProxy;
import com.youku.vpm.track.Track;
import com.youku.vpm.utils.LogUtil;
import com.youku.vpm.utils.MapWrap;

import java.util.HashMap;
import java.util.Map;

public class AdPlayReport extends AdReport {
    private static final String TAG = "AdPlay";
    /**
     * Set at construction; both the end cost time and each event's playTime are measured from it.
     */
    private final long mStartTimeMillis;
    private boolean mIsBeginSend;
    /**
     * False until the begin commit completes; an end before any begin is ignored, not queued.
     */
    private boolean mIsBeginFinish;
    private boolean mIsEndSend;

    private long mPlayCostTime;
    private double mDuration;
    private double mPosition;
    private int mIndex;

    /**
     * Put in every event; reads END unless setPlayCode changed it before the commit.
     */
    private String mPlayCode = PlayCode.END;

    public AdPlayReport(Track track, @AdType int adType, String adUrl) {
        super(track, adType, adUrl);
        mStartTimeMillis = System.currentTimeMillis();
    }

    public synchronized void adPlayBegin() {
        if (mIsBeginSend) return;
        mIsBeginSend = true;
        commit(PlayType.BEGIN);
        mIsBeginFinish = true;
    }

    public synchronized void adPlayEnd() {
        if (mIsEndSend) return;
        if (!mIsBeginFinish) return;
        mIsEndSend = true;
        // Cost time spans from construction, not from the begin event; e.g. built at 5000 ms and
        // ended at 20000 ms gives 15000.
        mPlayCostTime = System.currentTimeMillis() - mStartTimeMillis;
        commit(PlayType.END);
    }

    public void commit(String playType) {
        Table table = new EmptyTable();
        Map<String, String> dimensions = table.getDimensions();
        Converts.fillData(mTrack, dimensions);
        dimensions.put("adType", String.valueOf(mAdType));
        dimensions.put("playType", playType);
        dimensions.put("adUrl", mAdUrl);
        dimensions.put("adVid", mAdVid);
        dimensions.put("psid", mPsId);
        // Doubles use Java's default string form, so a duration of 15 is written as "15.0".
        dimensions.put("duration", mDuration + "");
        dimensions.put("index", String.valueOf(mIndex));
        dimensions.put("position", mPosition + "");
        dimensions.put("streamType", mStreamType);
        // 填充 extras 字段
        ExtraMap extraMap = new ExtraMap("adPlay");
        extraMap.put("speedX", mTrack.getValueFromPlayer("speedX", "1"));
        extraMap.put("clientTimeMillis", System.currentTimeMillis() + "");
        extraMap.put("playTime", String.valueOf(System.currentTimeMillis() - mStartTimeMillis));
        // playCode goes into dimensions, not into extras.
        dimensions.put("playCode", mPlayCode);
        if (mAdItem != null) {
            extraMap.put("source", mAdItem.getString("source"));
            extraMap.put("adRequestId", mAdItem.getString("ad_request_id"));
            extraMap.put("sceneId", mAdItem.getString("scene_id"));
        }
        Converts.fillAdItemInfo(MapWrap.parse(mAdItem), dimensions);
        dimensions.put("extras", extraMap.toString());
        Map<String, Double> measures = new HashMap<>();
        if (!mTrack.isExternal()) {
            LogUtil.printLog(TAG + "-" + playType, dimensions, measures);
            VpmProxy.commitAdPlayStatistics(dimensions, measures);
            mTrack.onMonitorPoint("adPlay", dimensions, measures);
        }
    }

    public int getAdType() {
        return mAdType;
    }

    public String getAdUrl() {
        return mAdUrl;
    }

    public String getAdVid() {
        return mAdVid;
    }

    public double getDuration() {
        return mDuration;
    }

    public long getPlayCostTime() {
        return mPlayCostTime;
    }

    public boolean isNeedMerge(AdPlayReport tmp) {
        // True only when the other report has a non-null vid equal to this one's; a null vid here
        // never matches.
        return tmp != null && tmp.getAdVid() != null && tmp.getAdVid().equals(mAdVid);
    }

    public void setDuration(double duration) {
        mDuration = duration;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setPlayCode(String playCode) {
        mPlayCode = playCode;
    }

    public void setPosition(double position) {
        mPosition = position;
    }

    private interface PlayType {
        String BEGIN = "begin";
        String END = "end";
    }

    public interface PlayCode {
        String END = "end";
        String SEEK = "seek";
        String STOP = "stop";
        String ERROR = "error";
    }
}
