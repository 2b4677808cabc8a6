package unnamed;

import android.text.TextUtils;

import com.annimon.stream.function.Predicate;

/**
 * Passes a coupon/reduction title only when it has text (as ReduceTitleFilter does); the caller
 * shows its fallback otherwise.
 */
public final class TitleFilter implements Predicate<String> {

    public static final TitleFilter INSTANCE = new TitleFilter();

    /** The same filter, under the name OrderingCouponReducePopupWindow925 uses. */
    public static final TitleFilter TITLE = INSTANCE;

    private TitleFilter() {
    }

    @Override
    public boolean test(String title) {
        return !TextUtils.isEmpty(title);
    }
}
