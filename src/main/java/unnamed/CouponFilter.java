/*
 * Predicate whose test depends on an int kind: kind 1 accepts a non-empty ArrayList, and kind 0 or
 * any other value accepts CouponItemVO instances.
 */
package unnamed;

import com.annimon.stream.function.Predicate;
import com.taobao.movie.android.integration.order.model.CouponItemVO;

import java.util.ArrayList;

public final class CouponFilter implements Predicate {
    public static final CouponFilter COUPON_ITEM = new CouponFilter(0);
    public static final CouponFilter NON_EMPTY = new CouponFilter(1);
    public static final CouponFilter COUPON_ITEM_ALT = new CouponFilter(2);
    public final int kind;

    public CouponFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return obj instanceof CouponItemVO;
            case 1:
                // Kind 1 expects an ArrayList; any other argument fails the cast with
                // ClassCastException.
                return ((ArrayList) obj).size() > 0;
            default:
                return obj instanceof CouponItemVO;
        }
    }
}
