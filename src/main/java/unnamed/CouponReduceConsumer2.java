/*
 * Sends each Integer element to one of four static methods of OrderingCouponReducePopupWindow925,
 * always for the same popup; the kind given to the constructor picks the method.
 */
package unnamed;

import com.annimon.stream.function.Consumer;
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;

public final class CouponReduceConsumer2 implements Consumer {

    /**
     * Values 0 to 2 pick the first three branches; any other value, not only 3, takes the default
     * clearCouponCodesFlag branch.
     */
    public final int kind;
    public final OrderingCouponReducePopupWindow925 popupWindow;

    public CouponReduceConsumer2(OrderingCouponReducePopupWindow925 orderingCouponReducePopupWindow925, int i) {
        this.kind = i;
        this.popupWindow = orderingCouponReducePopupWindow925;
    }

    @Override // com.annimon.stream.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                OrderingCouponReducePopupWindow925.clearCinemaCouponsFlag(this.popupWindow, (Integer) obj);
                return;
            case 1:
                OrderingCouponReducePopupWindow925.resetCinemaCoupons(this.popupWindow, (Integer) obj);
                return;
            case 2:
                OrderingCouponReducePopupWindow925.clearCouponCodes(this.popupWindow, (Integer) obj);
                return;
            default:
                OrderingCouponReducePopupWindow925.clearCouponCodesFlag(this.popupWindow, (Integer) obj);
                return;
        }
    }
}
