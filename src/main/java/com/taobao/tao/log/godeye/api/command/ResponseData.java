/*
 * Holds a command response's numeric code and reason, both fixed at construction, plus JSON extra
 * data that can still be reassigned afterwards.
 */
package com.taobao.tao.log.godeye.api.command;

import com.alibaba.fastjson.JSONObject;

public class ResponseData {

    public final int responseCode;
    public final String reason;
    public JSONObject extraData;

    public ResponseData(int responseCode, String reason, JSONObject extraData){
        this.responseCode = responseCode;
        this.reason = reason;
        this.extraData = extraData;
    }
}
