package com.alibaba.ariver.engine.api.bridge.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * Sends the answer of a jsapi call back to the page.
 */
public interface BridgeCallback {

    void sendJSONResponse(JSONObject result);

    /** isRemove false keeps the callback for later answers. */
    void sendJSONResponse(JSONObject result, boolean isRemove);

    void sendBridgeResponse(BridgeResponse response);
}
