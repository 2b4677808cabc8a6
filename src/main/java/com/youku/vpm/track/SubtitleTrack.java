/*
 * Gathers subtitle state for one playback into a single flat dimension map and reports it.
 * Identity and subtitle choice come from the Track's info lookups, while render, timing and style
 * figures come from the core's "oprSubtitleInfo" string, split into key=value pairs. Play-time
 * checkpoints go into an extras string. The finished map is sent through VpmProxy and then passed
 * on to the track's monitor-point hook; for external tracks nothing is sent.
 */
package com.youku.vpm.track;

import com.youku.vpm.PlayTimeTrack;
import com.youku.vpm.data.CoreData;
import com.youku.vpm.data.ExtraMap;
import com.youku.vpm.framework.EmptyTable;
import com.youku.vpm.framework.Table;
import com.youku.vpm.proxy.VpmProxy;
import com.youku.vpm.utils.LogUtil;

import java.util.Map;
import java.util.Set;

public class SubtitleTrack {

    public static final String TAG = "SubtitleTrack";

    private final Track mTrack;

    public SubtitleTrack(final Track track) {
        mTrack = track;
    }

    /**
     * Reads everything at call time, so values reflect the track's state when commit runs; keys
     * that a lookup cannot find get null or the given default.
     */
    public void commit() {
        final Table table = new EmptyTable();

        final Track t = mTrack;

        Map<String, String> dimensions = table.getDimensions();

        dimensions.put("mediaType", mTrack.getMediaType());
        dimensions.put("playWay", t.getPlayWay());
        dimensions.put("playerSource", t.getPlayerSource());
        // The core name is fixed rather than read from the track.
        dimensions.put("playerCore", "axp");
        dimensions.put("vvId", t.getVVId());

        dimensions.put("vid", t.getValueFromAllInfo("vid", null));
        dimensions.put("showId", t.getValueFromFullInfo("showId", null));
        dimensions.put("psid", t.getValueFromFullInfo("psid", null));
        dimensions.put("streamType", t.getValueFromInfo("streamType", null));
        // Falls back to 1.0 when the player has no speed value.
        dimensions.put("speedX", String.valueOf(t.getValueFromPlayer("speedX", 1.0)));

        dimensions.put("subtitleType", t.getValueFromAllInfo("extSubtitleType", null));
        dimensions.put("subtitleCode", t.getValueFromInfo("extSubtitleCode", null));
        dimensions.put("subtitleUrl", t.getValueFromInfo("extSubtitleUrl", null));
        dimensions.put("subtitleList", t.getValueFromFullInfo("subtitleList", null));
        dimensions.put("isSubtitleSoInited", t.getValueFromInfo("isSubtitleSoInited", null));
        dimensions.put("reqSubtitleCode", t.getValueFromInfo("reqSubtitleCode", null));
        dimensions.put("curSubtitleCode", t.getValueFromInfo("curSubtitleCode", null));
        dimensions.put("switchSubtitleCode", t.getValueFromInfo("switchSubtitleCode", null));

        // Extras hold the subtitle presence flag, the play source and every non-null play-time
        // checkpoint.
        final ExtraMap extrasInfo = new ExtraMap();

        extrasInfo.put("hasSubtitle", t.getFullInfo("hasSubtitle"));
        extrasInfo.put("playFrom", mTrack.get("playFrom"));

        final PlayTimeTrack playTimeTrack = mTrack.getPlayTimeTrack();
        // Each checkpoint name becomes an extras key with its timestamp as a decimal string;
        // entries whose timestamp is null are skipped.
        if (playTimeTrack != null) {
            final Map<String, Long> checkpoints = playTimeTrack.getTimestamps();
            final Set<String> keyList = checkpoints.keySet();
            for (final String key : keyList) {
                final Long value = checkpoints.get(key);
                if (value != null) {
                    extrasInfo.put(key, value + "");
                }
            }
        }

        // Serialized before the core data is parsed; later changes to extrasInfo would not be
        // sent.
        dimensions.put("extras", extrasInfo.toString());

        final String oprInfo = mTrack.getDynamicProperties("oprSubtitleInfo");

        // The core string is expected as "k1=v1,k2=v2"; each subtitle key below takes whatever
        // value that pair list holds for it.
        final CoreData coreData = CoreData.parse(oprInfo, ",", "=");
        dimensions.put("subtitleRenderType", coreData.get("subtitleRenderType"));
        dimensions.put("subtitlePtsOrigin", coreData.get("subtitlePtsOrigin"));
        dimensions.put("subtitleAlignMode", coreData.get("subtitleAlignMode"));
        dimensions.put("subtitlePosAlignment", coreData.get("subtitlePosAlignment"));
        dimensions.put("subtitlePosMarginL", coreData.get("subtitlePosMarginL"));
        dimensions.put("subtitlePosMarginR", coreData.get("subtitlePosMarginR"));
        dimensions.put("subtitlePosMarginV", coreData.get("subtitlePosMarginV"));
        dimensions.put("subtitleBgColor", coreData.get("subtitleBgColor"));
        dimensions.put("subtitleStartTime", coreData.get("subtitleStartTime"));
        dimensions.put("subtitleEndTime", coreData.get("subtitleEndTime"));
        dimensions.put("subtitleRealPlayTime", coreData.get("subtitleRealPlayTime"));
        dimensions.put("subtitleRealPlayRange", coreData.get("subtitleRealPlayRange"));
        dimensions.put("subtitleTotalEventNum", coreData.get("subtitleTotalEventNum"));
        dimensions.put("subtitleTotalShowEventNum", coreData.get("subtitleTotalShowEventNum"));
        dimensions.put("subtitleShouldShowEventNum", coreData.get("subtitleShouldShowEventNum"));

        dimensions.put("subtitleAvgShowTime", coreData.get("subtitleAvgShowTime"));
        dimensions.put("subtitleAvgShouldShowTime", coreData.get("subtitleAvgShouldShowTime"));

        dimensions.put("subtitleAvgRenderTime", coreData.get("subtitleAvgRenderTime"));

        dimensions.put("subtitleDownloadTime", coreData.get("subtitleDownloadTime"));
        dimensions.put("subtitleParseTime", coreData.get("subtitleParseTime"));

        dimensions.put("subtitleIsHide", coreData.get("subtitleIsHide"));
        dimensions.put("subtitleFontSize", coreData.get("subtitleFontSize"));
        dimensions.put("subtitleSubFontSize", coreData.get("subtitleSubFontSize"));

        dimensions.put("subtitleBuiltInAdNum", coreData.get("subtitleBuiltInAdNum"));
        dimensions.put("subtitleBuiltInAdDuration", coreData.get("subtitleBuiltInAdDuration"));
        dimensions.put("subtitleShowLineNum", coreData.get("subtitleShowLineNum"));
        dimensions.put("subtitleSkipRangeNum", coreData.get("subtitleSkipRangeNum"));
        dimensions.put("subtitleSkipTimeRange", coreData.get("subtitleSkipTimeRange"));
        dimensions.put("subtitleRenderFps", coreData.get("subtitleRenderFps"));
        dimensions.put("subtitleDownloadType", coreData.get("subtitleDownloadType"));

        dimensions.put("subtitleIsApplyV4Style", coreData.get("subtitleIsApplyV4Style"));
        dimensions.put("subtitleIsParseTextStyle", coreData.get("subtitleIsParseTextStyle"));
        dimensions.put("subtitleV4StyleNum", coreData.get("subtitleV4StyleNum"));
        dimensions.put("subtitleMd5", coreData.get("subtitleMd5"));
        dimensions.put("subtitleIsLocal", coreData.get("subtitleIsLocal"));
        dimensions.put("subtitleFileSize", coreData.get("subtitleFileSize"));
        dimensions.put("subtitleAvgShouldShowTime", coreData.get("subtitleAvgShouldShowTime"));

        // Both the send and the monitor-point callback are skipped for external tracks, so
        // listeners see the map only when it was also reported.
        if (!mTrack.isExternal()) {
            LogUtil.printLog(TAG, dimensions);

            LogUtil.d(TAG, "oprInfo=" + oprInfo);
            VpmProxy.commitSubtitle(dimensions);
            // The same dimensions map that was just sent is passed on under the key "subtitle" as it
            // stands.
            mTrack.onMonitorPoint("subtitle", dimensions);
        }
    }

}
