/*
 * Predicate whose int type picks one of four tests. The shared constants cover each type, and test
 * casts its argument to the type that test expects.
 */
package unnamed;

import com.annimon.stream.function.Predicate;
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowPresaleCode69;

public final class OrderingFilterPredicate implements Predicate {
    /**
     * Shared stateless instances; type values outside 0 to 2 behave like NON_EMPTY_TEXT.
     */
    public static final OrderingFilterPredicate COUPON_SELECTED = new OrderingFilterPredicate(0);
    public static final OrderingFilterPredicate NON_EMPTY = new OrderingFilterPredicate(1);
    public static final OrderingFilterPredicate PRESALE_CODE_NOT_EMPTY = new OrderingFilterPredicate(2);
    public static final OrderingFilterPredicate NON_EMPTY_TEXT = new OrderingFilterPredicate(3);
    public final int type;

    public OrderingFilterPredicate(int i) {
        this.type = i;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.type;
        boolean z = false;
        switch (i) {
            case 0:
                // The argument must be a Boolean; any other type throws ClassCastException.
                return OrderingCouponReducePopupWindow925.couponSelectedFilter((Boolean) obj);
            case 1:
                // Types 1 and 3 apply the same test: "" gives false and "a" gives true. A null
                // argument throws NullPointerException.
                if (((String) obj).length() <= 0) {
                    return false;
                }
                return true;
            case 2:
                // The argument must be a String; the check itself is done by the popup window
                // class.
                return OrderingSelectorPopupWindowPresaleCode69.presaleCodeNotEmptyFilter((String) obj);
            default:
                if (((String) obj).length() > 0) {
                    z = true;
                }
                return z;
        }
    }
}
