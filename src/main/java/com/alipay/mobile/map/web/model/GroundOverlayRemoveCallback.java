/*
 * Handles the web map's reply to a ground overlay remove message, which it only logs at debug
 * level; the held overlay is never read here.
 */
package com.alipay.mobile.map.web.model;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.map.web.core.WebCallback;
import com.alipay.mobile.map.web.core.WebLog;

class GroundOverlayRemoveCallback implements WebCallback {

    final GroundOverlay overlay;

    GroundOverlayRemoveCallback(GroundOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onComplete(JSONObject result) {
        WebLog.d("GroundOverlay", "remove: onComplete -> " + result);
    }
}
