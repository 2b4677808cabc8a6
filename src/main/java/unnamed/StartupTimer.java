package unnamed;

/**
 * When the main screen started, in uptime milliseconds (0 before that), for start-up timing.
 */
public final class StartupTimer {

    public static long startTime;

    private StartupTimer() {
    }
}
