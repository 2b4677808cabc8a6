/*
 * Stand-in for the UT analytics SDK (com.ut.mini), which no registry serves: hits are built as
 * maps and handed to the registered plugins; nothing is sent anywhere.
 */
package com.ut.mini;

import android.app.Application;

import com.ut.mini.module.plugin.UTPlugin;

public class UTAnalytics {
    private static final UTAnalytics INSTANCE = new UTAnalytics();
    private final UTTracker tracker = new UTTracker();
    private IUTApplication application;

    public static UTAnalytics getInstance() {
        return INSTANCE;
    }

    public UTTracker getDefaultTracker() {
        return tracker;
    }

    public void setAppApplicationInstance(Application app, IUTApplication utApplication) {
        this.application = utApplication;
    }

    public void turnOffAutoPageTrack() {
        tracker.autoPageTrack = false;
    }

    public void registerPlugin(UTPlugin plugin) {
        tracker.plugins.add(plugin);
    }
}
