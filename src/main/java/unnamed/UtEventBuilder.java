package unnamed;

/**
 * Starts a tracking hit on a tracker (any tracker object stands for the shared
 * {@link UtTracker} hub); the caller adds arguments and sends it.
 */
public final class UtEventBuilder {

    private UtEventBuilder() {
    }

    private static UtTracker hub(Object tracker) {
        return tracker instanceof UtTracker ? (UtTracker) tracker : UtTracker.instance;
    }

    /** A click with its control name and spm. */
    public static UtTracker create(Object tracker, String controlName, String spm) {
        return hub(tracker).click().setEventName(controlName).spm(spm);
    }

    /** A custom event of a page. */
    public static UtTracker of(Object tracker, String pageName, String eventName) {
        return hub(tracker).newEvent().setPageName(pageName).setEventName(eventName);
    }
}
