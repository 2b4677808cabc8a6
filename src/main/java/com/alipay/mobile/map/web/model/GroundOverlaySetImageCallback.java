/*
 * Handles the web map's reply to a ground overlay setImage message by logging it at debug level;
 * the held overlay goes unread here.
 */
package com.alipay.mobile.map.web.model;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.map.web.core.WebCallback;
import com.alipay.mobile.map.web.core.WebLog;

class GroundOverlaySetImageCallback implements WebCallback {

    final GroundOverlay overlay;

    GroundOverlaySetImageCallback(GroundOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onComplete(JSONObject result) {
        WebLog.d("GroundOverlay", "setImage: onComplete -> " + result);
    }
}
