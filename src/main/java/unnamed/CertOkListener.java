/*
 * Click handler for the tip dialog's only button: it reports the end of the check through
 * onCheckFinished when a callback exists, and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

class CertOkListener implements DialogInterface.OnClickListener {
    final SeatOrderChecker checker;
    final SeatOrderChecker.SeatOrderCallback callback;

    CertOkListener(SeatOrderChecker checker, SeatOrderChecker.SeatOrderCallback seatOrderCallback) {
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
