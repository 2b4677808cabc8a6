/*
 * Checked-state listener that passes each change, on or off, to the static
 * OrderingPaymentToolFragment.onToolChecked together with the panel's fragment, leaving all
 * handling to that method.
 */
package unnamed;

import android.widget.CompoundButton;

import com.taobao.movie.android.app.order.ui.fragment.OrderingPaymentToolFragment;

public class PaymentToolCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderingPaymentToolFragment.PaymentToolPanel panel;

    public PaymentToolCheckedListener(OrderingPaymentToolFragment.PaymentToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        OrderingPaymentToolFragment.onToolChecked(panel.fragment, isChecked);
    }
}
