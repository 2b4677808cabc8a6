package com.alipay.mobile.map.web.core;

import com.alibaba.fastjson.JSONObject;

/**
 * Called with the page's answer to a message sent to the web map.
 */
public interface WebCallback {
    void onComplete(JSONObject data);
}
