/*
 * Times one ad loading stall and reports it: the clock starts in the constructor and stops in
 * commit, which also sends the event. The ad URL and vid come from the track's current
 * AdPlayReport rather than this report's own fields, while item info comes from the base class
 * lookup.
 */
package com.youku.vpm.track.ad;

import com.youku.vpm.constants.AdType;
import com.youku.vpm.framework.EmptyTable;
import com.youku.vpm.framework.Table;
import com.youku.vpm.proxy.VpmProxy;
import com.youku.vpm.track.Track;
import com.youku.vpm.utils.LogUtil;
import com.youku.vpm.utils.MapWrap;

import java.util.Map;

public class AdImpairmentReport extends AdReport {
    public static final String TAG = "AdImpairment";

    private long mStartTime;
    private long mLoadTime;

    public AdImpairmentReport(Track track, @AdType int adType, String adUrl) {
        super(track, adType, adUrl);
        mStartTime = System.currentTimeMillis();
    }

    public void commit() {
        // Elapsed wall time since construction; e.g. built at 1000 ms and committed at 1350 ms
        // gives 350.
        mLoadTime = System.currentTimeMillis() - mStartTime;
        Table table = new EmptyTable();
        Map<String, String> dimensions = table.getDimensions();
        Converts.fillData(mTrack, dimensions);
        dimensions.put("adType", String.valueOf(mAdType));
        AdPlayReport adPlayReport = mTrack.getAdTrack().getAdPlayTrack().getAdPlayReport();
        String adVid = null;
        if (adPlayReport != null) {
            dimensions.put("adUrl", adPlayReport.getAdUrl());
            adVid = adPlayReport.getAdVid();
        } else {
            // With no ad playing, adUrl and adVid are both put as null.
            dimensions.put("adUrl", null);
        }
        dimensions.put("adVid", adVid);
        Converts.fillAdItemInfo(MapWrap.parse(mAdItem), dimensions);
        Map<String, Double> measures = table.getMeasures();
        if (!mTrack.isExternal()) {
            LogUtil.printLog(TAG, dimensions, measures);
            VpmProxy.commitAdImpairmentStatistics(dimensions, measures);
            mTrack.onMonitorPoint("adImpairment", dimensions, measures);
        }
    }

    /**
     * Returns 0 until commit has run.
     */
    public long getLoadTime() {
        return mLoadTime;
    }
}
