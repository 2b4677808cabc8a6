// Stand-in for the user-behaviour tracking SDK (no package registry serves it): pages and clicks are held as plain data; nothing is reported.
package com.alipay.mobile.monitor.track.tracker.config;

/** The config used when none is installed: tracking off, every switch at its default. */
public class NullTrackConfig implements TrackConfig {

    @Override
    public boolean enableVersion87() {
        return false;
    }

    @Override
    public boolean enableBizClickDelay() {
        return false;
    }

    @Override
    public boolean disableTorchGPath() {
        return true;
    }

    @Override
    public BoolConfig getSpmTrackerBoolConfig() {
        return new BoolConfig() {
            @Override
            public boolean queryBoolConfig(String key, boolean defaultValue) {
                return defaultValue;
            }
        };
    }
}
