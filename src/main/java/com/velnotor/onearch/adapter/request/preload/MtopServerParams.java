package com.velnotor.onearch.adapter.request.preload;

import java.util.HashMap;
import java.util.Map;

/**
 * An mtop call as a prefetch config describes it: api and version, method, data type, login and
 * security flags, ttid, timeout, session option, the data (as entries and as text) and headers.
 */
public class MtopServerParams {

    public String api;

    public String v;

    public boolean post;

    public String type;

    public boolean ecode;

    public int wuaFlag;

    public String ttid;

    public int timer;

    public String sessionOption;

    public String dataString;

    private final Map<String, String> dataMap = new HashMap<>();

    private Map<String, String> headers;

    public void addData(String key, String value) {
        dataMap.put(key, value);
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public void addHeader(String key, String value) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(key, value);
    }

    /** The headers added, or null when there are none. */
    public Map<String, String> getHeaders() {
        return headers;
    }
}
