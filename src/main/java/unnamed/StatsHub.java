package unnamed;

/**
 * The tracking hub ({@link UtTracker}) under the names some screens use, with short starts for a
 * click and an exposure hit.
 */
public final class StatsHub {

    public static final UtTracker INSTANCE = UtTracker.instance;
    public static final UtTracker instance = INSTANCE;
    public static final UtTracker DEFAULT_GROUP = INSTANCE;

    private StatsHub() {
    }

    public static UtTracker clickEvent() {
        return INSTANCE.click();
    }

    public static UtTracker exposureEvent() {
        return INSTANCE.exposure();
    }
}
