/*
 * Captures a section item and five views when it is built and, when run, passes them unchanged to
 * SectionItem.bindReduceItem; it does no binding of its own, so the binding happens whenever the
 * holder of this Runnable chooses to run it.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.order.ui.widget.SaleOrderingCouponReducePopupWindow955;
import com.taobao.movie.android.commonui.widget.IconFontTextView;

/**
 * Binds a section row as a reduction item (the branch taken when the row holds no coupon).
 */
public final class ReduceItemBinder implements Runnable {
    public final SaleOrderingCouponReducePopupWindow955.SectionItem item;
    public final TextView tvCouponName;
    public final TextView tvDesc;
    public final LinearLayout containerCoupon;
    public final IconFontTextView arrowDownUp;
    public final LinearLayout titleZone;

    /**
     * All six fields are final and set once, so a later run binds exactly the item and views that
     * were given here.
     */
    public ReduceItemBinder(SaleOrderingCouponReducePopupWindow955.SectionItem item, TextView tvCouponName, TextView tvDesc, LinearLayout containerCoupon, IconFontTextView arrowDownUp, LinearLayout titleZone) {
        this.item = item;
        this.tvCouponName = tvCouponName;
        this.tvDesc = tvDesc;
        this.containerCoupon = containerCoupon;
        this.arrowDownUp = arrowDownUp;
        this.titleZone = titleZone;
    }

    @Override
    public final void run() {
        // Static call with the item as first argument; running this more than once binds the same
        // views again.
        SaleOrderingCouponReducePopupWindow955.SectionItem.bindReduceItem(this.item, this.tvCouponName, this.tvDesc, this.containerCoupon, this.arrowDownUp, this.titleZone);
    }
}
