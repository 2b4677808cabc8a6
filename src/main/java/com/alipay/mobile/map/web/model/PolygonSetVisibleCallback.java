/*
 * Reply handler for a polygon visibility change; onComplete logs the returned JSON under the
 * "Polygon" tag and leaves the polygon untouched.
 */
package com.alipay.mobile.map.web.model;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.map.web.core.WebCallback;
import com.alipay.mobile.map.web.core.WebLog;

class PolygonSetVisibleCallback implements WebCallback {
    final Polygon polygon;

    PolygonSetVisibleCallback(Polygon polygon) {
        this.polygon = polygon;
    }

    @Override
    public void onComplete(JSONObject jsonObject) {
        WebLog.d("Polygon", "setVisible: onComplete -> " + jsonObject);
    }
}
