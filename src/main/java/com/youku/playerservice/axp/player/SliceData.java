/*
 * Turns one slice message, a semicolon-separated list of key=value pairs, into a SliceData holding
 * the slice URL, kind, index, position and duration. The static parse splits the text into a map
 * and picks the kind from substrings of the URL and its ykVideoShowType query parameter. It then
 * converts position and duration by dividing by 1000. It returns null when no non-empty url entry
 * exists, so callers can treat null as an unparsable message.
 */
package com.youku.playerservice.axp.player;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.youku.playerservice.axp.utils.TLogUtil;
import com.youku.playerservice.axp.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class SliceData {
    /**
     * Int constants naming the slice kinds; the same type annotates the kind arguments of the
     * slice listeners.
     */
    @interface Type {
        int VIDEO = 0;
        int PRE_AD = 1;
        int MID_AD = 2;
        int STREAM_AD = 3;
        int SVIP = 4;
    }

    /**
     * Stays VIDEO when ykVideoShowType is present but holds a value other than 2, 3, 4 or 8.
     */
    private int type = Type.VIDEO;

    private int index;
    private String url;
    private double position;
    private double duration;

    private SliceData() {
    }

    public static SliceData parse(Object obj) {
        SliceData sliceData = null;
        Map<String, String> params = parse(String.valueOf(obj));
        final String url = params.get("url");
        if (!TextUtils.isEmpty(url)) {
            sliceData = new SliceData();
            Uri uri = Uri.parse(url);
            // The ad substring checks run first, so a URL matching them is STREAM_AD even if it
            // also carries ykVideoShowType.
            if ((url.contains("offlinedata") && url.contains("advid=")) || url.contains("/ad/") || url.contains("ccode=0902")) {
                sliceData.type = Type.STREAM_AD;
            } else if (url.contains("ykVideoShowType")) {
                String ykVideoShowType = uri.getQueryParameter("ykVideoShowType");
                if ("2".equals(ykVideoShowType) || "3".equals(ykVideoShowType)) {
                    sliceData.type = Type.PRE_AD;
                } else if ("4".equals(ykVideoShowType)) {
                    sliceData.type = Type.MID_AD;
                } else if ("8".equals(ykVideoShowType)) {
                    sliceData.type = Type.SVIP;
                }
            } else {
                sliceData.type = Type.VIDEO;
            }
            sliceData.url = url;
            sliceData.position = parseMillis(params.get("position"));
            sliceData.duration = parseMillis(params.get("duration"));
            // A missing or non-numeric sliceid leaves the index at -1.
            sliceData.index = Utils.parseInt(params.get("sliceid"), -1);
        }
        return sliceData;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public double getPosition() {
        return position;
    }

    public double getDuration() {
        return duration;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("index", index);
        params.put("url", url);
        params.put("position", position);
        params.put("duration", duration);
        return params;
    }

    @Override
    public String toString() {
        return "{"
                + "type=" + type
                + ", index=" + index
                + ", position=" + position
                + ", duration=" + duration
                + ", url='" + url + '\''
                + '}';
    }

    private static Map<String, String> parse(String params) {
        return parse(params, ";", "=");
    }

    private final static Map<String, String> parse(String text, String pair1, String pair2) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(pair1) || TextUtils.isEmpty(pair2)) {
            throw new IllegalArgumentException("params is null");
        }
        Map<String, String> params = new HashMap<>();
        String[] stringArray = text.split(pair1);
        int length = stringArray.length;
        int i = 0;
        while (i < length) {
            String[] strings = stringArray[i].split(pair2, 2);
            if (strings.length == 2) {
                params.put(strings[0], strings[1]);
            }
            i++;
        }
        return params;
    }

    private static int parseMillis(String text) {
        int result = 0;
        // isDigitsOnly rejects signs and decimal points, so "-5" or "1.5" yield 0; the quotient is
        // truncated, so "15500" becomes 15.
        if (!TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text)) {
            try {
                result = (int) (Double.parseDouble(text) / 1000);
            } catch (Exception e) {
                TLogUtil.loge("MiddleLayer",Log.getStackTraceString(e));
            }
        }
        return result;
    }
}
