/*
 * Callback sent with a polyline visibility update; it holds the polyline reference, yet onComplete
 * merely logs the JSON reply it receives.
 */
package com.alipay.mobile.map.web.model;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.map.web.core.WebCallback;
import com.alipay.mobile.map.web.core.WebLog;

class PolylineSetVisibleCallback implements WebCallback {
    final Polyline polyline;

    PolylineSetVisibleCallback(Polyline polyline) {
        this.polyline = polyline;
    }

    @Override
    public void onComplete(JSONObject jsonObject) {
        WebLog.d("Polyline", "setVisible: onComplete -> " + jsonObject);
    }
}
