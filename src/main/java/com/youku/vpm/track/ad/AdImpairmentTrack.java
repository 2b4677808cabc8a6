/*
 * Holds at most one pending loading report and keeps totals over the reports it commits;
 * onStartLoading opens one and onEndLoading commits it and adds to the count and the duration.
 */
package com.youku.vpm.track.ad;

import com.youku.vpm.constants.AdType;
import com.youku.vpm.track.Track;

public class AdImpairmentTrack {
    private final Track mTrack;
    private int mCount;
    private long mLoadingDuration;
    private AdImpairmentReport mReport;

    public AdImpairmentTrack(Track track) {
        mTrack = track;
    }

    public int getCount() {
        return mCount;
    }

    public long getLoadingDuration() {
        return mLoadingDuration;
    }

    public void onEndLoading() {
        // Taking and clearing the report first means a second end, or an end without a start, does
        // nothing.
        AdImpairmentReport adReport = mReport;
        mReport = null;
        if (adReport != null) {
            adReport.commit();
            mCount++;
            mLoadingDuration += adReport.getLoadTime();
        }
    }

    public void onStartLoading(@AdType int adType, String adUrl) {
        // Replaces any pending report without committing it.
        mReport = new AdImpairmentReport(mTrack, adType, adUrl);
    }
}
