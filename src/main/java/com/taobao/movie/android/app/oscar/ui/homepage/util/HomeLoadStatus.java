package com.taobao.movie.android.app.oscar.ui.homepage.util;

/**
 * Whether the home feed has loaded its data; a login change resets it so the feed loads again.
 */
public final class HomeLoadStatus {

    private static final HomeLoadStatus INSTANCE = new HomeLoadStatus();

    private volatile boolean loaded;

    private HomeLoadStatus() {
    }

    public static HomeLoadStatus getInstance() {
        return INSTANCE;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
