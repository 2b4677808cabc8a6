package unnamed;

/**
 * Custom tracking events with key/value arguments (see TrackLogger.trackEventArgs).
 */
public final class UtUtil {

    private UtUtil() {
    }

    /** Sends the event with the alternating keys and values. */
    public static void sendEvent(String eventName, String... keyValues) {
        TrackLogger.trackEventArgs(eventName, keyValues);
    }
}
