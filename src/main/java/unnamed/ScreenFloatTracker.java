package unnamed;

/**
 * Tracks taps on the screenshot float's feedback entry (page scrot4help).
 */
public final class ScreenFloatTracker {
    private static final ScreenFloatTracker INSTANCE = new ScreenFloatTracker();

    private ScreenFloatTracker() {}

    public static ScreenFloatTracker getInstance() {
        return INSTANCE;
    }

    public void trackScreenFloatClick() {
        UtTracker.instance.builder().event("scrot4help", "ScreenFloatClick").send();
    }
}
