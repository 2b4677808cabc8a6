/*
 * Turns the variant-stream lines of a playlist into MediaInfo entries, one per #EXT-X-STREAM-INF
 * line, merging in the attributes of a #EXT-X-PRIVINF line that comes just before it. The result
 * feeds MasterBitStream's video list, where the first entry decides bit depth and play format.
 */
package com.youku.playerservice.axp.item;

import com.youku.playerservice.axp.utils.M3U8Util;
import com.youku.playerservice.axp.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaVideoInfo extends MediaInfo {
    private MediaVideoInfo() {
        // Entries start with stream type none and UNKNOWN quality, kept unless STREAMTYPE or
        // QUALITY is parsed.
        super("none", Quality.UNKNOWN);
    }

    public static List<MediaInfo> parse(String str) {
        List<MediaInfo> arrayList = new ArrayList();
        MediaVideoInfo mediaVideoInfo = null;
        for (String str2 : str.split("[\r\n]+")) {
            if (str2.startsWith("#EXT-X-PRIVINF:")) {
                mediaVideoInfo = new MediaVideoInfo();
                mediaVideoInfo.setAttributes(str2.substring(str2.indexOf(58) + 1));
            } else if (str2.startsWith("#EXT-X-STREAM-INF:")) {
                str2 = str2.substring(str2.indexOf(58) + 1);
                if (mediaVideoInfo == null) {
                    mediaVideoInfo = new MediaVideoInfo();
                }
                mediaVideoInfo.setAttributes(str2);
                arrayList.add(mediaVideoInfo);
                // Clearing the pending entry makes each PRIVINF line apply only to the next stream
                // line.
                mediaVideoInfo = null;
            }
        }
        return arrayList;
    }

    private void setAttributes(String str) {
        for (String split : M3U8Util.split(str, ',')) {
            List split2 = M3U8Util.split(split, '=');
            if (split2.size() == 2) {
                String str2 = (String) split2.get(0);
                String str3 = (String) split2.get(1);
                str3 = str3.replace("\"", "");
                if ("STREAMTYPE".equals(str2)) {
                    setStreamType(str3);
                    // Bit depth is taken from the stream type text: a value containing bit10, such
                    // as h265_bit10, gives 10 and makes is10Bit true on the master stream; any
                    // other value gives 8.
                    setBitDepth(str3.contains("bit10") ? 10 : 8);
                } else if ("QUALITY".equals(str2)) {
                    setQuality(Quality.getQualityByUpsCode(NumberUtils.parseInt(str3, -1)));
                } else if ("SIZE".equals(str2)) {
                    setSize(NumberUtils.parseLong(str3, -1L));
                } else if ("RESOLU".equals(str2)) {
                    setResolu(NumberUtils.parseInt(str3, -1));
                } else if ("FPS".equals(str2)) {
                    setFps(NumberUtils.parseInt(str3, -1));
                }
            }
        }
    }
}
