/*
 * Handles the web map's reply to a circle remove message by only logging it at debug level; the
 * held circle is never read.
 */
package com.alipay.mobile.map.web.model;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.map.web.core.WebCallback;
import com.alipay.mobile.map.web.core.WebLog;

class CircleRemoveCallback implements WebCallback {

    final Circle circle;

    CircleRemoveCallback(Circle circle) {
        this.circle = circle;
    }

    @Override
    public void onComplete(JSONObject result) {
        WebLog.d("Circle", "remove: onComplete -> " + result);
    }
}
