package unnamed;

/** The activity-in-use filter under the name the 925 coupon popup uses. */
public final class ActivityFlagFilters {
    public static final ActivityFlagFilter USE_ACTIVITY_FLAG = ActivityFlagFilter.INSTANCE;

    private ActivityFlagFilters() {
    }
}
