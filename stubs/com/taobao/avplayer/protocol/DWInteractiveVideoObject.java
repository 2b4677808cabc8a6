// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the interactive description of a video, read from its JSON fields.
package com.taobao.avplayer.protocol;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class DWInteractiveVideoObject {
    private final JSONObject data;

    public DWInteractiveVideoObject(JSONObject data) {
        this.data = data;
    }

    /** The entries of one interactive type ("interactive" object keyed by type). */
    public JSONArray getInteractive(String type) {
        JSONObject interactive = data.getJSONObject("interactive");
        return interactive == null ? null : interactive.getJSONArray(type);
    }

    public JSONArray getTimeline() {
        return data.getJSONArray("timeline");
    }

    public JSONObject getUtParams() {
        return data.getJSONObject("utParams");
    }

    public JSONObject getComprehensionType() {
        return data.getJSONObject("comprehensionType");
    }

    /** A template named in "jsTemplates" by the given key, else the key itself. */
    public String getJsTemplate(String key) {
        JSONObject templates = data.getJSONObject("jsTemplates");
        String template = templates == null || key == null ? null : templates.getString(key);
        return template == null ? key : template;
    }

    public String getId() {
        return data.getString("id");
    }

    public String getUserId() {
        return data.getString("userId");
    }

    public String getSource() {
        return data.getString("source");
    }

    public String getVideoId() {
        return data.getString("videoId");
    }

    public String getVideoUrl() {
        return data.getString("videoUrl");
    }
}
