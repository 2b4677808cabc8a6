// Stand-in for the user-behaviour tracking SDK (no package registry serves it): pages and clicks are held as plain data; nothing is reported.
package com.alipay.mobile.monitor.track.tracker.trace;

public class StartupEvent {

    public final String startupId;

    public StartupEvent(String startupId) {
        this.startupId = startupId;
    }
}
