/*
 * Single `Predicate` class whose `type` code picks which popup-window flag check `test` runs. The
 * three shared static instances cover codes 0, 1 and 2.
 */
package unnamed;

import com.annimon.stream.function.Predicate;
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingCouponReducePopupWindow955;

@SuppressWarnings("unchecked")
public final class CouponPredicate implements Predicate {
    public static final CouponPredicate couponReducePredicate = new CouponPredicate(0),
            saleCouponReducePredicate = new CouponPredicate(1),
            saleOrderingCouponReducePredicate = new CouponPredicate(2);

    public final int type;

    public CouponPredicate(int type0) {
        type = type0;
    }

    @Override
    public final boolean test(Object object) {
        // Type 0 casts the input to `Integer`. Type 1 and every other code cast it to `Boolean`. A
        // mismatched input throws `ClassCastException`.
        switch (type) {
            case 0:
                Integer flag = (Integer) object;
                return OrderingCouponReducePopupWindow925.isCinemaCouponFlagSet(flag);
            case 1:
                Boolean hasSCouponGetter = (Boolean) object;
                return OrderingSaleCouponReducePopupWindow955.invokeIsTrueFlag(hasSCouponGetter);
            // Handles code 2 and also any code other than 0 or 1.
            default:
                Boolean cinemaCouponFlagGetter = (Boolean) object;
                return SaleOrderingCouponReducePopupWindow955.passCinemaFlag(cinemaCouponFlagGetter);
        }
    }
}
