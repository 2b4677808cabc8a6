package unnamed;

/**
 * The tracking hub ({@link UtTracker}) for the order result items.
 */
public final class UtTrackerHolder {

    public static final UtTracker tracker = UtTracker.instance;

    private UtTrackerHolder() {
    }
}
