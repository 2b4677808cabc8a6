package unnamed;

/**
 * The user of the tracking hits, and the hub ({@link UtTracker}) to start hits on.
 */
public final class UserTracker {

    public static final UserTracker INSTANCE = new UserTracker();
    /** The tracking hub itself. */
    public static final UtTracker instance = UtTracker.instance;

    private UserTracker() {
    }

    public UtTracker getTracker() {
        return UtTracker.instance;
    }

    /** Tags later hits with this user's tracking id; null after logout. */
    public void setUser(String trackingId) {
        UtTracker.setUserAccount(null, trackingId);
    }
}
