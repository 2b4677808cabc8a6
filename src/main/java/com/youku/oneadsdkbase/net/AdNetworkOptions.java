/*
 * Holds the URL, headers, connect timeout and read timeout for one request, which AdNetwork hands
 * to the proxy as a unit.
 */
package com.youku.oneadsdkbase.net;

import java.util.HashMap;
import java.util.Map;

public class AdNetworkOptions {

    private String url;
    /**
     * Stays null until the first addHeader call, so getHeaders returns null for a request that has
     * no headers.
     */
    private Map<String, String> headers;
    /**
     * Both timeouts default to 5 * 1000 = 5000.
     */
    private int connectTimeout = 5 * 1000;
    private int readTimeout = 5 * 1000;


    public AdNetworkOptions() {

    }


    public void setUrl(String url) {
        this.url = url;
    }

    public void addHeader(String key, String value) {
        if (this.headers == null) {
            this.headers = new HashMap<>(16);
        }
        // Putting an existing key replaces its value, so only the last value given for each header
        // name is kept.
        this.headers.put(key, value);
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getUrl() {
        return url;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setReadTimeout(int readTimeout) {
        // Non-positive values are ignored; for example, setReadTimeout(0) after the default leaves
        // readTimeout at 5000.
        if (readTimeout > 0) {
            this.readTimeout = readTimeout;
        }
    }

    public void setConnectTimeout(int connectTimeout) {
        if (connectTimeout > 0) {
            this.connectTimeout = connectTimeout;
        }
    }
}
