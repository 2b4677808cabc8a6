/*
 * Consumer that forwards the Boolean it receives, with its stored coupon item, to one of two
 * static binders on the popup window class. Mode 0 selects the cinema expand binder and any other
 * value selects the general one.
 */
package unnamed;

import com.annimon.stream.function.Consumer;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingCouponReducePopupWindow955;
import com.taobao.movie.android.integration.order.model.CouponItemVO;

public final class CouponSelectConsumer implements Consumer {

    /**
     * 0 routes to bindCinemaExpand; every other value, negative included, routes to
     * bindGeneralExpand.
     */
    public final int mode;

    public final SaleOrderingCouponReducePopupWindow955 popupWindow;

    public final CouponItemVO couponItem;

    public CouponSelectConsumer(SaleOrderingCouponReducePopupWindow955 popupWindow, CouponItemVO couponItem, int mode) {
        this.mode = mode;
        this.popupWindow = popupWindow;
        this.couponItem = couponItem;
    }

    @Override
    public final void accept(Object arg) {
        switch (mode) {
            case 0:
                // The argument is cast to Boolean, so a non-Boolean argument throws
                // ClassCastException; null passes through the cast.
                SaleOrderingCouponReducePopupWindow955.bindCinemaExpand(popupWindow, couponItem, (Boolean) arg);
                return;
            default:
                SaleOrderingCouponReducePopupWindow955.bindGeneralExpand(popupWindow, couponItem, (Boolean) arg);
                return;
        }
    }
}
