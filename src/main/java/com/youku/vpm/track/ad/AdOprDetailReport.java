/*
 * Sends a detail event about the ad playing now, taking its type, URL, vid, psid and item info
 * from the given AdPlayReport. The error string is parsed by CoreData, its map is copied into an
 * ExtraMap tagged with TAG, and the serialized result is stored as playAbnormalDetail.
 */
package com.youku.vpm.track.ad;

import com.youku.vpm.data.CoreData;
import com.youku.vpm.data.ExtraMap;
import com.youku.vpm.framework.EmptyTable;
import com.youku.vpm.framework.Table;
import com.youku.vpm.proxy.VpmProxy;
import com.youku.vpm.track.Track;
import com.youku.vpm.utils.LogUtil;
import com.youku.vpm.utils.MapWrap;

import java.util.HashMap;
import java.util.Map;

public class AdOprDetailReport {
    public static final String TAG = "AdOprDetail";
    private final Track mTrack;

    public AdOprDetailReport(Track track) {
        mTrack = track;
    }

    /**
     * adPlayReport must be non-null, since it is dereferenced without a check.
     */
    public void commit(AdPlayReport adPlayReport, String errorCode) {
        Table table = new EmptyTable();
        Map<String, String> dimensions = table.getDimensions();
        Converts.fillData(mTrack, dimensions);
        dimensions.put("adType", String.valueOf(adPlayReport.getAdType()));
        dimensions.put("adUrl", adPlayReport.getAdUrl());
        dimensions.put("adVid", adPlayReport.getAdVid());
        dimensions.put("psid", adPlayReport.getPsId());
        CoreData coreData = CoreData.parse(errorCode);
        ExtraMap extraMap = new ExtraMap(TAG);
        extraMap.putAll(coreData.getMap());
        dimensions.put("playAbnormalDetail", extraMap.toString());
        Converts.fillAdItemInfo(MapWrap.parse(adPlayReport.getAdItem()), dimensions);
        if (!mTrack.isExternal()) {
            // The proxy receives only the dimensions; this empty map goes to the log and the
            // monitor point, and is built only for internal tracks.
            Map<String, Double> measures = new HashMap<>();
            LogUtil.printLog(TAG, dimensions, measures);
            VpmProxy.commitAdOprDetail(dimensions);
            mTrack.onMonitorPoint("adOprDetail", dimensions, measures);
        }
    }
}
