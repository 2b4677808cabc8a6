/*
 * Dialog button handler that runs the helper's seat-page check again, using the activity, seat
 * page and listener captured when the dialog was built. If checkSeatPage returns false and a
 * listener exists, the listener is told the check is finished. A true result makes no further call
 * here.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper.CheckListener;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;

public class CheckOrderAndLockedSeatsHelper$6 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final BaseActivity activity;
    final CheckOrderAndLockedSeatsHelper helper;
    final CheckListener listener;
    final SeatPageMo seatPage;

    CheckOrderAndLockedSeatsHelper$6(CheckOrderAndLockedSeatsHelper checkOrderAndLockedSeatsHelper, BaseActivity baseActivity, SeatPageMo seatPageMo, CheckListener checkListener) {
        this.helper = checkOrderAndLockedSeatsHelper;
        this.activity = baseActivity;
        this.seatPage = seatPageMo;
        this.listener = checkListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ISurgeon surgeon = $surgeonFlag;
        // Forwarded to the dispatcher, returning early, when it supports key "1".
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
            return;
        }
        // No order is closed first, unlike the unpaid-order handler, so the seat page data is
        // checked unchanged.
        if (!this.helper.checkSeatPage(this.activity, this.seatPage, this.listener) && this.listener != null) {
            this.listener.onCheckFinish();
        }
    }
}
