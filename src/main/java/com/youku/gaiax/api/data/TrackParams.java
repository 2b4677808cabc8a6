// Stand-in for the GaiaX template engine (not part of this build): what a template exposure reports
// (the view, its id, the bound data). Only the engine makes these, so here none is made.
package com.youku.gaiax.api.data;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

public class TrackParams {
    private View view;
    private String viewId;
    private JSONObject data;

    public View getView() {
        return view;
    }

    public String getViewId() {
        return viewId;
    }

    public JSONObject getData() {
        return data;
    }
}
