/*
 * Turns a full response JSON string into inspector headers: every top-level field except "data"
 * becomes a header.
 */
package com.alibaba.aliweex.interceptor.mtop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.devtools.inspector.network.NetworkEventReporter;

class WVMtopResponseDescriptor extends MtopHeaderDescriptor implements NetworkEventReporter.InspectorResponse {

    private JSONObject json;
    private String url;


    public WVMtopResponseDescriptor(String fullReponse, String url) {
        json = JSON.parseObject(fullReponse);
        this.url = url;
        // Added first, so getHeader finds it before any Content-Type field in the JSON.
        addHeader("Content-Type", "application/json");
        for (String key : json.keySet()) {
            if ("data".equals(key)) {
                continue;
            }
            String headerValue = json.getString(key);
            // Goes through addHeader, so a value such as [ok] is stored as ok.
            addHeader(key, headerValue);
        }

    }
}
