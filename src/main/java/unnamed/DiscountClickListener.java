/*
 * Sends a click to one of two static tab handlers on PerformanceDiscountsFragment, picked by the
 * mode fixed at construction.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.product.PerformanceDiscountsFragment;

public final class DiscountClickListener implements View.OnClickListener {
    public final int mode;
    public final PerformanceDiscountsFragment fragment;
    public DiscountClickListener(PerformanceDiscountsFragment fragment, int mode){
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View  view){
        // Mode 0 goes to the coupon tab handler; every other value, not just 1, goes to the
        // privilege tab handler.
        switch (mode){
            case 0 : PerformanceDiscountsFragment.onCouponTabClicked(fragment, view); break;
            default: PerformanceDiscountsFragment.onPrivilegeTabClicked(fragment, view); break;
        }
    }
}
