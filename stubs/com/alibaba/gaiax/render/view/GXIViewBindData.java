// Stand-in for the dynamic-UI engine's data-bound view (com.alibaba.gaiax.render.view).
package com.alibaba.gaiax.render.view;

import com.alibaba.fastjson.JSONObject;

public interface GXIViewBindData {
    void onBindData(JSONObject data);

    default void onResetData() {
    }
}
