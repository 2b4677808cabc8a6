package mtopsdk.common.util;

/**
 * The gateway SDK's remotely set switches, with their defaults (no config server here, so they
 * stay as set by the app).
 */
public class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    /** Leave the wifi name out of what is reported. */
    public volatile boolean removeWifiInfo = false;
    /** Percent of network log reports that also upload the log (0-100). */
    public volatile int tlogUploadThreshold = 5;

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }
}
