package unnamed;

import com.annimon.stream.function.Predicate;

import java.util.List;

/**
 * Passes a coupon's list of reductions only when it has entries, so the reduction rows are built
 * for it; an empty list is treated like none (the rows are hidden).
 */
public final class ReduceListFilter implements Predicate<List<?>> {

    public static final ReduceListFilter INSTANCE = new ReduceListFilter();

    public static final ReduceListFilter REDUCE_LIST = INSTANCE;

    private ReduceListFilter() {
    }

    @Override
    public boolean test(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
