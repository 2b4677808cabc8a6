package unnamed;

/**
 * Keeps the scan settings of the last {@link #init} call.
 */
public final class ScanSdk {
    private static ScanSdkConfig config;

    private ScanSdk() {}

    public static synchronized void init(ScanSdkConfig scanSdkConfig) {
        config = scanSdkConfig;
    }
}
