/*
 * Holds a coupon popup window and a pay tool, and when run passes both to one of two static popup
 * methods. An id of 0 applies the pay tool, and any other id updates it.
 */
package unnamed;

import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955;
import com.taobao.movie.android.integration.order.model.CouponPayTool;

public final class CouponActionRunnable implements Runnable {
    public final int id;
    public final OrderingSaleCouponReducePopupWindow955 popupWindow;
    public final CouponPayTool couponPayTool;

    public CouponActionRunnable(OrderingSaleCouponReducePopupWindow955 orderingSaleCouponReducePopupWindow955, CouponPayTool couponPayTool, int i) {
        this.id = i;
        this.popupWindow = orderingSaleCouponReducePopupWindow955;
        this.couponPayTool = couponPayTool;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.id;
        // Both fields are final and set in the constructor, so every run passes the same window
        // and pay tool to the chosen method.
        switch (i) {
            case 0:
                OrderingSaleCouponReducePopupWindow955.applyCouponPayTool(this.popupWindow, this.couponPayTool);
                return;
            default:
                OrderingSaleCouponReducePopupWindow955.updateCouponPayTool(this.popupWindow, this.couponPayTool);
                return;
        }
    }
}
