/*
 * Dialog button handler that reruns the helper's seat-page check. It uses the same activity, page
 * model and listener it was built with, and ends the check itself only when the rerun declines to
 * carry on.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;

public class CheckRetryClickListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final SeatPageMo seatPage;
    final CheckOrderAndLockedSeatsHelper.CheckListener listener;
    final BaseActivity activity;
    final CheckOrderAndLockedSeatsHelper helper;

    CheckRetryClickListener(CheckOrderAndLockedSeatsHelper helper, BaseActivity activity, SeatPageMo seatPage, CheckOrderAndLockedSeatsHelper.CheckListener listener) {
        this.helper = helper;
        this.activity = activity;
        this.seatPage = seatPage;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // If the surgeon supports id "1", the click is forwarded with this, dialog and which, and
        // the check below is not rerun.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
            return;
        }
        // onCheckFinish is called only when checkSeatPage returns false. On true, nothing more
        // happens in this handler.
        if (!helper.checkSeatPage(activity, seatPage, listener)) {
            if (null != listener) {
                listener.onCheckFinish();
            }
        }

    }

}
