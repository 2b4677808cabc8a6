/*
 * Runs one of three static coupon handlers on the reduce popup window, passing the captured
 * coupon; the action code given at construction selects the handler, so the runnable can be posted
 * and executed later.
 */
package unnamed;

import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.integration.order.model.CouponItemVO;

public final class CouponReduceRunnable implements Runnable {
    public final int action;

    public final CouponItemVO coupon;

    public CouponReduceRunnable(CouponItemVO couponItemVO, int i) {
        this.action = i;
        this.coupon = couponItemVO;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                OrderingCouponReducePopupWindow925.handleFirstCoupon(this.coupon);
                return;
            case 1:
                OrderingCouponReducePopupWindow925.handleSecondCoupon(this.coupon);
                return;
            // Every code but 0 and 1 takes the third handler.
            default:
                OrderingCouponReducePopupWindow925.handleThirdCoupon(this.coupon);
                return;
        }
    }
}
