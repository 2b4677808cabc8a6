/*
 * Callback for a tile overlay's remove command; it keeps the overlay, but onComplete only writes
 * the web map's JSON reply to the log.
 */
package com.alipay.mobile.map.web.model;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.map.web.core.WebCallback;
import com.alipay.mobile.map.web.core.WebLog;

class TileOverlayRemoveCallback implements WebCallback {
    final TileOverlay overlay;

    TileOverlayRemoveCallback(TileOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onComplete(JSONObject jsonObject) {
        WebLog.d("TileOverlay", "remove: onComplete -> " + jsonObject);
    }
}
