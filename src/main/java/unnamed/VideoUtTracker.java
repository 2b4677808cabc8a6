package unnamed;

/**
 * The video cache's click hits (VideoUTFacade.buttonClickWithoutPage), sent through the tracking
 * hub with no page; argAndValues are key, value pairs.
 */
public final class VideoUtTracker {

    private VideoUtTracker() {
    }

    public static void track(String action, String... argAndValues) {
        UtTracker.instance.click().controlName(action).args((Object[]) argAndValues).send();
    }
}
