package unnamed;

import com.annimon.stream.function.Predicate;

/**
 * Passes a reduce activity's useActivityFlag when the activity is in use (flag 1). The flag must
 * be non-null: OptionalWrapper tests only present values.
 */
public final class ActivityFlagFilter implements Predicate<Integer> {
    public static final ActivityFlagFilter INSTANCE = new ActivityFlagFilter();
    public static final ActivityFlagFilter USE_ACTIVITY = INSTANCE;

    private ActivityFlagFilter() {
    }

    @Override
    public boolean test(Integer useActivityFlag) {
        return useActivityFlag == 1;
    }
}
