/*
 * Adapts three coupon-selection checks to the Predicate interface so a stream can filter coupon
 * codes. The type given at construction picks which check runs, and the three shared constants
 * cover types 0, 1 and 2.
 */
package unnamed;

import com.annimon.stream.function.Predicate;
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingCouponReducePopupWindow955;

public final class CouponReduceFilter implements Predicate {
    /**
     * Instances hold only a final type, so these shared constants can be reused instead of
     * building new filters.
     */
    public static final CouponReduceFilter orderingCouponFilter = new CouponReduceFilter(0);
    public static final CouponReduceFilter saleCouponFilter = new CouponReduceFilter(1);
    public static final CouponReduceFilter saleOrderingCouponFilter = new CouponReduceFilter(2);
    public final int type;

    public CouponReduceFilter(int n) {
        this.type = n;
    }

    @Override
    public final boolean test(Object object) {
        // Each element must be an Integer or the cast throws ClassCastException. Any type other
        // than 0 or 1 uses the cinema-coupon check.
        switch (this.type) {
            case 0:
                return OrderingCouponReducePopupWindow925.isCouponCodeFlagSet((Integer)object);
            case 1:
                return OrderingSaleCouponReducePopupWindow955.invokeIsSaleCouponSelected((Integer)object);
            default:
                return SaleOrderingCouponReducePopupWindow955.isSelectedCinemaCoupon((Integer)object);
        }
    }
}
