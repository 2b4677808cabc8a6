package unnamed;

/**
 * A control (button) click on the current page, or on a named page, with key/value arguments.
 */
public final class UtControlTracker {

    private UtControlTracker() {
    }

    public static void trackControl(String controlName, String... kv) {
        UtTracker.instance.click().setEventName(controlName).params((Object[]) kv).send();
    }

    public static void trackControlOnPage(String pageName, String controlName, String... kv) {
        UtTracker.instance.click().setPageName(pageName).setEventName(controlName).params((Object[]) kv).send();
    }
}
