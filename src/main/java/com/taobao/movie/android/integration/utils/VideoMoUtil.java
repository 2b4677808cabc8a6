/*
 * Resolves video resolution tags, their display labels and formatted file sizes, and supplies the
 * order in which tags should be preferred on each network type. Lookups start from a URL:
 * getTagByUrl finds the tag whose URL in videoMap matches, then RESOLUTION_NAMES or a size map
 * keyed by the same tag turns it into text, with getPlaySizeStr scaling the raw number into K, M
 * or G. The preference lists are read lazily from ConfigUtil into static fields and fall back to
 * built-in arrays while that read yields nothing. Every method first offers the call to the
 * ISurgeon hook in $surgeonFlag and returns its result when InstrumentAPI.support accepts the
 * method's key.
 */
package com.taobao.movie.android.integration.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.Logger;

public class VideoMoUtil {
    private static transient ISurgeon $surgeonFlag;
    public static final String ld = "ld";
    public static final String sd = "sd";
    public static final String hd = "hd";
    public static final String ud = "ud";
    /**
     * Tag-to-label table filled in the static block at the end of the class; a tag with no entry,
     * including null, yields null from every lookup that reads it.
     */
    public static final Map<String, String> RESOLUTION_NAMES = new HashMap<>();
    /**
     * Fallback orders, returned as the same array instance whenever the configured list is empty.
     */
    private static final String[] WIFI_CHOICE_PRIORITY_LIST_DEFAULT = {hd, sd, ld, ud};
    private static final String[] MOBILE_CHOICE_PRIORITY_LIST_DEFAULT = {sd, ld, hd, ud};
    /**
     * Cache for the configured list; stays null or empty until ConfigUtil returns a non-empty
     * array, which is then reused without being read again.
     */
    private static String[] WIFI_CHOICE_PRIORITY_LIST_ORANGE = null;
    private static String[] MOBILE_CHOICE_PRIORITY_LIST_ORANGE = null;

