/*
 * Dialog click handler that, whichever button was pressed, opens the unpaid-ticket screen from the
 * OrderingActivity it was built with.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.order.ui.activity.OrderingActivity;

public class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    final OrderingActivity activity;

    public ActivityDialogClickListener(OrderingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OrderNavigator.openUnpaidTicket(activity);
    }
}
