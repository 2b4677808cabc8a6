/*
 * Adapts a stream Consumer to one of three static updaters on the coupon popup window. The updater
 * is chosen by a fixed action code and gets the popup, the coupon item and the consumed value.
 */
package unnamed;

import com.annimon.stream.function.Consumer;
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.integration.order.model.CouponItemVO;

public final class CouponActionConsumer implements Consumer {
   public  final int action;
   public final OrderingCouponReducePopupWindow925 popupWindow;
   public final CouponItemVO couponItem;
    public CouponActionConsumer (OrderingCouponReducePopupWindow925 popupWindow, CouponItemVO couponItem, int action) {
        this.action = action;
        this.popupWindow = popupWindow;
        this.couponItem = couponItem;
    }

    @Override
    public final void accept(Object value) {
        // Code 0 calls updateGeneralNeedExpanse, 1 calls updateCinemaNeedExpanse, and 2 or any
        // other code calls updatePackageNeedExpanse; a value that is not a Boolean makes the cast
        // throw ClassCastException.
        switch (this.action) {
            case 0:
                OrderingCouponReducePopupWindow925.updateGeneralNeedExpanse(this.popupWindow, this.couponItem, (Boolean) value);
                return;
            case 1:
                OrderingCouponReducePopupWindow925.updateCinemaNeedExpanse(this.popupWindow, this.couponItem, (Boolean) value);
                return;
            case 2:
            default:
                OrderingCouponReducePopupWindow925.updatePackageNeedExpanse(this.popupWindow, this.couponItem, (Boolean) value);
        }
    }
}
