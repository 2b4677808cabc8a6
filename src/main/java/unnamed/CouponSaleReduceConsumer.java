/*
 * Consumer that takes a Boolean and forwards it, with a stored popup and coupon, to the popup's
 * general or cinema expanse handler; the int passed at construction makes the choice.
 */
package unnamed;

import com.annimon.stream.function.Consumer;
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955;
import com.taobao.movie.android.integration.order.model.CouponItemVO;

public final class CouponSaleReduceConsumer implements Consumer {
    public final int kind;
    public final OrderingSaleCouponReducePopupWindow955 popup;
    public final CouponItemVO coupon;

    public CouponSaleReduceConsumer(OrderingSaleCouponReducePopupWindow955 orderingSaleCouponReducePopupWindow955, CouponItemVO couponItemVO, int i) {
        this.kind = i;
        this.popup = orderingSaleCouponReducePopupWindow955;
        this.coupon = couponItemVO;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 picks the general handler and any other kind picks the cinema one. A non-Boolean
        // argument throws ClassCastException at the cast.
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
