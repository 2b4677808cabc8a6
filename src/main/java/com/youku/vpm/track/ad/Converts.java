/*
 * Copies ad fields from a MapWrap and playback fields from a Track into a caller-supplied string
 * map, overwriting any entries that share a key.
 */
package com.youku.vpm.track.ad;

import com.youku.vpm.track.Track;
import com.youku.vpm.utils.MapWrap;

import java.util.Map;

/**
 * 参数转换器
 *
 */
public class Converts {

    /**
     * Writes seven entries; only adType is renamed, to adBizType, and every lookup passes null as
     * its second argument.
     */
    public static void fillAdItemInfo(final MapWrap adInfo, Map<String, String> destData) {
        destData.put("adBizType", adInfo.get("adType", null));
        destData.put("ca", adInfo.get("ca", null));
        destData.put("ie", adInfo.get("ie", null));
        destData.put("reqId", adInfo.get("reqId", null));
        destData.put("pst", adInfo.get("pst", null));
        destData.put("source", adInfo.get("source", null));
        destData.put("ctype", adInfo.get("ctype", null));
    }

    public static void fillData(final Track item, Map<String, String> destData) {
        destData.put("mediaType", item.getMediaType());
        destData.put("playWay", item.getPlayWay());
        // Fixed value, not read from the track.
        destData.put("playerCore", "axp");
        destData.put("playerSource", item.getPlayerSource());

        //fill vpm
        destData.put("vvId", item.getVVId());
        destData.put("videoVid", item.getValueFromInfo("vid", null));
        destData.put("videoUrl", item.getValueFromInfo("videoUrl", null));
        // Wall-clock time at the moment of filling, turned into a decimal string by concatenation.
        destData.put("clientTimeMillis", System.currentTimeMillis() + "");

        //set speedX
        destData.put("speedX", item.getValueFromPlayer("speedX", "1"));
    }
}
