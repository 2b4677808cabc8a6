package unnamed;

import com.annimon.stream.function.Predicate;
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955;

/**
 * Whether the cinema coupon of the sale-ordering reduce popup is selected (its selectFlag), as the
 * popup's own invokeIsSaleCinemaCouponSelected decides.
 */
public final class SaleCinemaCouponFilter implements Predicate<Integer> {

    public static final SaleCinemaCouponFilter INSTANCE = new SaleCinemaCouponFilter();

    private SaleCinemaCouponFilter() {
    }

    @Override
    public boolean test(Integer selectFlag) {
        return OrderingSaleCouponReducePopupWindow955.invokeIsSaleCinemaCouponSelected(selectFlag);
    }
}
