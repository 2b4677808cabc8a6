/*
 * Dialog click handler that opens the unpaid-ticket screen from the activity it holds, making the
 * same OrderNavigator.openUnpaidTicket call whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.order.ui.activity.OrderingWandaActivity;

public class WandaDialogClickListener implements DialogInterface.OnClickListener {
    final OrderingWandaActivity activity;

    public WandaDialogClickListener(OrderingWandaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OrderNavigator.openUnpaidTicket(activity);
    }
}
