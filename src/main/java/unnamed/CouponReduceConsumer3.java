/*
 * Consumer that forwards a Boolean to the coupon reduce popup together with the coupon captured at
 * construction. Kind 0 applies the general expanse, and any other kind applies the cinema one.
 */
package unnamed;

import com.annimon.stream.function.Consumer;
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955;
import com.taobao.movie.android.integration.order.model.CouponItemVO;

public final class CouponReduceConsumer3 implements Consumer {
    public final CouponItemVO coupon;
    public final int kind;
    public final OrderingSaleCouponReducePopupWindow955 popup;

    public CouponReduceConsumer3(OrderingSaleCouponReducePopupWindow955 orderingSaleCouponReducePopupWindow955, CouponItemVO couponItemVO, int i) {
        this.kind = i;
        this.popup = orderingSaleCouponReducePopupWindow955;
        this.coupon = couponItemVO;
    }

    @Override
    public final void accept(Object obj) {
        // The argument is cast to Boolean, so a value of any other type throws ClassCastException,
        // while null is passed on as null.
        switch (this.kind) {
            case 0:
                OrderingSaleCouponReducePopupWindow955.invokeApplyGeneralExpanse(this.popup, this.coupon, (Boolean) obj);
                return;
            default:
                OrderingSaleCouponReducePopupWindow955.invokeApplyCinemaExpanse(this.popup, this.coupon, (Boolean) obj);
                return;
        }
    }
}
