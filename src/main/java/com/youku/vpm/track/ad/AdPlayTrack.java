/*
 * Keeps the report of the ad playing now and routes player callbacks to it. onAdStart either
 * extends the open report when the new ad has the same vid, or ends it and begins a new one.
 * onAdEnd, onStop and onError clear the report and send its end event, while onSeek only marks the
 * play code. Only onAdEnd adds the played time to the per-type totals.
 */
package com.youku.vpm.track.ad;

import com.youku.vpm.IVpmFullInfo;
import com.youku.vpm.track.Track;

public class AdPlayTrack {
    public static final String TAG = "AdPlay";
    private final Track mTrack;
    private AdPlayReport mAdPlayReport;

    private long preAdPlayedDuration;

    private long flowAdPlayedDuration;

    public AdPlayTrack(Track track) {
        mTrack = track;
    }

    public AdPlayReport getAdPlayReport() {
        return mAdPlayReport;
    }

    public int getCurAdType() {
        AdPlayReport adPlayReport = mAdPlayReport;
        if (adPlayReport != null) {
            return adPlayReport.getAdType();
        }
        // 0 means no ad report is open.
        return 0;
    }

    public long getFlowAdPlayedDuration() {
        return flowAdPlayedDuration;
    }

    public long getPreAdPlayedDuration() {
        return preAdPlayedDuration;
    }

    public void onAdEnd() {
        AdPlayReport adPlayReport = mAdPlayReport;
        mAdPlayReport = null;
        if (adPlayReport != null) {
            adPlayReport.adPlayEnd();
            // 按广告类型累计播放时长
            if (adPlayReport.getAdType() == 1) {
                preAdPlayedDuration += adPlayReport.getPlayCostTime();
            } else if (adPlayReport.getAdType() == 4) {
                flowAdPlayedDuration += adPlayReport.getPlayCostTime();
            }
        }
    }

    public void onAdStart(int adType, String adUrl, int index, double position, double duration) {
        // The new report is built first because its vid, resolved in the constructor, is what the
        // merge check compares.
        AdPlayReport adPlayReport = new AdPlayReport(mTrack, adType, adUrl);
        AdPlayReport lastPlayReport = mAdPlayReport;
        if (lastPlayReport != null && lastPlayReport.isNeedMerge(adPlayReport)) {
            // Same vid: the open report's duration grows, e.g. 15 + 15 gives 30, and no new begin
            // event is sent.
            double d = lastPlayReport.getDuration();
            lastPlayReport.setDuration(d + duration);
            return;
        }
        // Closes the previous report with an end event before the new one replaces it.
        onAdEnd();
        mAdPlayReport = adPlayReport;
        adPlayReport.setIndex(index);
        adPlayReport.setPosition(position);
        adPlayReport.setDuration(duration);
        adPlayReport.adPlayBegin();
    }

    public void onDataReady(IVpmFullInfo fullInfo) {

    }

    public void onError() {
        AdPlayReport adPlayReport = mAdPlayReport;
        mAdPlayReport = null;
        if (adPlayReport != null) {
            // The code is set before adPlayEnd so the end event carries error.
            adPlayReport.setPlayCode(AdPlayReport.PlayCode.ERROR);
            adPlayReport.adPlayEnd();
        }
    }

    public void onOprDetail(String errorDetail) {
        AdPlayReport adPlayReport = mAdPlayReport;
        if (adPlayReport != null) {
            AdOprDetailReport adErrorReport = new AdOprDetailReport(mTrack);
            adErrorReport.commit(adPlayReport, errorDetail);
        }
    }

    public void onSeek() {
        AdPlayReport adPlayReport = mAdPlayReport;
        if (adPlayReport != null) {
            adPlayReport.setPlayCode(AdPlayReport.PlayCode.SEEK);
        }
    }

    public void onStop() {
        AdPlayReport adPlayReport = mAdPlayReport;
        mAdPlayReport = null;
        if (adPlayReport != null) {
            adPlayReport.setPlayCode(AdPlayReport.PlayCode.STOP);
            adPlayReport.adPlayEnd();
        }
    }
}
