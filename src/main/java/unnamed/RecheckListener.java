/*
 * Dismisses the discounted-ticket reminder and moves on to the next stage of the check by
 * rerunning checkLockedSeats with the activity, response, schedule and callback it was built with.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.OrderSeatsWithMarketingResponseMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

class RecheckListener implements DialogInterface.OnClickListener {
    final SeatOrderChecker checker;
    final BaseActivity activity;
    final OrderSeatsWithMarketingResponseMo response;
    final ScheduleMo schedule;
    final SeatOrderChecker.SeatOrderCallback callback;

    RecheckListener(SeatOrderChecker checker, BaseActivity baseActivity, OrderSeatsWithMarketingResponseMo response,
                    ScheduleMo scheduleMo, SeatOrderChecker.SeatOrderCallback callback) {
        this.checker = checker;
        activity = baseActivity;
        this.response = response;
        schedule = scheduleMo;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // checkLockedSeats returns true when it has put up another dialog, whose own listeners
        // carry the flow on; only on false is onCheckFinished called here, so the callback still
        // learns that the check ended.
        if (!checker.checkLockedSeats(activity, response, schedule, callback) && callback != null) {
            callback.onCheckFinished();
        }
    }
}
