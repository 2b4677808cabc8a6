/*
 * Routes a view click to one of two static handlers on CouponOrderConfirmFragment, passing the
 * stored fragment and the clicked view. A type of 0 goes to onPrimaryClick, and every other type
 * value goes to onSecondaryClick.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.bricks.orderconfirm.CouponOrderConfirmFragment;

public final class CouponConfirmClickListener implements View.OnClickListener {
    public final int type;

    public final CouponOrderConfirmFragment fragment;

    public CouponConfirmClickListener(CouponOrderConfirmFragment couponOrderConfirmFragment, int type) {
        this.type = type;
        this.fragment = couponOrderConfirmFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CouponOrderConfirmFragment.onPrimaryClick(this.fragment, view);
                return;
            // Any value other than 0, negatives included, ends up here.
            default:
                CouponOrderConfirmFragment.onSecondaryClick(this.fragment, view);
                return;
        }
    }
}
