/*
 * Runnable that, when run, applies one of three static item operations, each from a different
 * coupon-reduce popup window class, to a stored ReduceItemVO chosen by type.
 */
package unnamed;

import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingCouponReducePopupWindow955;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;

public final class ReduceItemTask implements Runnable {
    public final ReduceItemVO item;
    public final int type;

    public ReduceItemTask(ReduceItemVO item, int type) {
        this.type = type;
        // All branches assign item identically, so type does not affect construction.
        switch (type) {
            case 0:
                this.item = item;
                return;
            case 1:
                this.item = item;
                return;
            default:
                this.item = item;
                return;
        }
    }

    @Override
    public final void run() {
        // Types 0 and 1 pick the first two windows; any other value, negative included, falls to
        // SaleOrderingCouponReducePopupWindow955.collapseReduceItem.
        switch (this.type) {
            case 0:
                OrderingCouponReducePopupWindow925.clearReduceNeedExpanse(this.item);
                return;
            case 1:
                OrderingSaleCouponReducePopupWindow955.clearReduceExpanse(this.item);
                return;
            default:
                SaleOrderingCouponReducePopupWindow955.collapseReduceItem(this.item);
                return;
        }
    }
}
