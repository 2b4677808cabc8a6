/*
 * Dialog click handler that ends the seat-order check by calling onCheckFinished on the callback,
 * if one was given; the stored checker is never read here.
 */
package unnamed;

import android.content.DialogInterface;

class CertCancelListener implements DialogInterface.OnClickListener {
    final SeatOrderChecker checker;
    final SeatOrderChecker.SeatOrderCallback callback;

    CertCancelListener(SeatOrderChecker checker, SeatOrderChecker.SeatOrderCallback seatOrderCallback) {
        this.checker = checker;
        callback = seatOrderCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onCheckFinished();
        }
    }
}
