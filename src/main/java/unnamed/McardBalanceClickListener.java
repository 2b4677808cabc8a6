/*
 * On click, shows the balance warning using the fragment's base activity, the balance left for
 * sale items from getRemainedMcardBalanceForSaleItem on the current payment solution, and the
 * sales already selected in the ordering state.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.order.ui.fragment.OrderingPaymentToolFragment;

public class McardBalanceClickListener implements View.OnClickListener {
    final OrderingPaymentToolFragment.PaymentToolPanel panel;

    public McardBalanceClickListener(OrderingPaymentToolFragment.PaymentToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        SaleItemUtils.showBalanceWarning(panel.fragment.getBaseActivity(),
                panel.fragment.orderingState.paymentSolution.getRemainedMcardBalanceForSaleItem()
                ,panel.fragment.orderingState.saleSelected);
    }
}
