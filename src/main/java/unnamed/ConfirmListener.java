/*
 * Click handler for the too-many-locked-seats notice; it asks the callback to leave the screen
 * through onLeave and does nothing when the callback is null.
 */
package unnamed;

import android.content.DialogInterface;

class ConfirmListener implements DialogInterface.OnClickListener {
    final SeatOrderChecker checker;
    final SeatOrderChecker.SeatOrderCallback callback;

    ConfirmListener(SeatOrderChecker checker, SeatOrderChecker.SeatOrderCallback seatOrderCallback) {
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
