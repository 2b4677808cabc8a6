/*
 * Refresh callback for the sale popup: when it fires, the fragment's onSelectFinished receives the
 * current saleSelected value from the ordering state, so the current selections are passed on.
 */
package unnamed;

import com.taobao.movie.android.app.order.ui.fragment.OrderingPaymentToolFragment;

public class SaleSelectFinishedCallback implements SalePopupWindow.RefreshListener {
    final OrderingPaymentToolFragment.PaymentToolPanel panel;

    public SaleSelectFinishedCallback(OrderingPaymentToolFragment.PaymentToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onRefresh() {
        panel.fragment.onSelectFinished(panel.fragment.orderingState.saleSelected);
    }
}
