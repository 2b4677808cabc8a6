/*
 * Dialog click handler that, for any button, updates the ordering screen for the index stored at
 * construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.order.ui.activity.OrderingActivity;

public class RefreshAfterDialogClickListener implements DialogInterface.OnClickListener {
    final OrderingActivity activity;
    final int index;

    public RefreshAfterDialogClickListener(OrderingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Panel height is set for the index first, then the payment-tool adapter refreshes with
        // true, and the displayed price is updated last.
        OrderingActivity.setPanelHeight(activity, index);
        activity.paymentToolFragment.adapter.refresh(true);
        activity.updatePriceDisplay();
    }
}
