package unnamed;

import android.text.TextUtils;

import com.annimon.stream.function.Predicate;

/**
 * Passes a reduction title only when it has text; an empty title gets the fallback title instead.
 */
public final class ReduceTitleFilter implements Predicate<String> {

    public static final ReduceTitleFilter INSTANCE = new ReduceTitleFilter();

    private ReduceTitleFilter() {
    }

    @Override
    public boolean test(String title) {
        return !TextUtils.isEmpty(title);
    }
}
