package unnamed;

/**
 * The page monitor's (APM) switches, set by the app before the monitor starts. Collection is on
 * by default; the monitor's own debug log is off.
 */
public final class ApmSwitches {
    public static volatile boolean debugLogEnabled = false;
    /** Level at which the monitor drops its costlier collection on weak devices; 0 for none. */
    public static volatile int softDowngradeValue = 0;
    public static volatile boolean fpsEnabled = true;
    public static volatile boolean frameMetricsEnabled = true;
    public static volatile boolean pageFpsEnabled = true;
    public static volatile boolean h5Enabled = true;
    public static volatile boolean uct2Enabled = true;
    public static volatile boolean generalEnabled = true;

    private ApmSwitches() {
    }
}
