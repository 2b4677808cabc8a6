// Stand-in for the message kit (the push message pipeline; no package registry serves it): no ACCS link delivers data here, so its pipeline only has to exist.
package unnamed;

public class MonitorConfig {

    /** No remote config arrives: the default. */
    public static int getInt(String key, int defaultValue) {
        return defaultValue;
    }
}
