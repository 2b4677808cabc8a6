package unnamed;

/**
 * Run when a popup page goes away: the "a popup page is shown" flag ({@link FeatureToggle}) is
 * switched off, so other popups may show again.
 */
public final class PopupCleanup {

    private PopupCleanup() {
    }

    public static void clear() {
        FeatureToggle.disable();
    }
}
