// Stand-in for the video playback service's stream-info data (com.youku.upsplayer.module): filled only from a stream-info answer, which never comes here.
package com.youku.upsplayer.module;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public class Video {
    public String title;
    public String[] type;
    public String ctype;
    public String cmafVersion;
    public float seconds;
    public JSONObject stream_ext;

    /** Stream types by language code, read from stream_ext. */
    public Map<String, List<String>> getStreamTypes() {
        Map<String, List<String>> result = new java.util.LinkedHashMap<>();
        if (stream_ext != null) {
            for (String lang : stream_ext.keySet()) {
                JSONObject byType = stream_ext.getJSONObject(lang);
                result.put(lang, byType == null ? new java.util.ArrayList<String>() : new java.util.ArrayList<>(byType.keySet()));
            }
        }
        return result;
    }

    /** One property of a stream of one type, read from stream_ext; null when absent. */
    public String getStreamExtProperty(String langCode, String streamType, String key) {
        if (stream_ext == null) {
            return null;
        }
        JSONObject byType = stream_ext.getJSONObject(langCode);
        JSONObject props = byType == null ? null : byType.getJSONObject(streamType);
        return props == null ? null : props.getString(key);
    }
}
