package anetwork.channel.config;

/** Process-wide network switches that the app sets at start and the network layer reads. */
public class NetworkConfigCenter {
    private static volatile boolean sslEnabled = true;
    private static volatile boolean bindServiceOptimize = false;
    private static volatile long multiPathTriggerTime = 3000;
    private static volatile long networkChangeThresholdTime = 5000;
    private static volatile boolean responseBufferEnable = true;
    private static volatile boolean bodyTimeoutCheckerABEnable = false;

    public static void setSSLEnabled(boolean enabled) {
        sslEnabled = enabled;
    }

    public static void setBindServiceOptimize(boolean enabled) {
        bindServiceOptimize = enabled;
    }

    /** Milliseconds before a second path is tried for a slow request. */
    public static long getMultiPathTriggerTime() {
        return multiPathTriggerTime;
    }

    /** Milliseconds after a network change within which a request counts as affected by it. */
    public static long getNetworkChangeThresholdTime() {
        return networkChangeThresholdTime;
    }

    public static boolean isResponseBufferEnable() {
        return responseBufferEnable;
    }

    public static boolean isBodyTimeoutCheckerABEnable() {
        return bodyTimeoutCheckerABEnable;
    }
}
