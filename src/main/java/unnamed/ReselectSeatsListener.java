/*
 * Handles choosing new seats instead of resuming an old lock. Each lock in the response is
 * released through the callback, the response is reset to hold no locks, and the check continues
 * with checkLockedSeats.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.OrderSeatsWithMarketingResponseMo;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

class ReselectSeatsListener implements DialogInterface.OnClickListener {
    final SeatOrderChecker checker;
    final SeatOrderChecker.SeatOrderCallback callback;
    final OrderSeatsWithMarketingResponseMo response;
    final BaseActivity activity;
    final ScheduleMo schedule;

    ReselectSeatsListener(SeatOrderChecker checker, SeatOrderChecker.SeatOrderCallback seatOrderCallback, OrderSeatsWithMarketingResponseMo response, BaseActivity baseActivity, ScheduleMo scheduleMo) {
        this.checker = checker;
        callback = seatOrderCallback;
        this.response = response;
        activity = baseActivity;
        schedule = scheduleMo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            // response.seatsLocked is non-null here, because checkLockedSeats only builds this
            // listener after finding a non-null, non-empty list.
            for (SeatLockedMo seatsLockMo : response.seatsLocked) {
                callback.onUnlockSeat(seatsLockMo.applyKey);
            }
        }
        // The list is cleared and the count zeroed even without a callback, so the rerun below
        // skips the locked-seat branch and goes straight to the tip message.
        response.seatsLocked.clear();
        response.currentLockingSeatSize = 0;
        // False means no tip dialog was shown, so the flow is closed here with onCheckFinished.
        if (!checker.checkLockedSeats(activity, response, schedule, callback) && callback != null) {
            callback.onCheckFinished();
        }
    }
}
