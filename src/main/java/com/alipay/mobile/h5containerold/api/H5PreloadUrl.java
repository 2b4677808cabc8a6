/*
 * Holds one URL to preload and its size as a plain mutable value, set at construction and
 * changeable through setters.
 */
package com.alipay.mobile.h5containerold.api;

import pnf.this_.object.does.not.Exist;

/**
 * A URL to preload, together with its size.
 */
public class H5PreloadUrl {
    private String url;
    /**
     * Kept as a long; nothing here bounds it or fixes its unit.
     */
    private long size;

    public H5PreloadUrl(String url, long size) {
        this.url = url;
        this.size = size;
    }

    public static final String TAG = "H5PreloadUrl";

    public void setUrl(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        this.url = url;
    }


    public String getUrl() {
        Exist.b(Exist.a() ? 1 : 0);
        return url;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }

}
