/*
 * Handles the choice to keep buying a seat lock that matches the current schedule. The callback is
 * told to resume that lock and then to leave, and each other lock in the response is released by
 * its apply key. Nothing happens at all without a callback.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.integration.order.model.OrderSeatsWithMarketingResponseMo;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;

class ContinueBuyListener implements DialogInterface.OnClickListener {
    final SeatOrderChecker checker;
    final SeatOrderChecker.SeatOrderCallback callback;
    final SeatLockedMo lockedSeat;
    final OrderSeatsWithMarketingResponseMo response;

    ContinueBuyListener(SeatOrderChecker checker, SeatOrderChecker.SeatOrderCallback seatOrderCallback, SeatLockedMo lockedSeatMo, OrderSeatsWithMarketingResponseMo response) {
        this.checker = checker;
        callback = seatOrderCallback;
        lockedSeat = lockedSeatMo;
        this.response = response;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onContinueLockedOrder(lockedSeat);
            callback.onLeave();
            // Each lock that is not equal to the kept one is unlocked; lockedSeat was taken from
            // this same list, so that entry is skipped and stays held.
            for (SeatLockedMo seatsLockMo : response.seatsLocked) {
                if (!seatsLockMo.equals(lockedSeat)) {
                    callback.onUnlockSeat(seatsLockMo.applyKey);
                }
            }
        }
    }
}
