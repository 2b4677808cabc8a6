// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): one timed entry of the interactive description.
package com.taobao.avplayer.protocol;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class DWTimelineObject implements Comparable<DWTimelineObject> {
    private final JSONObject data;

    public DWTimelineObject(JSONObject data) {
        this.data = data;
    }

    public int getStartTime() {
        return data.getIntValue("startTime");
    }

    public int getEndTime() {
        return data.getIntValue("endTime");
    }

    public DWInteractiveObject getPortraitMode() {
        JSONObject mode = data.getJSONObject("portraitMode");
        return mode == null ? null : new DWInteractiveObject(mode);
    }

    public DWInteractiveObject getLandscapeMode() {
        JSONObject mode = data.getJSONObject("landscapeMode");
        return mode == null ? null : new DWInteractiveObject(mode);
    }

    public HashMap<String, String> getUtParams() {
        JSONObject params = data.getJSONObject("utParams");
        HashMap<String, String> map = new HashMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                map.put(key, params.getString(key));
            }
        }
        return map;
    }

    @Override
    public int compareTo(DWTimelineObject other) {
        return Integer.compare(getStartTime(), other.getStartTime());
    }
}
