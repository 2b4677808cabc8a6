/*
 * Handles viewing discounted unpaid orders: with a callback it asks to show the orders and then to
 * leave, the reverse of ViewOrdersListener's order.
 */
package unnamed;

import android.content.DialogInterface;

class ViewDiscountOrdersListener implements DialogInterface.OnClickListener {
    final SeatOrderChecker checker;
    final SeatOrderChecker.SeatOrderCallback callback;

    ViewDiscountOrdersListener(SeatOrderChecker checker, SeatOrderChecker.SeatOrderCallback seatOrderCallback) {
        this.checker = checker;
        callback = seatOrderCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onViewOrders();
            callback.onLeave();
        }
    }
}
