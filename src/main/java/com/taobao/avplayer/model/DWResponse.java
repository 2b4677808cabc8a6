package com.taobao.avplayer.model;

import com.alibaba.fastjson.JSONObject;

/** A reply that the video SDK got from the gateway or a push message. */
public class DWResponse {
    public int httpCode;
    public JSONObject data;
    public String errorCode;
    public String errorMsg;
}
