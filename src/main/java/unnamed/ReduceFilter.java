package unnamed;

import com.annimon.stream.function.Predicate;

/**
 * Passes the "needs update" flag of a reduction section only when it is set, so the section's
 * expand state is bound from it; otherwise the section is collapsed.
 */
public final class ReduceFilter implements Predicate<Boolean> {

    public static final ReduceFilter INSTANCE = new ReduceFilter();

    private ReduceFilter() {
    }

    @Override
    public boolean test(Boolean needUpdate) {
        return needUpdate;
    }
}
