package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

/** The way back from a plugin to the page that called it. */
public interface H5BridgeContext {
    boolean sendBridgeResult(JSONObject result);

    boolean sendError(H5Event event, H5Event.Error error);

    boolean sendError(int code, String message);

    boolean sendSuccess();

    boolean sendNoRigHtToInvoke();

    void sendToWeb(String action, JSONObject param, H5CallBack callback);
}
