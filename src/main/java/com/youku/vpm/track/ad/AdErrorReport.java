/*
 * Builds and sends one ad error event: the base constructor resolves the ad's vid and item info,
 * setIndex stores the position, and commit assembles the dimensions and sends them to the logger,
 * the statistics proxy and the track's monitor point. For external tracks the dimensions are still
 * built but none of the three is called.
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

public class AdErrorReport extends AdReport {
    public static final String TAG = "AdError";
    /**
     * Stays 0 when setIndex is not called before commit.
     */
    private int mIndex;
    private final int mErrorCode;

    public AdErrorReport(Track track, @AdType int adType, int errorCode, String adUrl) {
        super(track, adType, adUrl);
        mErrorCode = errorCode;
    }

    public void commit() {
        Table table = new EmptyTable();
        Map<String, String> dimensions = table.getDimensions();
        dimensions.put("adType", String.valueOf(mAdType));
        dimensions.put("errorCode", String.valueOf(mErrorCode));
        // psid here comes from the track's full info, not from the mPsId captured by the base
        // class.
        dimensions.put("psid", mTrack.getValueFromFullInfo("psid", null));
        Converts.fillData(mTrack, dimensions);
        dimensions.put("adVid", mAdVid);
        dimensions.put("adUrl", mAdUrl);
        dimensions.put("index", String.valueOf(mIndex));
        Converts.fillAdItemInfo(MapWrap.parse(mAdItem), dimensions);
        Map<String, Double> measures = table.getMeasures();
        if (!mTrack.isExternal()) {
            LogUtil.printLog(TAG, dimensions, measures);
            VpmProxy.commitAdErrorStatistics(dimensions, measures);
            mTrack.onMonitorPoint("adError", dimensions, measures);
        }
    }

    public void setIndex(int index) {
        mIndex = index;
    }
}
