/*
 * Click handler that opens the coupon selector through the payment-tool fragment owned by the
 * panel it was built with; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.order.ui.fragment.OrderingPaymentToolFragment;

public class CouponSelectorClickListener implements View.OnClickListener {
    final OrderingPaymentToolFragment.PaymentToolPanel panel;

    public CouponSelectorClickListener(OrderingPaymentToolFragment.PaymentToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.fragment.showCouponSelector();
    }
}
