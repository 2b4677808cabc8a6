/*
 * Holds an immutable URL and duration, plus a concurrent map of named extra values.
 */
package com.youku.playerservice.axp.playinfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PreVideo {
    private final String mUrl;
    private final double mDuration;

    private final Map<String, Object> mMap = new ConcurrentHashMap<>();

    public PreVideo(String url, double duration) {
        mUrl = url;
        mDuration = duration;
    }

    public String getUrl() {
        return mUrl;
    }

    public double getDuration() {
        return mDuration;
    }

    public Object get(String name) {
        return mMap.get(name);
    }

    /**
     * A null value removes the key, since ConcurrentHashMap rejects null values. Afterwards get
     * returns null either way.
     */
    public void put(String name, Object value) {
        if (value != null) {
            mMap.put(name, value);
        } else {
            mMap.remove(name);
        }
    }
}
