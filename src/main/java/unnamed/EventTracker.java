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
}
