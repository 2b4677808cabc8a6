/*
 * Handles the web map's reply to a ground overlay setVisible message by logging the result at
 * debug level; the held overlay is never read.
 */
package com.alipay.mobile.map.web.model;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.map.web.core.WebCallback;
import com.alipay.mobile.map.web.core.WebLog;

class GroundOverlaySetVisibleCallback implements WebCallback {

    final GroundOverlay overlay;

    GroundOverlaySetVisibleCallback(GroundOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onComplete(JSONObject result) {
        WebLog.d("GroundOverlay", "setVisible: onComplete -> " + result);
    }
}
