package unnamed;

/**
 * Debug logs of the page monitor (visible/interactive times, sampling); they go to ApmLogger, which
 * writes nothing unless it is enabled.
 */
public final class SamplingLogger {

    private SamplingLogger() {
    }

    public static void log(String tag, Object... args) {
        ApmLogger.log(tag, args);
    }

    /** A page life-cycle event: tag, page session, page class, stage, time since the page start. */
    public static void logEvent(String tag, Object... args) {
        ApmLogger.log(tag, args);
    }
}
