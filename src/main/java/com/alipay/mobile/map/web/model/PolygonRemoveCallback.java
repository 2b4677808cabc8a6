/*
 * Reply handler for a polygon's remove command: it holds the polygon, but onComplete only writes
 * the returned JSON to the debug log.
 */
package com.alipay.mobile.map.web.model;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.map.web.core.WebCallback;
import com.alipay.mobile.map.web.core.WebLog;

class PolygonRemoveCallback implements WebCallback {
    final Polygon polygon;

    PolygonRemoveCallback(Polygon polygon) {
        this.polygon = polygon;
    }

    @Override
    public void onComplete(JSONObject jsonObject) {
        WebLog.d("Polygon", "remove: onComplete -> " + jsonObject);
    }
}
