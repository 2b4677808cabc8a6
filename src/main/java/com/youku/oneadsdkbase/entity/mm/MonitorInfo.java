/*
 * A mutable record of one monitoring entry: an sdk string, an int time and a url. Accessors store
 * and return values as given, with no validation.
 */
package com.youku.oneadsdkbase.entity.mm;

import com.youku.oneadsdkbase.entity.BaseInfo;

/**
 * One monitoring address of an ad and when it is called.
 */
public class MonitorInfo implements BaseInfo {
    private String sdk;
    /**
     * Stays 0 until set; the shown code gives it no unit.
     */
    private int time;
    private String url;

    public String getSdk() {
        return sdk;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