    @Nullable
    public static String getResolutionByTag(String tag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{tag});
        }
        return RESOLUTION_NAMES.get(tag);
    }

    @Nullable
    public static String getResolutionByUrl(String curVideoUrl, Map<String, String> videoMap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{curVideoUrl, videoMap});
        }
        // A URL absent from videoMap gives a null tag, and RESOLUTION_NAMES.get(null) then returns
        // null because no null key is stored.
        String tag = getTagByUrl(curVideoUrl, videoMap);
        return RESOLUTION_NAMES.get(tag);
    }

    @Nullable
    public static String getResolutionTextByTag(String tag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{tag});
        }
        // Same lookup as getResolutionByTag; both return the RESOLUTION_NAMES label.
        return RESOLUTION_NAMES.get(tag);
    }

    public static String getPlaySizeStr(String playSize) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{playSize});
        }
        // Null or empty input gives an empty string, so a missing size entry renders as blank.
        if (TextUtils.isEmpty(playSize)) {
            return "";
        }
        String text = null;
        try {
            // A parse failure is caught below and logged, leaving text null, so callers can
            // receive null as well as an empty string.
            double size = Double.parseDouble(playSize);
            DecimalFormat df = new DecimalFormat("#.0");
            // Units step by 1024: "1572864" is below 1073741824 but at least 1048576, so it is
            // divided twice to 1.5 and formatted as "1.5M".
            if (size >= (1024 * 1024 * 1024)) {
                text = df.format(size / 1024 / 1024 / 1024) + "G";
            } else if (size >= 1024 * 1024) {
                text = df.format(size / 1024 / 1024) + "M";
            } else {
                // Anything under 1048576, negative values included, lands here; the "#.0" pattern
                // has no required integer digit, so 512 formats as ".5K".
                text = df.format(size / 1024) + "K";
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return text;
    }

    /**
     * The returned array is the shared cached or default array, so writing into it changes what
     * later calls return.
     */
    public static String[] getPriorityDefinitionKey(boolean wifiConnected) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (String[]) surgeon.surgeon$dispatch("10", new Object[]{wifiConnected});
        }
        String[] strArr = null;
        if (wifiConnected) {
            strArr = getWifiChoicePriorityList();
        } else {
            strArr = getMobileChoicePriorityList();
        }
        return strArr;

    }

    public static String[] getWifiChoicePriorityList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String[]) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        String[] strArr = WIFI_CHOICE_PRIORITY_LIST_ORANGE;
        // Queried again on each call while the cache is null or empty, so a config that arrives
        // later is picked up; a non-empty result is kept from then on.
        if (CollectionUtils.isEmpty(strArr)) {
            WIFI_CHOICE_PRIORITY_LIST_ORANGE = ConfigUtil.getConfigCenterStringArray("videoPlayResolutionListWifi");
        }
        // The cache is checked again after the fetch so a still-empty config falls back to the
        // default order hd, sd, ld, ud.
        return CollectionUtils.isEmpty(WIFI_CHOICE_PRIORITY_LIST_ORANGE) ? WIFI_CHOICE_PRIORITY_LIST_DEFAULT : WIFI_CHOICE_PRIORITY_LIST_ORANGE;
    }

    public static String[] getMobileChoicePriorityList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String[]) surgeon.surgeon$dispatch("2", new Object[0]);
        }
        String[] strArr = MOBILE_CHOICE_PRIORITY_LIST_ORANGE;
        // Same lazy fetch as the Wi-Fi list under its own key; the fallback order is sd, ld, hd,
        // ud.
        if (CollectionUtils.isEmpty(strArr)) {
            MOBILE_CHOICE_PRIORITY_LIST_ORANGE = ConfigUtil.getConfigCenterStringArray("videoPlayResolutionListMobile");
        }
        return CollectionUtils.isEmpty(MOBILE_CHOICE_PRIORITY_LIST_ORANGE) ? MOBILE_CHOICE_PRIORITY_LIST_DEFAULT : MOBILE_CHOICE_PRIORITY_LIST_ORANGE;
    }

    @Nullable
    public static String getPlaySizeByUrl(String curVideoUrl, Map<String, String> sizeMap, Map<String, String> videoMap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{curVideoUrl, sizeMap, videoMap});
        }
        // If any of these guards fails, including a URL that is not among videoMap's values, the
        // result is null instead of a size.
        if (sizeMap != null && !TextUtils.isEmpty(curVideoUrl) && videoMap != null && videoMap.containsValue(curVideoUrl)) {
            String tag = getTagByUrl(curVideoUrl, videoMap);
            if (tag == null) {
                return null;
            }
            // sizeMap is keyed by the same tag as videoMap: videoMap {hd=url1} and sizeMap
            // {hd="1572864"} give "1.5M" for url1.
            return getPlaySizeByTag(tag, sizeMap);
        }
        return null;
    }

    @Nullable
    public static String getPlaySizeByTag(String tag, Map<String, String> sizeMap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (String) surgeon.surgeon$dispatch("8", new Object[]{tag, sizeMap});
        }
        // A null or empty tag returns null; a tag missing from sizeMap passes null to
        // getPlaySizeStr, which returns an empty string. sizeMap itself must be non-null.
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        return getPlaySizeStr(sizeMap.get(tag));
    }

    public static String getTagByUrl(String curVideoUrl, Map<String, String> videoMap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (String) surgeon.surgeon$dispatch("6", new Object[]{curVideoUrl, videoMap});
        }
        String tag = null;
        // containsValue pre-checks the URL, so the loop below runs only when a match exists.
        if (!TextUtils.isEmpty(curVideoUrl) && videoMap != null && videoMap.containsValue(curVideoUrl)) {
            for (Map.Entry<String, String> map : videoMap.entrySet()) {
                // The first matching key in videoMap's iteration order wins; when several tags
                // share one URL, which one is returned depends on the map implementation.
                if (map != null && (TextUtils.equals(curVideoUrl, map.getValue()))) {
                    tag = map.getKey();
                    break;
                }
            }
        }
        return tag;
    }

    static {
        // Runs at class initialization, so the table is filled before any method reads it; each of
        // the four tags maps to its display label.
        RESOLUTION_NAMES.put(ld, "标清");
        RESOLUTION_NAMES.put(sd, "高清");
        RESOLUTION_NAMES.put(hd, "超清");
        RESOLUTION_NAMES.put(ud, "蓝光");
    }
}
