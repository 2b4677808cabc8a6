/*
 * Callback that clears coupons on the held popup for an Integer argument: cinema coupons when kind
 * is 0, and sale coupons for any other kind.
 */
package unnamed;

import com.annimon.stream.function.Consumer;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingCouponReducePopupWindow955;

public final class CouponReduceConsumer implements Consumer {
    public final int kind;
    public final SaleOrderingCouponReducePopupWindow955 popup;

    public CouponReduceConsumer(SaleOrderingCouponReducePopupWindow955 saleOrderingCouponReducePopupWindow955, int i) {
        this.kind = i;
        this.popup = saleOrderingCouponReducePopupWindow955;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException for a non-Integer argument. A null argument
                // passes the cast unchanged.
                SaleOrderingCouponReducePopupWindow955.clearSaleCinemaCoupons(this.popup, (Integer) obj);
                return;
            default:
                SaleOrderingCouponReducePopupWindow955.clearSaleCoupons(this.popup, (Integer) obj);
                return;
        }
    }
}
