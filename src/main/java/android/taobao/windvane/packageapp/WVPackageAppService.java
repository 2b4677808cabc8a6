/*
 * Holds one config in a static field: both setters store it, a later call replaces the earlier
 * one, and getConfig returns null until one is set.
 */
package android.taobao.windvane.packageapp;

/** Keeps the offline package apps' config. */
public class WVPackageAppService {
    private static WVPackageAppConfig config;

    public static void a(WVPackageAppConfig packageAppConfig) {
        config = packageAppConfig;
    }

    public static void registerWvPackageAppConfig(WVPackageAppConfig packageAppConfig) {
        a(packageAppConfig);
    }

    public static WVPackageAppConfig getConfig() {
        return config;
    }
}
