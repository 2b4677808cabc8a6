/*
 * Handles viewing unpaid orders once the limit is reached: it calls onLeave before onViewOrders,
 * and does nothing when no callback was supplied.
 */
package unnamed;

import android.content.DialogInterface;

class ViewOrdersListener implements DialogInterface.OnClickListener {
    final SeatOrderChecker checker;
    final SeatOrderChecker.SeatOrderCallback callback;

    ViewOrdersListener(SeatOrderChecker checker, SeatOrderChecker.SeatOrderCallback seatOrderCallback) {
        this.checker = checker;
        callback = seatOrderCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onLeave();
            callback.onViewOrders();
        }
    }
}
