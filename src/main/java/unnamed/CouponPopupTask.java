/*
 * Runnable that marks one coupon section as expanded on OrderingCouponReducePopupWindow925,
 * choosing the method by type.
 */
package unnamed;

import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.integration.order.model.CouponItemVO;

public final class CouponPopupTask implements Runnable {

    public final int type;
    public final CouponItemVO coupon;

    public CouponPopupTask(CouponItemVO couponItemVO, int type) {
        this.type = type;
        // Both branches store the coupon unchanged, so type matters only in run.
        switch (type) {
            case 1:
                this.coupon = couponItemVO;
                break;
            default:
                this.coupon = couponItemVO;
                break;
        }
    }

    public final void run() {
        // Type 0 marks the package section and 1 the cinema section; any other value, such as 2 or
        // −1, marks the general one.
        switch (type) {
            case 0:
                OrderingCouponReducePopupWindow925.markPackageExpanded(coupon);
                return;
            case 1:
                OrderingCouponReducePopupWindow925.markCinemaExpanded(coupon);
                return;
            default:
                OrderingCouponReducePopupWindow925.markGeneralExpanded(coupon);
                return;
        }
    }
}
