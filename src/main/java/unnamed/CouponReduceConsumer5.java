/*
 * Turns one of four static add-item methods on the coupon-reduce popup window into a stream
 * Consumer. The constructor captures the popup, a flag and a sticky list adapter, and callbackType
 * picks which method accept calls for each element.
 */
package unnamed;

import com.annimon.stream.function.Consumer;
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

public final class CouponReduceConsumer5 implements Consumer {
    public final int callbackType;
    public final OrderingCouponReducePopupWindow925 popupWindow;
    public final boolean flag;
    public final StickyListAdapter adapter;

    public CouponReduceConsumer5(OrderingCouponReducePopupWindow925 popupWindow, boolean flag, StickyListAdapter stickyListAdapter, int callbackType) {
        this.callbackType = callbackType;
        this.popupWindow = popupWindow;
        this.flag = flag;
        adapter = stickyListAdapter;
    }

    @Override
    public final void accept(Object obj) {
        // 0 adds a reduce item, and 1 and 2 add package and general coupon items. Any other value,
        // negatives included, goes to the cinema coupon method. Each element is cast to
        // ReduceItemVO or CouponItemVO to match, so an element of the wrong type throws
        // ClassCastException.
        switch (callbackType) {
            case 0:
                OrderingCouponReducePopupWindow925.addReduceItem(popupWindow, flag, adapter, (ReduceItemVO) obj);
                return;
            case 1:
                OrderingCouponReducePopupWindow925.addPackageCouponItem(popupWindow, flag, adapter, (CouponItemVO) obj);
                return;
            case 2:
                OrderingCouponReducePopupWindow925.addGeneralCouponItem(popupWindow, flag, adapter, (CouponItemVO) obj);
                return;
            default:
                OrderingCouponReducePopupWindow925.addCinemaCouponItem(popupWindow, flag, adapter, (CouponItemVO) obj);
                return;
        }
    }
}
