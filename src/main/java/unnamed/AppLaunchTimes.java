package unnamed;

/**
 * When the process started, taken first thing in the application: the uptime clock (for
 * durations) and the wall clock (for reports). Both stay 0 until then.
 */
public final class AppLaunchTimes {
    public static long launchUptime;
    public static long launchTime;

    private AppLaunchTimes() {
    }
}
