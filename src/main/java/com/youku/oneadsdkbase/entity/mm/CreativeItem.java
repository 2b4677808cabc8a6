/*
 * One picture or video: its address, size and length, stored through plain setters without checks.
 * Until set, url is null and width, height and duration are 0. The unit of duration is not fixed
 * here.
 */
package com.youku.oneadsdkbase.entity.mm;

import com.youku.oneadsdkbase.entity.BaseInfo;

/**
 * One picture or video of a creative.
 */
public class CreativeItem implements BaseInfo {
    private String url;
    private int width;
    private int height;
    private double duration;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }
}
