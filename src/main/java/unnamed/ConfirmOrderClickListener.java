/*
 * Dialog click handler that, whichever button is pressed, opens the order detail screen for the
 * order id given at construction, using the held OrderingActivity as the starting context.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.order.ui.activity.OrderingActivity;

public class ConfirmOrderClickListener implements DialogInterface.OnClickListener {
    final OrderingActivity activity;
    final String orderId;

    public ConfirmOrderClickListener(OrderingActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OrderNavigator.openOrderDetail(activity, orderId, true);
    }
}
