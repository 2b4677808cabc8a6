// Stand-in for the GaiaX template engine (not part of this build): what a template event reports
// (the view id, the row position, the bound data). Only the engine makes these, so here none is made.
package com.youku.gaiax.api.data;

import com.alibaba.fastjson.JSONObject;

public class EventParams {
    private String viewId;
    private Integer position;
    private JSONObject data;

    public String getViewId() {
        return viewId;
    }

    public Integer getPosition() {
        return position;
    }

    public JSONObject getData() {
        return data;
    }
}
