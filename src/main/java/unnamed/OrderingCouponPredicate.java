/*
 * Adapts three static selection checks from coupon popup window classes to a single Predicate,
 * choosing the check by kind; the three constants are shared instances for kinds 0, 1 and 2.
 */
package unnamed;

import com.annimon.stream.function.Predicate;
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingCouponReducePopupWindow955;

public final class OrderingCouponPredicate implements Predicate {
    public static final OrderingCouponPredicate COUPON_REDUCE = new OrderingCouponPredicate(0);
    public static final OrderingCouponPredicate SALE_COUPON_REDUCE = new OrderingCouponPredicate(1);
    public static final OrderingCouponPredicate SALE_ORDERING_COUPON_REDUCE = new OrderingCouponPredicate(2);
    public final int kind;

    public OrderingCouponPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object argument) {
        // Kinds 0 and 2 cast the argument to Integer and kind 1 to Boolean, so another argument
        // type throws ClassCastException; any kind besides 0 and 1 runs the third check.
        switch (kind) {
            case 0: return OrderingCouponReducePopupWindow925.isCouponCodeSelected((Integer) argument);
            case 1: return OrderingSaleCouponReducePopupWindow955.isTrueValue((java.lang.Boolean) argument);
            default: return SaleOrderingCouponReducePopupWindow955.isSelectedCoupon((Integer) argument);
        }
    }
}
