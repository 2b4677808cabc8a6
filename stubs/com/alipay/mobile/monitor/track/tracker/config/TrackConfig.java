// Stand-in for the user-behaviour tracking SDK (no package registry serves it): pages and clicks are held as plain data; nothing is reported.
package com.alipay.mobile.monitor.track.tracker.config;

public interface TrackConfig {

    interface BoolConfig {
        boolean queryBoolConfig(String key, boolean defaultValue);
    }

    boolean enableVersion87();

    boolean enableBizClickDelay();

    boolean disableTorchGPath();

    BoolConfig getSpmTrackerBoolConfig();
}
