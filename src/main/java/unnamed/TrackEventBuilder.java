package unnamed;

/**
 * Starts a tracking hit for a page and an event name on a tracker; the caller adds the spm and
 * arguments and sends it. Any tracker other than a {@link UtTracker} (such as its companion) means
 * the shared hub.
 */
public final class TrackEventBuilder {

    private TrackEventBuilder() {
    }

    private static UtTracker hub(Object tracker) {
        return tracker instanceof UtTracker ? (UtTracker) tracker : UtTracker.instance;
    }

    /** A custom event. */
    public static UtTracker create(Object tracker, String pageName, String eventName) {
        return hub(tracker).newEvent().setPageName(pageName).setEventName(eventName);
    }

    public static UtTracker a(Object tracker, String pageName, String eventName) {
        return create(tracker, pageName, eventName);
    }

    /** A click. */
    public static UtTracker click(Object tracker, String pageName, String eventName) {
        return hub(tracker).click().setPageName(pageName).setEventName(eventName);
    }

    public static UtTracker newClick(Object tracker, String pageName, String eventName) {
        return click(tracker, pageName, eventName);
    }

    public static UtTracker newClickCat(Object tracker, String pageName, String eventName) {
        return click(tracker, pageName, eventName);
    }
}
