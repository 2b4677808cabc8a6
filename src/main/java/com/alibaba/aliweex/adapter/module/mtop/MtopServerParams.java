/*
 * Carries the settings for one server request as public fields, plus two string maps. The params
 * map always exists, but the headers map is created only on the first addHeader, so getHeaders
 * returns null until a header is added.
 */
package com.alibaba.aliweex.adapter.module.mtop;

import java.util.HashMap;
import java.util.Map;

public class MtopServerParams {
    public String api;
    public String method;
    public String version;
    public String dataType;
    // default value -1
    public int retryCount = -1;

    public boolean needLogin;
    public boolean needSession;
    public String sessionId;
    public long timestamp;
    public String appKey;

    private Map<String, String> params = new HashMap<>();
    private Map<String, String> headers = null;

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Repeating a name replaces its earlier value.
     */
    public void addParam(String name, String value){
        params.put(name, value);
    }
    public void addHeader(String key, String value){
        if(headers == null){
            headers = new HashMap<>();
        }
        headers.put(key, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
