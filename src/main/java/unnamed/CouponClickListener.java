/*
 * Routes a click on a coupon row to one of five static handlers on CouponsViewHolder, each given
 * the holder, the coupon's Good and the clicked view. One listener is built per clickable target,
 * so a single row can use several instances that share a holder and Good but differ in kind.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.bricks.coupon.order.bean.Good;
import com.alibaba.pictures.bricks.coupon.order.view.CouponsViewHolder;

public final class CouponClickListener implements View.OnClickListener {
    public final int kind;
    public final Good good;
    public final CouponsViewHolder holder;

    public CouponClickListener(CouponsViewHolder couponsViewHolder, Good good, int i) {
        this.kind = i;
        this.holder = couponsViewHolder;
        this.good = good;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 3 each pick a named handler. Any other value, such as 4 or -1, falls through
        // to the expand handler, so a mistyped kind still expands instead of failing.
        switch (this.kind) {
            case 0:
                CouponsViewHolder.onCouponClick(this.holder, this.good, view);
                return;
            case 1:
                CouponsViewHolder.onUseClick(this.holder, this.good, view);
                return;
            case 2:
                CouponsViewHolder.onDetailClick(this.holder, this.good, view);
                return;
            case 3:
                CouponsViewHolder.onRuleClick(this.holder, this.good, view);
                return;
            default:
                CouponsViewHolder.onExpandClick(this.holder, this.good, view);
                return;
        }
    }
}
