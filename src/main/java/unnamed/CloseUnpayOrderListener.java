/*
 * Dialog click handler that asks the activity's order service to close the unpaid order with the
 * stored id, passing a CloseUnpayOrderCallback2 that reports the outcome back through the same
 * activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.order.ui.activity.OrderingActivity;

public class CloseUnpayOrderListener implements DialogInterface.OnClickListener {
    final OrderingActivity activity;
    final String orderId;

    public CloseUnpayOrderListener(OrderingActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.orderService.closeUnpayOrder(hashCode(),
                orderId, true,
                new CloseUnpayOrderCallback2(this));
    }
}
