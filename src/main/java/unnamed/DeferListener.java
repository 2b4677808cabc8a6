/*
 * Click handler for putting off unpaid orders; it only forwards to onLeave on a non-null callback,
 * the same effect ConfirmListener has.
 */
package unnamed;

import android.content.DialogInterface;

class DeferListener implements DialogInterface.OnClickListener {
    final SeatOrderChecker checker;
    final SeatOrderChecker.SeatOrderCallback callback;

    DeferListener(SeatOrderChecker checker, SeatOrderChecker.SeatOrderCallback seatOrderCallback) {
        this.checker = checker;
        callback = seatOrderCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onLeave();
        }
    }
}
