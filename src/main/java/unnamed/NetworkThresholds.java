package unnamed;

/**
 * Limits for judging the network in the probe plugins. The defaults are those of the probe's
 * configuration; ProbePluginManager overwrites them from the cloud configuration.
 */
public final class NetworkThresholds {

    public static int lowRssiTh = -70;
    public static int highRssiTh = -60;
    public static int highRouteRtTh = 200;
    public static int lowRouteRtTh = 100;
    public static int lowSignalStrengthTh = 2;
    public static int highSignalStrengthTh = 4;
    public static int lowMtopRtTh = 300;
    public static int highMtopRtTh = 800;
    public static int lowNtkRtTh = 200;
    public static int highNtkRtTh = 500;
    public static int lowNtkLastRcTh = 2000;
    public static int highNtkLastRcTh = 1000;
    public static int lowSpeedTh = 500;
    public static int highSpeedTh = 1000;
    public static int enableHmsTh = 1;
    public static int dbMaxCapacity = 50000;
    public static int enableFreq4G = 0;

    private NetworkThresholds() {
    }
}
