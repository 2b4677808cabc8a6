package unnamed;

public final class EventTracker {
    /**
     * Sends one click event with the given control name and spm.
     */
    public static void trackEvent(UtTracker utTracker, String name, String spm) {
        utTracker.newClickBuilder()
                .setControlName(name)
                .setSpm(spm)
                .send();
    }

    /** The same as trackEvent. */
    public static void trackClick(UtTracker utTracker, String name, String spm) {
        trackEvent(utTracker, name, spm);
    }

    /** Sends one exposure event, without a view, with the given name and spm. */
    public static void trackExpose(UtTracker utTracker, String name, String spm) {
        utTracker.exposeEvent(name).exposeSpm(spm).send();
    }

    /** Sends one custom event carrying a single argument. */
    public static void track(String eventName, String key, String value) {
        UtTracker.instance.customEvent(eventName).args(key, value).send();
    }
}
