/*
 * Forwards a compound button's checked state to the panel's fragment through switchActivityFlag,
 * so turning the switch on or off passes true or false straight through with no other handling.
 */
package unnamed;

import android.widget.CompoundButton;

import com.taobao.movie.android.app.order.ui.fragment.OrderingPaymentToolFragment;

public class ActivityFlagSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final OrderingPaymentToolFragment.PaymentToolPanel panel;

    public ActivityFlagSwitchListener(OrderingPaymentToolFragment.PaymentToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        panel.fragment.switchActivityFlag(isChecked);
    }
}
