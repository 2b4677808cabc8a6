// Stand-in for the user-behaviour tracking SDK (no package registry serves it): pages and clicks are held as plain data; nothing is reported.
package com.alipay.mobile.monitor.track.tracker.trace;

/** The last start of the app (its id and url), as text. */
public class StartupManager {

    private static String startup;

    public static synchronized void updateStartup(String startupId, String url) {
        startup = startupId + "|" + url;
    }

    public static synchronized String getStartup() {
        return startup;
    }
}
