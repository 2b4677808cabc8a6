/*
 * Serializable holder for string header pairs in a HashMap, so names are case-sensitive and
 * getHead returns null for an absent name.
 */
package com.ali.user.mobile.rpc.transport.http;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Header信息
 */
public class HttpUrlHeader implements Serializable {

    private static final long serialVersionUID = -6098125857367743614L;

    private Map<String, String> headers = new HashMap<String, String>();

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Stores the given map reference itself, so later changes to that map show through.
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getHead(String k) {
        return headers.get(k);
    }

    public void setHead(String k, String v) {
        headers.put(k, v);
    }
}
