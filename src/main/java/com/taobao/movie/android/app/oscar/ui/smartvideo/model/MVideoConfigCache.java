package com.taobao.movie.android.app.oscar.ui.smartvideo.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Smart video configuration cache
 */
public class MVideoConfigCache {

    private boolean videoEnabled;
    private boolean autoPlayEnabled;
    private Map<String, Boolean> flags;

    private long lastUpdateTime;

    private boolean configured;

    /**
     * These defaults match resetState: video off, auto-play on, no flags.
     */
    private MVideoConfigCache() {
        autoPlayEnabled = true;
        flags = new HashMap<>();
    }

    private static MVideoConfigCache instance;

    public static MVideoConfigCache getInstance() {
        if (instance == null) {
            instance = new MVideoConfigCache();
        }
        return instance;
    }

    public boolean getVideoEnabled() {
        expireIfStale();
        return videoEnabled;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
        updateTimestamp();
    }

    public boolean getAutoPlayEnabled() {
        expireIfStale();
        return autoPlayEnabled;
    }

    public void setAutoPlayEnabled(boolean autoPlayEnabled) {
        this.autoPlayEnabled = autoPlayEnabled;
        // Only this setter marks the cache as configured. setVideoEnabled refreshes the timestamp
        // without doing so.
        updateTimestamp();
        configured = true;
    }

    public boolean isConfigured(){
        return configured;
    }

    public Map<String, Boolean> getFlags() {
        expireIfStale();
        // Returns the live map. A reset swaps in a new map, so references taken earlier no longer
        // follow the cache.
        return flags;
    }

    /**
     * Update timestamp
     */
    public void updateTimestamp() {
        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Resets the cache when it is older than five minutes.
     */
    public void expireIfStale() {
        // The setters and an expiry reset refresh lastUpdateTime. It starts at 0, so the first
        // getter called before any setter resets to defaults.
        if (System.currentTimeMillis() - lastUpdateTime > 300000) {
            resetState();
            updateTimestamp();
        }
    }

    /**
     * Reset cache status
     */
    public void resetState() {
        // lastUpdateTime is left unchanged here.
        videoEnabled = false;
        autoPlayEnabled = true;
        flags = new HashMap<>();
        configured = false;
    }

    /**
     * Full reset
     */
    public void reset(){
        resetState();
    }
}
