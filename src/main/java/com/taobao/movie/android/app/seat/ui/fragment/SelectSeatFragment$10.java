/*
 * Handles the response of the ordering-seats check request. On success it finds the first seat
 * state with selected seats and passes them to checkOrderUtil, together with the schedule id, the
 * plain phone number and checkListener; the outcome comes back through SelectSeatFragment$1. On
 * any failure code other than 2 it skips the check and sends the current state's seats straight to
 * onSeatsChecked. Code 2 only shows a network-error toast.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.pnf.dex2jar2;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.order.model.OrderingSeatsCheckResponseMo;
import com.taobao.movie.android.sdk.infrastructure.utils.MobilePhoneFormatUtil;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.seat.model.FlagSeatMo;

import java.util.List;

class SelectSeatFragment$10 extends MtopResultSimpleListener {
    final SelectSeatFragment this$0;

    SelectSeatFragment$10(SelectSeatFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(Object result) {
        handleCheckResponse((OrderingSeatsCheckResponseMo) result);
    }

    public void handleCheckResponse(OrderingSeatsCheckResponseMo mo) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (UiUtils.isFragmentActive(this.this$0)) {
            this.this$0.getBaseActivity().dismissProgressDialog();
            // States are visited in map order and the first non-empty selection wins. If no state
            // has seats, nothing happens after the progress dialog closes.
            for (SelectSeatFragment.SeatState seatState : this.this$0.seatStateMap.values()) {
                List<FlagSeatMo> flagSeatMos = seatState.getSelectedSeats();
                if (flagSeatMos != null && flagSeatMos.size() > 0) {
                    this.this$0.checkOrderUtil.checkOrderingSeats(this.this$0.getBaseActivity(), mo, this.this$0.scheduleId, flagSeatMos, MobilePhoneFormatUtil.toPlainNumber(this.this$0.phoneNumView.getText().toString()), this.this$0.checkListener);
                    return;
                }
            }
        }
    }

    @Override
    public void onFail(int code, int state, String msg) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (UiUtils.isFragmentActive(this.this$0)) {
            this.this$0.getBaseActivity().dismissProgressDialog();
            // Failures other than code 2 still go on to locking, using the seats of the state now
            // shown in the container.
            if (code != 2) {
                for (SelectSeatFragment.SeatState seatState : this.this$0.seatStateMap.values()) {
                    if (this.this$0.seatContainer.getState().equals(seatState.getStateName())) {
                        this.this$0.checkListener.onSeatsChecked(this.this$0.scheduleId, seatState.getSelectedSeats());
                        return;
                    }
                }
                return;
            }
            ToastUtil.showToast(this.this$0.getString(R.string.movie_network_error));
        }
    }
}
