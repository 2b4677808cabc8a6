/*
 * Holds a URL with an x/y position, which stays 0,0 until set, and prints both in braces, such as
 * {url='a', x=1.5, y=2.0}.
 */
package com.taobao.monitor.terminator.impl;

public class HistoryData {
    private final String url;
    private float x;
    private float y;

    public HistoryData(String url) {
        this.url = url;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "{" +
                "url='" + url + '\'' +
                ", x=" + x +
                ", y=" + y +
                '}';
    }
}
