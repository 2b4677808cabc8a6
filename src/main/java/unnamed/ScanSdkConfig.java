package unnamed;

/**
 * Settings handed to {@link ScanSdk#init}: the app key, an optional debug key and whether scanning
 * is switched on.
 */
public class ScanSdkConfig {
    public String appKey;
    public String debugKey;
    public boolean enabled;
}
